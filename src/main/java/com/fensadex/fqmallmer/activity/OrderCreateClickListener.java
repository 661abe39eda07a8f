/*
 * Handles a click by having OrderCreateActivity step back through its popStep method.
 */
package com.fensadex.fqmallmer.activity;

import android.view.View;

class OrderCreateClickListener implements View.OnClickListener {
	final OrderCreateActivity activity;
	
	OrderCreateClickListener(OrderCreateActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.popStep();
	}
}

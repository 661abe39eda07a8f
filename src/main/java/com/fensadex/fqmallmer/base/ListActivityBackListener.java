/*
 * Click listener that finishes its BaseListActivity; setContentLayout sets it on the back image
 * last, so it is the one clicks reach.
 */
package com.fensadex.fqmallmer.base;

import android.view.View;

class ListActivityBackListener implements android.view.View.OnClickListener {
	final BaseListActivity activity;

	 ListActivityBackListener(BaseListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}

/*
 * Handles a click by asking ProductPeriodsActivity to request the period list again through
 * requestPeriods.
 */
package com.fensadex.fqmallmer.activity;

import android.view.View;

class PeriodsClickListener implements View.OnClickListener {
	final ProductPeriodsActivity activity;
	
	PeriodsClickListener(ProductPeriodsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.requestPeriods();
	}
}

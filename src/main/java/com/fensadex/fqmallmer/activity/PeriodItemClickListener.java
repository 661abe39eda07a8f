/*
 * Returns the tapped period to the calling activity as the "csnlData" extra with RESULT_OK, then
 * closes ProductPeriodsActivity.
 */
package com.fensadex.fqmallmer.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fensadex.fqmallmer.entity.data.CheckStagNumListData;

class PeriodItemClickListener implements AdapterView.OnItemClickListener {
	final ProductPeriodsActivity activity;
	
	PeriodItemClickListener(ProductPeriodsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A position at or beyond periodList's size is ignored, and the screen stays open.
		if(position < this.activity.periodList.size()){
			CheckStagNumListData csnlData = this.activity.periodList.get(position);
			Intent intent = new Intent();
			intent.putExtra("csnlData",csnlData);
			this.activity.setResult(Activity.RESULT_OK, intent);
			
			this.activity.finish();
		}
	}
}

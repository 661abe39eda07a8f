/*
 * Sends the tapped product back to the caller as the "cplData" extra with RESULT_OK, then closes
 * OptProductOrderActivity.
 */
package com.fensadex.fqmallmer.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fensadex.fqmallmer.entity.data.CheckProductListData;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
	final OptProductOrderActivity activity;
	
	ProductItemClickListener(OptProductOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Unlike the period listener, position is not range-checked here, so it must be a valid
		// index into productList.
		CheckProductListData product = this.activity.productList.get(position);
		Intent intent = new Intent();
		intent.putExtra("cplData", product);
		this.activity.setResult(Activity.RESULT_OK, intent);
		
		this.activity.finish();
	}
}

/*
 * Per-row holder whose view fields are assigned and read by the owning SalesListAdapter. The class
 * itself only keeps the adapter it was built with.
 */
package com.fensadex.fqmallmer.adapter;

import android.widget.TextView;

/**
 * Holds the ten text views of one sales row.
 */
class SalesListViewHolder {

	final SalesListAdapter adapter;
	
	TextView appNoView;
	TextView statusView;
	TextView productNameView;
	TextView addressView;
	TextView siteView;
	TextView userNameView;
	TextView userTypeView;
	TextView proPriceView;
	TextView monthPriceView;
	TextView monthNumView;
	
	SalesListViewHolder(SalesListAdapter adapter){
		this.adapter = adapter;
	}
	
}

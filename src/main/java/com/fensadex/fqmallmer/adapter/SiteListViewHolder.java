/*
 * Caches the eight text views of one site row and the adapter that created them, so
 * SiteListAdapter finds them through the row tag instead of repeated lookups.
 */
package com.fensadex.fqmallmer.adapter;

import android.widget.TextView;

class SiteListViewHolder {
	
	final SiteListAdapter adapter;
	
	TextView cityOnlyView;
	TextView siteNameView;
	TextView trueNameView;
	TextView cityNameView;
	TextView addressView;
	TextView mobileView;
	TextView legalMobileView;
	TextView statusView;
	
	SiteListViewHolder(SiteListAdapter adapter){
		this.adapter = adapter;
	}
	
}

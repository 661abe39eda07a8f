/*
 * Caches the seven text views of one sales representative row, along with the adapter that created
 * them, and is reached again through the row tag.
 */
package com.fensadex.fqmallmer.adapter;

import android.widget.TextView;

class SalesRepresViewHolder {

	final SalesRepresListAdapter adapter;
	
	TextView nameView;
	TextView siteView;
	TextView statusView;
	TextView userNameView;
	TextView mobileView;
	TextView roleView;
	TextView createDateView;
	
	SalesRepresViewHolder(SalesRepresListAdapter adapter){
		this.adapter = adapter;
	}
	
}

/*
 * Caches the site-name text view of one recycled row, and its adapter.
 */
package com.fensadex.fqmallmer.adapter;

import android.widget.TextView;

class SiteNameViewHolder {

	final SiteNameAdapter adapter;
	
	TextView siteView;
	
	SiteNameViewHolder(SiteNameAdapter adapter){
		this.adapter = adapter;
	}
	
}

/*
 * Caches a product row's thumbnail and name views so a recycled row skips findViewById, and keeps
 * the adapter that created it.
 */
package com.fensadex.fqmallmer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CheckProductViewHolder {

	final CheckProductAdapter adapter;
	
	ImageView thumbnail;
	TextView name;
	
	CheckProductViewHolder(CheckProductAdapter adapter){
		this.adapter = adapter;
	}
		
}

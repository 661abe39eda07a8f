/*
 * Caches a grid cell's picture view and delete icon, plus the adapter that created them.
 */
package com.fensadex.fqmallmer.adapter;

import android.widget.ImageView;

public class ProductPicViewHolder {

	final ProductPicGridAdapter adapter;
	
	ImageView imageView;
	ImageView deleteButton;
	
	public ProductPicViewHolder(ProductPicGridAdapter adapter){
		this.adapter = adapter;
	}
}

/*
 * Holds the root layout, image, text fields and three action icons of one product row.
 * ProductListAdapter fills them once and reuses them through the row tag.
 */
package com.fensadex.fqmallmer.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ProductViewHolder {
	
	final ProductListAdapter adapter;
	
	public ProductViewHolder(ProductListAdapter adapter){
		this.adapter = adapter;
	}

	RelativeLayout rootLayout;
	ImageView productImage;
	TextView nameView;
	TextView priceView;
	TextView salesView;
	TextView timeView;
	ImageView previewView;
	ImageView shareView;
	ImageView copyLinkView;
	
}

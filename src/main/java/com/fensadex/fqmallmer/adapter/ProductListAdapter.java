/*
 * Shows a merchant product list in which each row has an image, name, price, creation date and
 * three icon buttons. One click listener from the caller serves the whole row and all three icons.
 * Each of those views carries the bound Products object as its tag, so the listener can read which
 * product was clicked and tell the actions apart by the view it receives. Rows are recycled
 * through a ProductViewHolder on the view tag.
 */
package com.fensadex.fqmallmer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseApplication;
import com.fensadex.fqmallmer.base.BaseListAdapter;
import com.fensadex.fqmallmer.entity.data.Products;

import java.util.List;

public class ProductListAdapter extends BaseListAdapter {

	private View.OnClickListener clickListener;
	
	public ProductListAdapter(BaseApplication application,Context context, List<Products> list, View.OnClickListener clickListener) {
		super(application,context, list);
		this.clickListener = clickListener;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder holder;
		if (convertView == null) {
			holder = new ProductViewHolder(this);
			convertView = inflater.inflate(R.layout.adapter_mmall_product, null);
			holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rlout_product);
			holder.productImage = (ImageView) convertView.findViewById(R.id.imgv_product_url);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_product_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_product_price);
			holder.salesView = (TextView) convertView.findViewById(R.id.tv_product_sales);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_product_time);
			holder.previewView = (ImageView) convertView.findViewById(R.id.imgv_product_preview);
			holder.shareView = (ImageView) convertView.findViewById(R.id.imgv_product_share);
			holder.copyLinkView = (ImageView) convertView.findViewById(R.id.imgv_product_copylink);
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}
		
		holder.productImage.setImageBitmap(application.logoBitmap);
		Products product = (Products) list.get(position);
		// The thumbnail is loaded by path from the application's assets on every bind, including
		// for recycled rows.
		holder.productImage.setImageBitmap(application.loadAssetBitmap(product.getThumPicPath()));
		holder.nameView.setText(product.getProName());
		// The price gets the full-width yen sign and a space in front, so 99.00 shows as "￥
		// 99.00".
		holder.priceView.setText("￥ " + product.getProPrice());
		// The sales field is blanked with a single space on every bind.
		holder.salesView.setText(" ");
		holder.timeView.setText(product.getCreateDate());
		
		// Tags and listeners are reset on every bind, so a recycled row reports its current
		// product and not the one it showed before.
		holder.rootLayout.setTag(product);
		holder.rootLayout.setOnClickListener(clickListener);
		
		holder.previewView.setTag(product);
		holder.previewView.setOnClickListener(clickListener);
		holder.shareView.setTag(product);
		holder.shareView.setOnClickListener(clickListener);
		holder.copyLinkView.setTag(product);
		holder.copyLinkView.setOnClickListener(clickListener);
		
		return convertView;
	}

}

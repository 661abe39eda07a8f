/*
 * Binds CheckProductListData rows to a thumbnail-and-name row layout for a list view, recycling
 * inflated rows through a CheckProductViewHolder stored as the row's tag. Each thumbnail URL is
 * built by putting imageBaseUrl in front of the entity's picture path, so setImageBaseUrl should
 * be called before rows are drawn. Until it is called, the prefix is empty.
 */
package com.fensadex.fqmallmer.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseApplication;
import com.fensadex.fqmallmer.base.BaseListAdapter;
import com.fensadex.fqmallmer.entity.data.CheckProductListData;

import java.util.List;

public class CheckProductAdapter extends BaseListAdapter {

	private String imageBaseUrl = "";
	private Bitmap placeholder;

	public CheckProductAdapter(Context context,
			List<CheckProductListData> list) {
		super(context, list);
		// The context is cast to Activity to reach its application, so a context that is not an
		// Activity throws ClassCastException here.
		application = (BaseApplication) ((Activity) context).getApplication();
	}

	public void setImageBaseUrl(String imageBaseUrl) {
		this.imageBaseUrl = imageBaseUrl;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CheckProductViewHolder holder;
		if (convertView == null) {
			holder = new CheckProductViewHolder(this);
			convertView = inflater.inflate(R.layout.adapter_check_pro_item, null);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.check_pro_item_img01);
			holder.name = (TextView) convertView.findViewById(R.id.check_pro_item_proName01);
			convertView.setTag(holder);
			// Padding is set only when a row is first inflated, and recycled rows keep it.
			convertView.setPadding(15, 15, 15, 15);
		} else {
			holder = (CheckProductViewHolder) convertView.getTag();
		}
		CheckProductListData entity = (CheckProductListData) list.get(position);
		
		String thumbnailUrl = imageBaseUrl + entity.getThumPicPath();
		System.out.println("this is indexPic url:" +thumbnailUrl);
		if (!TextUtils.isEmpty(thumbnailUrl)) {
			// The image loads through the application's shared AQuery with memory and file caching
			// on. R.drawable.add is the fallback image, and a file fetch fades in.
			application.aQuery.id(holder.thumbnail).image(thumbnailUrl, true, true,
					0, R.drawable.add, placeholder, AQuery.FADE_IN_FILE);
		}
		
		holder.name.setText(entity.getProName());
		return convertView;
	}

}

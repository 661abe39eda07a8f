/*
 * Feeds a grid of product pictures in which the final list element is shown as an add-picture
 * cell, not as a photo. Newly picked pictures are decoded from a local path through BitmapUtils,
 * and existing ones are fetched through the application's shared AQuery. Each picture cell's
 * delete icon carries its position as a tag and reports clicks to the caller's listener.
 */
package com.fensadex.fqmallmer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseApplication;
import com.fensadex.fqmallmer.base.BaseListAdapter;
import com.fensadex.fqmallmer.entity.data.MerProductPicEntity;
import com.fensadex.fqmallmer.until.BitmapUtils;

import java.util.List;

public class ProductPicGridAdapter extends BaseListAdapter {

	private View.OnClickListener deleteListener;

	/**
	 * Holds only the bitmap decoded by the latest bind, and each call overwrites it.
	 */
	private Bitmap cellBitmap;
	
	public ProductPicGridAdapter(BaseApplication application,Context context, List<MerProductPicEntity> list, View.OnClickListener deleteListener) {
		super(application,context, list);

		this.deleteListener = deleteListener;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductPicViewHolder holder;
		if (convertView == null) {
			
			holder = new ProductPicViewHolder(this);
			convertView = inflater.inflate(
					R.layout.adapter_grid_item, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.item_image);
			holder.deleteButton = (ImageView) convertView.findViewById(R.id.img_delete);
			convertView.setTag(holder);
		} else {
			holder = (ProductPicViewHolder) convertView.getTag();
		}

		try {
			// The position tag tells the delete listener which list element to remove.
			holder.deleteButton.setTag(position);
			// The cast runs before the last-cell check, so the final element must also be a
			// MerProductPicEntity.
			MerProductPicEntity entity = (MerProductPicEntity)list.get(position);
			holder.deleteButton.setVisibility(View.VISIBLE);

			// the last cell is the "add picture" button
			if(position == list.size() - 1 ) {
				// With four elements, positions 0 to 2 show pictures, and position 3 shows the add
				// icon with its delete button hidden.
				cellBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.add_products);
				holder.imageView.setImageBitmap(cellBitmap);
				holder.deleteButton.setVisibility(View.GONE);
			}else {
				if(entity.isNew()) {
					cellBitmap = BitmapUtils.loadCompressedBitmap(entity.getPicPath());
					holder.imageView.setImageBitmap(cellBitmap);
				}else {
					// Remote pictures are cached in memory and on file, fall back to the logo
					// drawable, and fade in.
					application.aQuery.id(holder.imageView).image(entity.getPicPath(), true, true,
									0, R.drawable.logo, null, AQuery.FADE_IN_FILE);
					
				}
			}

			holder.deleteButton.setOnClickListener(deleteListener);

		}catch (Exception e) {
			// Any failure while binding is printed and swallowed, and the row is returned as it
			// is.
			System.out.println(e.getMessage());
		}

		return convertView;
	}

}

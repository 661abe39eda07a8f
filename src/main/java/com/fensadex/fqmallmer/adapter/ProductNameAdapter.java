/*
 * Shows product names in the platform's simple one-line list item, drawn in black. No holder class
 * is used: the TextView itself is stored as the row's tag and read back when the row is recycled.
 */
package com.fensadex.fqmallmer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensadex.fqmallmer.base.BaseListAdapter;
import com.fensadex.fqmallmer.entity.data.ProductMainEntity;

import java.util.List;

public class ProductNameAdapter extends BaseListAdapter {

	public ProductNameAdapter(Context context, List<ProductMainEntity> list) {
		super(context, list);
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView nameView;
		if (convertView == null) {
			convertView = inflater.inflate(
					android.R.layout.simple_list_item_1, null);
			nameView = (TextView) convertView.findViewById(android.R.id.text1);
			convertView.setTag(nameView);
		} else {
			nameView = (TextView) convertView.getTag();
		}
		ProductMainEntity data = (ProductMainEntity) list.get(position);
		nameView.setText(data.getProductName());
		// The text color is applied again on every bind, for new and recycled rows alike.
		nameView.setTextColor(context.getResources().getColor(android.R.color.black));
		return convertView;
	}

}

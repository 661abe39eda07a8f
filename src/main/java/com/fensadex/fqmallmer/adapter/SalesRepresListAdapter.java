/*
 * Lists sales representatives from SalesRepresListData with name, site, status, username, mobile,
 * role and creation date. Rows are recycled through a SalesRepresViewHolder on the tag. The status
 * text is colored by comparing it to one fixed label.
 */
package com.fensadex.fqmallmer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseListAdapter;
import com.fensadex.fqmallmer.entity.MEntity;
import com.fensadex.fqmallmer.entity.data.SalesRepresListData;

import java.util.List;

public class SalesRepresListAdapter extends BaseListAdapter {

	/**
	 * This field is reassigned to a new AQuery for the current row on every bind, so it refers
	 * only to the last row drawn.
	 */
	private AQuery query;

	public SalesRepresListAdapter(Context context, List<? extends MEntity> list) {
		super(context, list);
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		SalesRepresViewHolder holder;
		if (convertView == null) {
			holder = new SalesRepresViewHolder(this);
			convertView = inflater.inflate(R.layout.adapter_sales_repres_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.sales_repres_list_item_trueName);
			holder.siteView = (TextView) convertView.findViewById(R.id.sales_repres_list_item_site);
			holder.statusView = (TextView) convertView.findViewById(R.id.sales_repres_list_item_status);
			holder.userNameView = (TextView) convertView.findViewById(R.id.sales_repres_list_item_username_val);
			holder.mobileView = (TextView) convertView.findViewById(R.id.sales_repres_list_item_mobile_val);
			holder.roleView = (TextView) convertView.findViewById(R.id.sales_repres_list_item_userType_val);
			holder.createDateView = (TextView) convertView.findViewById(R.id.sales_repres_list_item_createDate_val);
			convertView.setTag(holder);
		} else {
			holder = (SalesRepresViewHolder) convertView.getTag();
		}
		query = new AQuery(convertView);
		SalesRepresListData data = (SalesRepresListData) list.get(position);
		query.id(holder.nameView).text(data.getRealName());
		query.id(holder.siteView).text(data.getSiteSaleName());
		query.id(holder.statusView).text(data.getEnabled());
		// Only the exact label 启用 turns green (#02BB17), and any other status is grey (#979797).
		// Both branches set a color because a recycled row would otherwise keep the color of its
		// previous item.
		if (data.getEnabled().equals("启用")) {
			query.id(holder.statusView).textColor(Color.parseColor("#02BB17"));
		} else {
			query.id(holder.statusView).textColor(Color.parseColor("#979797"));
		}
		query.id(holder.userNameView).text(data.getUserName());
		query.id(holder.mobileView).text(data.getMobileNo());
		query.id(holder.roleView).text(data.getRoleName());
		query.id(holder.createDateView).text(data.getCreateDate());
		return convertView;
	}

}

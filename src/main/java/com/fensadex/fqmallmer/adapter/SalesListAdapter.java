/*
 * Renders sales order rows from SalesListData: order number, status, product, city, sales site,
 * customer name and type, price, monthly payment and term. Child views are looked up once per
 * inflated row and kept in a SalesListViewHolder on its tag. Each bind then wraps the row in a new
 * AQuery and writes all ten fields.
 */
package com.fensadex.fqmallmer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseListAdapter;
import com.fensadex.fqmallmer.entity.data.SalesListData;

import java.util.List;

public class SalesListAdapter extends BaseListAdapter {

	
	public SalesListAdapter(Context context, List<SalesListData> list) {
		super(context, list);
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		SalesListViewHolder holder;
		if (convertView == null) {
			holder = new SalesListViewHolder(this);
			convertView = inflater.inflate(R.layout.adapter_sales_list_item, null);
			holder.appNoView = (TextView) convertView.findViewById(R.id.sales_list_item_appNo_val);
			holder.statusView = (TextView) convertView.findViewById(R.id.sales_list_item_status_val);
			holder.productNameView = (TextView) convertView.findViewById(R.id.sales_list_item_product_name);
			holder.addressView = (TextView) convertView.findViewById(R.id.sales_list_item_address);
			holder.siteView = (TextView) convertView.findViewById(R.id.sales_list_item_site);
			holder.userNameView = (TextView) convertView.findViewById(R.id.sales_list_item_username);
			holder.userTypeView = (TextView) convertView.findViewById(R.id.sales_list_item_user_type);
			holder.proPriceView = (TextView) convertView.findViewById(R.id.sales_list_item_pro_price_val);
			holder.monthPriceView = (TextView) convertView.findViewById(R.id.sales_list_item_month_price_val);
			holder.monthNumView = (TextView) convertView.findViewById(R.id.sales_list_item_monthNum_val);
			convertView.setTag(holder);
		} else {
			holder = (SalesListViewHolder) convertView.getTag();
		}
		AQuery query = new AQuery(convertView);
		SalesListData data = (SalesListData) list.get(position);
		query.id(holder.appNoView).text(data.getAppNo());
		query.id(holder.statusView).text(data.getStatusName());
		query.id(holder.productNameView).text(data.getProductName());
		// The address view shows the city name.
		query.id(holder.addressView).text(data.getCityName());
		// Site names longer than 12 characters are cut to their first 12 plus "...", so a
		// 15-character name shows as 12 characters and an ellipsis. Names of 12 or fewer pass
		// through unchanged.
		query.id(holder.siteView).text(data.getSiteName().length() > 12 ? (data.getSiteName().substring(0, 12) + "...") : data.getSiteName());
		query.id(holder.userNameView).text(data.getRealName());
		query.id(holder.userTypeView).text(data.getCustType());
		// Both amounts get a full-width yen sign with no space.
		query.id(holder.proPriceView).text("￥" + data.getTranPrice());
		query.id(holder.monthPriceView).text("￥" + data.getMonthPay());
		// The term follows the monthly payment and reads like " X 24期" for 24 installments.
		query.id(holder.monthNumView).text(" X " + data.getInstallMent() + "期");
		return convertView;
	}

}

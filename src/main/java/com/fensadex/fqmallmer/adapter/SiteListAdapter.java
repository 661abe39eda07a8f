/*
 * Shows sales sites from SiteListData with city, shortened site name, person in charge, status,
 * province and city, address and two phone numbers. Child views are cached in a SiteListViewHolder
 * on the row tag, and each bind writes every field through a fresh AQuery over the row.
 */
package com.fensadex.fqmallmer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseListAdapter;
import com.fensadex.fqmallmer.entity.MEntity;
import com.fensadex.fqmallmer.entity.data.SiteListData;

import java.util.List;

public class SiteListAdapter extends BaseListAdapter {

	public SiteListAdapter(Context context, List<? extends MEntity> list) {
		super(context, list);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		SiteListViewHolder holder;
		if (convertView == null) {
			holder = new SiteListViewHolder(this);
			convertView = inflater.inflate(R.layout.adapter_site_list_item,
					null);
			holder.cityOnlyView = (TextView) convertView
					.findViewById(R.id.site_list_item_cityOnly);
			holder.siteNameView = (TextView) convertView
					.findViewById(R.id.site_list_item_siteName);
			holder.trueNameView = (TextView) convertView
					.findViewById(R.id.site_list_item_trueName);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.site_list_item_statusName);
			holder.cityNameView = (TextView) convertView
					.findViewById(R.id.site_list_item_cityName);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.site_list_item_address);
			holder.mobileView = (TextView) convertView
					.findViewById(R.id.site_list_item_mobile);
			holder.legalMobileView = (TextView) convertView
					.findViewById(R.id.site_list_item_mobile_lega);
			convertView.setTag(holder);
		} else {
			holder = (SiteListViewHolder) convertView.getTag();
		}
		AQuery query = new AQuery(convertView);
		SiteListData data = (SiteListData) list.get(position);
		// The city appears twice: alone here, and after the province further down.
		query.id(holder.cityOnlyView).text(data.getCityName());
		// An empty string is used when the site name is null, so a recycled row does not keep a
		// previous site's name.
		String siteName = "";
		if(data.getSiteSaleName() != null) {
			// Names longer than 9 characters become their first 9 plus "...", so a 10-character
			// name shows 9 characters and an ellipsis.
			siteName = data.getSiteSaleName().length() > 9 ? (data.getSiteSaleName().substring(0,9) + "...") : data.getSiteSaleName();
		}
		query.id(holder.siteNameView).text(siteName);
		query.id(holder.trueNameView).text(data.getChargeName());
		// The province and city are joined with no separator.
		query.id(holder.cityNameView).text(data.getProvinceName() + data.getCityName());
		query.id(holder.addressView).text(data.getSiteAddress());
		query.id(holder.mobileView).text(data.getSiteTel());
		query.id(holder.legalMobileView).text(data.getLegalTel());
		query.id(holder.statusView).text(data.getSaleSiteStatus());
		return convertView;
	}

}

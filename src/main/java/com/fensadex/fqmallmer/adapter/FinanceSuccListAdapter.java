/*
 * Fills a withdrawal list row with seven text fields from the FinanceSuccListData at each
 * position. The views are looked up once at inflation and cached in a FinanceSuccViewHolder on the
 * row's tag, so later calls reuse them. Each bind wraps the row in a fresh AQuery and sets the
 * values through its id(view).text(...) calls.
 */
package com.fensadex.fqmallmer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseListAdapter;
import com.fensadex.fqmallmer.entity.data.FinanceSuccListData;

import java.util.List;

public class FinanceSuccListAdapter extends BaseListAdapter {

	public FinanceSuccListAdapter(Context context, List<FinanceSuccListData> list) {
		super(context, list);
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		FinanceSuccViewHolder holder;
		if (convertView == null) {
			holder = new FinanceSuccViewHolder(this);
			convertView = inflater.inflate(R.layout.adapter_withdrawals_list_item, null);
			holder.appNoView = (TextView) convertView.findViewById(R.id.finance_succ_list_item_appNo);
			holder.statusView = (TextView) convertView.findViewById(R.id.finance_succ_list_item_statusName);
			holder.bankNoView = (TextView) convertView.findViewById(R.id.finance_succ_list_item_bankNo);
			holder.userNameView = (TextView) convertView.findViewById(R.id.finance_succ_list_item_username);
			holder.suppNameView = (TextView) convertView.findViewById(R.id.finance_succ_list_item_suppName);
			holder.amountView = (TextView) convertView.findViewById(R.id.finance_succ_list_item_amount);
			holder.dateView = (TextView) convertView.findViewById(R.id.finance_succ_list_item_date);
			// The tag lets the else branch get back the same holder when the list hands this row
			// back for another position.
			convertView.setTag(holder);
		} else {
			holder = (FinanceSuccViewHolder) convertView.getTag();
		}
		// A new AQuery is made for each bind and scoped to this row, not shared across rows.
		AQuery query = new AQuery(convertView);
		FinanceSuccListData data = (FinanceSuccListData) list.get(position);
		query.id(holder.appNoView).text(data.getTcNum());
		query.id(holder.statusView).text(data.getTcStatus());
		query.id(holder.bankNoView).text(data.getTcCardNum());
		query.id(holder.userNameView).text(data.getUserName());
		// The supplier-name view is filled from the card name.
		query.id(holder.suppNameView).text(data.getTcCardName());
		query.id(holder.amountView).text(data.getTcAmount());
		query.id(holder.dateView).text(data.getTcTime());
		return convertView;
	}

}

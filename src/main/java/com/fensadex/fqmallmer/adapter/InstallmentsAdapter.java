/*
 * Lists installment counts, one text view per CheckStagNumListData, and binds them through the
 * application's shared AQuery. Rows are recycled through an InstallmentsViewHolder kept on the
 * view tag.
 */
package com.fensadex.fqmallmer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseApplication;
import com.fensadex.fqmallmer.base.BaseListAdapter;
import com.fensadex.fqmallmer.entity.MEntity;
import com.fensadex.fqmallmer.entity.data.CheckStagNumListData;

import java.util.List;

public class InstallmentsAdapter extends BaseListAdapter {

	public InstallmentsAdapter(BaseApplication application, Context context, List<? extends MEntity> list) {
		super(application, context, list);
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		InstallmentsViewHolder holder;
		if (convertView == null) {
			holder = new InstallmentsViewHolder(this);
			convertView = inflater.inflate(R.layout.adapter_product_periods, null);
			holder.installmentView = (TextView) convertView.findViewById(R.id.check_stagNum_item_txt);
			convertView.setTag(holder);
		} else {
			holder = (InstallmentsViewHolder) convertView.getTag();
		}
		// The list is typed loosely as MEntity, so every element must really be a
		// CheckStagNumListData or this cast throws.
		CheckStagNumListData data = (CheckStagNumListData) list.get(position);
		// The count gets the 期 suffix, so 12 shows as "12期".
		application.aQuery.id(holder.installmentView).text(data.getInstallments() + "期");
		return convertView;
	}

}

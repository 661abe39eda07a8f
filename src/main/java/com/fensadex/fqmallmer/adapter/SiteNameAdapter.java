/*
 * Lists only the sales site names from SiteListData, one text view per row, and binds them through
 * the application's shared AQuery. Rows are recycled with a SiteNameViewHolder on the view tag.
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
import com.fensadex.fqmallmer.entity.data.SiteListData;

import java.util.List;

public class SiteNameAdapter extends BaseListAdapter {

	public SiteNameAdapter(BaseApplication application, Context context, List<? extends MEntity> list) {
		super(application, context, list);
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		SiteNameViewHolder holder;
		if (convertView == null) {
			holder = new SiteNameViewHolder(this);
			convertView = inflater.inflate(R.layout.adapter_check_site_item, null);
			holder.siteView = (TextView) convertView.findViewById(R.id.check_item_site_txt);
			convertView.setTag(holder);
		} else {
			holder = (SiteNameViewHolder) convertView.getTag();
		}
		// The list is typed as MEntity, so each element must be a SiteListData for this cast to
		// succeed.
		SiteListData data = (SiteListData) list.get(position);
		// The shared AQuery is pointed at this holder's view for this one text call.
		application.aQuery.id(holder.siteView).text(data.getSiteSaleName());
		return convertView;
	}

}

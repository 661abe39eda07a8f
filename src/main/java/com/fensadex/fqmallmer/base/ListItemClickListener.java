/*
 * Forwards each list item click to the activity's onItemClicked with the row view and position,
 * dropping the parent and the row id.
 */
package com.fensadex.fqmallmer.base;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
	  final BaseListActivity activity;
	ListItemClickListener(BaseListActivity activity) {
		this.activity = activity;
	}
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		    activity.onItemClicked(view,position);
	}
}

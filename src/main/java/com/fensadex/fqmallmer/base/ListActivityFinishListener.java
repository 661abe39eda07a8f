/*
 * Click listener that finishes the BaseListActivity passed to its constructor.
 */
package com.fensadex.fqmallmer.base;

import android.view.View;

/**
 * 点击时关闭Activity
 * */
class ListActivityFinishListener implements View.OnClickListener {

	final BaseListActivity activity;
	
	ListActivityFinishListener(BaseListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.finish();
	}

}

/*
 * Handles a footer pull on the clerk list by moving the activity's pageIndex on by one and asking
 * it to load that page.
 */
package com.fensadex.fqmallmer.activity;

import com.fensadex.fqmallmer.weiget.OnFooterRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;

class ClerkFooterRefreshListener implements OnFooterRefreshListener {
	final ClerkManageActivity activity;

	ClerkFooterRefreshListener(ClerkManageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshView view) {
		this.activity.pageIndex = this.activity.pageIndex + 1;
		this.activity.loadData();
	}
}

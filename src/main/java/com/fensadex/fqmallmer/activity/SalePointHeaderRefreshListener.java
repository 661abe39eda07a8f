/*
 * Handles a header pull by going back to page one and re-enabling load-more, which
 * LoadSiteListTask turns off on an empty page. It then clears the list before requesting sites.
 */
package com.fensadex.fqmallmer.activity;

import com.fensadex.fqmallmer.weiget.OnHeaderRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;

class SalePointHeaderRefreshListener implements OnHeaderRefreshListener {
	final SalePointActivity activity;

	SalePointHeaderRefreshListener(SalePointActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshView view) {
		this.activity.curPage = 1;
		this.activity.refreshView.loadMoreEnabled = true;
		this.activity.siteList.clear();
		this.activity.siteAdapter.notifyDataSetChanged();
		this.activity.requestSites();
	}

}

/*
 * Handles a footer pull on the site list by incrementing the activity's curPage and requesting
 * sites for that next page.
 */
package com.fensadex.fqmallmer.activity;

import com.fensadex.fqmallmer.weiget.OnFooterRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;

class SalePointFooterRefreshListener implements OnFooterRefreshListener {
	final SalePointActivity activity;

	SalePointFooterRefreshListener(SalePointActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshView view) {
		this.activity.curPage = this.activity.curPage + 1;
		this.activity.requestSites();
	}
}

/*
 * Keeps the search text in searchCondition as the user types. On submit it clears the site list
 * and requests page one.
 */
package com.fensadex.fqmallmer.activity;

import android.widget.SearchView;

class SalePointQueryListener implements SearchView.OnQueryTextListener {
	final SalePointActivity activity;

	SalePointQueryListener(SalePointActivity activity) {
		super();
		this.activity = activity;
	}

	public boolean onQueryTextChange(String newText) {
		this.activity.searchCondition = newText;
		return true;
	}

	public boolean onQueryTextSubmit(String query) {
		// Submitting resets to page one but leaves load-more as it was.
		this.activity.curPage = 1;
		this.activity.siteList.clear();
		this.activity.siteAdapter.notifyDataSetChanged();
		this.activity.requestSites();
		return true;
	}
}

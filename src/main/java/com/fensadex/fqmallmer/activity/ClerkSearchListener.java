/*
 * Connects the SearchView to the clerk list: typing only updates the stored keyword, and
 * submitting starts a fresh search from page 1 with the list emptied.
 */
package com.fensadex.fqmallmer.activity;

import android.widget.SearchView;

class ClerkSearchListener implements SearchView.OnQueryTextListener
{

	final ClerkManageActivity activity;

	ClerkSearchListener(ClerkManageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onQueryTextChange(String newText)
	{
		activity.keyword = newText;
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query)
	{
		activity.repreList.clear();
		activity.listAdapter.notifyDataSetChanged();
		activity.pageIndex = 1;
		activity.showLoading("\u6570\u636E\u52A0\u8F7D\u4E2D...");
        activity.loadData();
		// Returning true marks the submit as handled, so the SearchView performs no default action
		// of its own.
		activity.searchView.setFocusable(false);
		return true;
	}
}

/*
 * Stores typed text as the activity's keyword. On submit it restarts the site list from page one
 * and shows a loading dialog.
 */
package com.fensadex.fqmallmer.activity;

import android.widget.SearchView;

class SiteQueryListener implements SearchView.OnQueryTextListener {
    final SiteManageActivity activity;
    
    SiteQueryListener(SiteManageActivity activity)
    {
        super();
        this.activity = activity;
    }
    
    @Override
    public boolean onQueryTextChange(final String newText)
    {
        this.activity.keyword = newText;
        return false;
    }
    
    @Override
    public boolean onQueryTextSubmit(final String query)
    {
        this.activity.siteList.clear();
        // listAdapter must be set before a submit, because unlike the header listener this code
        // does not check it for null.
        this.activity.listAdapter.notifyDataSetChanged();
        this.activity.page = 1;
        this.activity.showLoading("数据加载中...");
        this.activity.loadSites();
        this.activity.searchView.setFocusable(false);
        return true;
    }
}

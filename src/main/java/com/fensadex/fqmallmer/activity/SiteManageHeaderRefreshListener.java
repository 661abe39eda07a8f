package com.fensadex.fqmallmer.activity;

import com.fensadex.fqmallmer.weiget.OnHeaderRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;

class SiteManageHeaderRefreshListener implements OnHeaderRefreshListener {
    final SiteManageActivity activity;
    
    SiteManageHeaderRefreshListener(SiteManageActivity activity)
    {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onRefresh(final PullToRefreshView view)
    {
        this.activity.siteList.clear();
        // listAdapter can be null, so it is notified only when set. Clearing and notifying first
        // empties the list on screen before the reload.
        if (this.activity.listAdapter != null)
        {
            this.activity.listAdapter.notifyDataSetChanged();
        }
        // Page 1 and load-more re-enabled start a fresh result set.
        this.activity.page = 1;
        this.activity.refreshView.loadMoreEnabled = true;
        this.activity.loadSites();
    }
    
}

/*
 * Handles a footer pull on SiteManageActivity's site list by advancing its page by one and calling
 * loadSites for that page.
 */
package com.fensadex.fqmallmer.activity;

import com.fensadex.fqmallmer.weiget.OnFooterRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;

class SiteManageFooterRefreshListener implements OnFooterRefreshListener {
    final SiteManageActivity activity;
    
    SiteManageFooterRefreshListener(SiteManageActivity activity)
    {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onRefresh(final PullToRefreshView view)
    {
        this.activity.page = this.activity.page + 1;
        this.activity.loadSites();
    }
}

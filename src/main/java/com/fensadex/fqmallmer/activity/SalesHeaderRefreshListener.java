/*
 * Handles a header pull by emptying the sales list, resetting to page one with load-more on, and
 * loading sales again.
 */
package com.fensadex.fqmallmer.activity;

import com.fensadex.fqmallmer.weiget.OnHeaderRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;

class SalesHeaderRefreshListener implements OnHeaderRefreshListener {
    final SalesManageActivity activity;
    
    SalesHeaderRefreshListener(SalesManageActivity activity)
    {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onRefresh(final PullToRefreshView view)
    {
        this.activity.salesList.clear();
        // The adapter may not exist yet, so it is notified only when set. Clearing first keeps old
        // rows from showing during the reload.
        if (this.activity.adapter != null)
        {
            this.activity.adapter.notifyDataSetChanged();
        }
        this.activity.page = 1;
        this.activity.refreshView.loadMoreEnabled = true;
        this.activity.loadSales();
    }
    
}

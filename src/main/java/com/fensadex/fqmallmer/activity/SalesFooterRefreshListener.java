/*
 * Handles a footer pull on the sales list by incrementing the activity's page, which
 * LoadSalesListTask sends as curPage, and then loading that page.
 */
package com.fensadex.fqmallmer.activity;

import com.fensadex.fqmallmer.weiget.OnFooterRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;

class SalesFooterRefreshListener implements OnFooterRefreshListener {
    final SalesManageActivity activity;
    
    SalesFooterRefreshListener(SalesManageActivity activity)
    {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onRefresh(final PullToRefreshView view)
    {
        this.activity.page = this.activity.page + 1;
        this.activity.loadSales();
    }
}

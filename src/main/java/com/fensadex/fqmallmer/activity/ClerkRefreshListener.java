/*
 * Handles a pull-down on the clerk list by clearing the activity's site filter, list and paging
 * state, then reloading from page one. It writes straight into ClerkManageActivity's fields.
 */
package com.fensadex.fqmallmer.activity;

import com.fensadex.fqmallmer.weiget.OnHeaderRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;

class ClerkRefreshListener implements OnHeaderRefreshListener {
    final ClerkManageActivity activity;

    ClerkRefreshListener(ClerkManageActivity activity) {
        this.activity = activity;
    }

    /**
     * 刷新监听方法
     */
    @Override
    public void onRefresh(PullToRefreshView view) {
        activity.siteId = "";
        activity.repreList.clear();
        // The null check lets a refresh run even when no adapter has been set yet.
        if (activity.listAdapter != null) {
            activity.listAdapter.notifyDataSetChanged();
        }
        activity.pageIndex = 1;
        activity.refreshView.loadMoreEnabled = true;
        activity.loadData();
    }
}

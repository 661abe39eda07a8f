/*
 * Callback for a footer refresh, given the PullToRefreshView it concerns.
 */
package com.fensadex.fqmallmer.weiget;

public interface OnFooterRefreshListener {
    public void onRefresh(PullToRefreshView view);
}

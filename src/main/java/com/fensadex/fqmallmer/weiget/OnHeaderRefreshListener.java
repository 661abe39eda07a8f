/*
 * Callback for a header refresh, given the PullToRefreshView it concerns.
 */
package com.fensadex.fqmallmer.weiget;

public interface OnHeaderRefreshListener {
    public void onRefresh(PullToRefreshView view);
}

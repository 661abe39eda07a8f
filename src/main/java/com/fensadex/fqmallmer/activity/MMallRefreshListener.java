/*
 * Pull-down refresh for the product list: clears noMoreProducts so paging is allowed again, resets
 * to page 1, empties and redraws the list, then loads.
 */
package com.fensadex.fqmallmer.activity;

import com.fensadex.fqmallmer.weiget.OnHeaderRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;

class MMallRefreshListener implements OnHeaderRefreshListener
{

	final MMallActivity activity;

	MMallRefreshListener(MMallActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshView view)
	{
		activity.noMoreProducts = false;
		activity.curPage = 1;
		activity.products.clear();
		activity.adapter.notifyDataSetChanged();
		activity.loadProducts();
	}
}

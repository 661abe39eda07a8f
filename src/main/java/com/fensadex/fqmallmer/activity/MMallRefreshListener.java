package com.fensadex.fqmallmer.activity;

import com.fensadex.fqmallmer.weiget.OnFooterRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;

class MMallRefreshListener implements OnFooterRefreshListener
{

	final MMallActivity activity;

	MMallRefreshListener(MMallActivity mmallactivity)
	{
		activity = mmallactivity;
	}

	@Override
	public void onRefresh(PullToRefreshView pulltorefreshview)
	{
		activity.loading = false;
		activity.curPage = 1;
		activity.products.clear();
		activity.adapter.notifyDataSetChanged();
		activity.loadProducts();
	}
}

package com.fensadex.fqmallmer.activity;

import com.fensadex.fqmallmer.weiget.OnHeaderRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;

class MMallLoadMoreListener  implements OnHeaderRefreshListener
{

	final MMallActivity activity;

	MMallLoadMoreListener(MMallActivity mmallactivity)
	{
		activity = mmallactivity;
	}

	@Override
	public void onRefresh(PullToRefreshView pulltorefreshview)
	{
		if (activity.loading)
		{
			activity.showToast("\u6CA1\u6709\u66F4\u591A\u4E86\uFF01");
			activity.refreshView.headerComplete();
		} else
		{
			MMallActivity mmallactivity = activity;
			mmallactivity.curPage = mmallactivity.curPage + 1;
			activity.loadProducts();
		}
	}
}

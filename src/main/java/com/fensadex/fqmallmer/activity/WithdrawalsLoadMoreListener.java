/*
 * Footer pull handler that requests the next withdrawals page and schedules
 * WithdrawalsLoadMoreRunnable on the refresh view one second later, regardless of when the request
 * finishes.
 */
package com.fensadex.fqmallmer.activity;

import com.fensadex.fqmallmer.weiget.OnFooterRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;

class WithdrawalsLoadMoreListener  implements OnFooterRefreshListener
{

	final WithdrawalsActivity activity;

	WithdrawalsLoadMoreListener(WithdrawalsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshView view)
	{
		activity.refreshView.postDelayed(new WithdrawalsLoadMoreRunnable(this), 1000L);
		activity.page = activity.page + 1;
		activity.loadFinanceList(activity.page);
	}
}

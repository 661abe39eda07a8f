/*
 * Pull-down refresh for withdrawals: empties the list, re-enables load-more, resets to page 1 and
 * reloads, with WithdrawalsRefreshRunnable posted to run one second later.
 */
package com.fensadex.fqmallmer.activity;

import com.fensadex.fqmallmer.weiget.OnHeaderRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;

class WithdrawalsRefreshListener implements OnHeaderRefreshListener
{

	final WithdrawalsActivity activity;

	WithdrawalsRefreshListener(WithdrawalsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshView view)
	{
		activity.refreshView.postDelayed(new WithdrawalsRefreshRunnable(this), 1000L);
		activity.financeList.clear();
		// The adapter null check lets a refresh run before the adapter has been created.
		if (activity.adapter != null)
			activity.adapter.notifyDataSetChanged();
		activity.page = 1;
		activity.refreshView.loadMoreEnabled = true;
		activity.loadFinanceList(activity.page);
	}
}

package com.fensadex.fqmallmer.activity;

class WithdrawalsRefreshRunnable implements Runnable
{

	final WithdrawalsRefreshListener listener;

	WithdrawalsRefreshRunnable(WithdrawalsRefreshListener withdrawalsrefreshlistener)
	{
		listener = withdrawalsrefreshlistener;
	}

	@Override
	public void run()
	{
		listener.activity.refreshView.footerComplete();
	}
}

package com.fensadex.fqmallmer.activity;

class WithdrawalsLoadMoreRunnable implements Runnable
{

	final WithdrawalsLoadMoreListener listener;

	WithdrawalsLoadMoreRunnable(WithdrawalsLoadMoreListener withdrawalsloadmorelistener)
	{
		listener = withdrawalsloadmorelistener;
	}

	@Override
	public void run()
	{
		listener.activity.refreshView.headerComplete();
	}
}

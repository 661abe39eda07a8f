/*
 * Delayed callback, posted by WithdrawalsLoadMoreListener, that calls headerComplete on the
 * activity's refresh view.
 */
package com.fensadex.fqmallmer.activity;

class WithdrawalsLoadMoreRunnable implements Runnable
{

	final WithdrawalsLoadMoreListener listener;

	WithdrawalsLoadMoreRunnable(WithdrawalsLoadMoreListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		listener.activity.refreshView.headerComplete();
	}
}

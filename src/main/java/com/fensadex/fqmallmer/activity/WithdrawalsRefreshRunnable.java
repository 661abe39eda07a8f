/*
 * Delayed callback, posted by WithdrawalsRefreshListener one second after a refresh starts, that
 * calls footerComplete on the refresh view.
 */
package com.fensadex.fqmallmer.activity;

class WithdrawalsRefreshRunnable implements Runnable
{

	final WithdrawalsRefreshListener listener;

	WithdrawalsRefreshRunnable(WithdrawalsRefreshListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		listener.activity.refreshView.footerComplete();
	}
}

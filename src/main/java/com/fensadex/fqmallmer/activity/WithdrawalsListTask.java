/*
 * Loads a page of withdrawal records for WithdrawalsActivity from the parameter list passed to
 * execute; no loading dialog is shown or hidden here.
 */
package com.fensadex.fqmallmer.activity;

import android.os.AsyncTask;
import android.view.View;

import com.fensadex.fqmallmer.api.FinanceApi;
import com.fensadex.fqmallmer.entity.res.FinanceSuccListRes;

import java.util.List;

class WithdrawalsListTask extends AsyncTask<Object, Void, Object>
{

	final WithdrawalsActivity activity;

	WithdrawalsListTask(WithdrawalsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object params[])
	{
		return (new FinanceApi(activity.app)).getWithdrawalList((List)params[0]);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		FinanceSuccListRes res = (FinanceSuccListRes)result;
		if ("1".equals(res.getResultCode()))
		{
			activity.refreshView.setVisibility(View.VISIBLE);
			List rows = res.getList();
			// Page 1 replaces the list and later pages append. Load-more stays on only after a
			// full page: with a pageSize of 10, a page of 10 rows keeps it on, while 7 rows or
			// none turn it off.
			if (activity.page == 1)
				activity.financeList.clear();
			if (rows != null && !rows.isEmpty())
			{
				activity.financeList.addAll(rows);
				activity.refreshView.loadMoreEnabled = true;
				if (rows.size() < activity.pageSize)
				{
					activity.refreshView.loadMoreEnabled = false;
				}
			} else
			{
				activity.refreshView.loadMoreEnabled = false;
			}
			activity.adapter.notifyDataSetChanged();
		} else
		{
			activity.showCustomToast(res.getResultMsg());
		}
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
	}
}

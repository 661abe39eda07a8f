/*
 * Fetches one page of clerks for ClerkManageActivity and appends it to the shared repreList. The
 * request is built from the activity's current state (user, siteId, keyword, statusFilter,
 * pageIndex), so callers set those, and reset the list and page for a fresh search, before
 * executing. No loading dialog is shown here; callers show it, and onPostExecute hides it along
 * with both pull-to-refresh indicators.
 */
package com.fensadex.fqmallmer.activity;

import android.os.AsyncTask;

import com.fensadex.fqmallmer.api.ClerkApi;
import com.fensadex.fqmallmer.entity.res.SalesRepresListRes;

import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.NameValuePair;

class ClerkListTask extends AsyncTask<Object, Void, Object>
{

	final ClerkManageActivity activity;

	ClerkListTask(ClerkManageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object params[])
	{
		ArrayList<NameValuePair> requestParams = new ArrayList<NameValuePair>();
		activity.addParam("supplierUser", activity.app.user.getUserName(), requestParams);
		activity.addParam("siteId", activity.siteId, requestParams);
		activity.addParam("searchCondit", activity.keyword, requestParams);
		activity.addParam("orderCondit", "", requestParams);
		activity.addParam("enabled", activity.statusFilter, requestParams);
		activity.addParam("curPage", String.valueOf(activity.pageIndex), requestParams);
		// A fresh random uuid goes with every request, so two otherwise identical queries never
		// send the same parameter set.
		activity.addParam("uuid", UUID.randomUUID().toString(), requestParams);
		return (new ClerkApi(activity.app)).queryClerks(requestParams);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		activity.hideLoading();
		activity.refreshView.headerComplete();
		activity.refreshView.footerComplete();
		SalesRepresListRes response = (SalesRepresListRes)result;
		if ("1".equals(response.getResultCode()))
		{
			// An empty or missing page turns load-more off; results are appended and never replace
			// earlier pages.
			if (response.getSaleList() != null && response.getSaleList().size() > 0)
			{
				activity.repreList.addAll(response.getSaleList());
				activity.refreshView.loadMoreEnabled = true;
			} else
			{
				activity.refreshView.loadMoreEnabled = false;
			}
			activity.listAdapter.notifyDataSetChanged();
		} else
		{
			activity.showToast(response.getResultMsg());
		}
	}
}

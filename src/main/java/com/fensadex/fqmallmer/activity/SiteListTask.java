/*
 * Fetches one page of sites for SiteManageActivity using the user name, status filter, keyword and
 * page number held on the activity, and appends the results to siteList. This task never clears
 * siteList, so callers must clear it and set the page before a fresh load.
 */
package com.fensadex.fqmallmer.activity;

import android.os.AsyncTask;

import com.fensadex.fqmallmer.api.SitePointApi;
import com.fensadex.fqmallmer.entity.res.SiteListRes;

import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.NameValuePair;

class SiteListTask extends AsyncTask<Object, Void, Object>
{

	final SiteManageActivity activity;

	SiteListTask(SiteManageActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object params[])
	{
		ArrayList<NameValuePair> paramList = new ArrayList<NameValuePair>();
		activity.addParam("userName", activity.app.user.getUserName(), paramList);
		activity.addParam("saleSiteStatus", activity.statusFilter, paramList);
		activity.addParam("searchCondit", activity.keyword, paramList);
		activity.addParam("orderCondit", "", paramList);
		activity.addParam("curPage", String.valueOf(activity.page), paramList);
		activity.addParam("uuid", UUID.randomUUID().toString(), paramList);
		return (new SitePointApi(activity.app)).fetchSiteList(paramList);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		activity.hideLoading();
		activity.refreshView.headerComplete();
		activity.refreshView.footerComplete();
		SiteListRes res = (SiteListRes)result;
		// The loading dialog and both refresh indicators are ended before the result code is
		// checked, so failures also stop them; a failure returns early and leaves the list and
		// load-more state as they were.
		if (!"1".equals(res.getResultCode()))
		{
			activity.showToast(res.getResultMsg());
			return;
		}
		if (res.getSiteList() != null && res.getSiteList().size() > 0)
		{
			activity.siteList.addAll(res.getSiteList());
			activity.refreshView.loadMoreEnabled = true;
		} else
		{
			activity.refreshView.loadMoreEnabled = false;
		}
		activity.listAdapter.notifyDataSetChanged();
	}
}

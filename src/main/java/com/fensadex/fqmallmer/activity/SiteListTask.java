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

	SiteListTask(SiteManageActivity siteManageactivity)
	{
		activity = siteManageactivity;
	}

	@Override
	protected Object doInBackground(Object params[])
	{
		ArrayList<NameValuePair> arraylist = new ArrayList<NameValuePair>();
		activity.addParam("userName", activity.app.user.getUserName(), arraylist);
		activity.addParam("saleSiteStatus", activity.statusFilter, arraylist);
		activity.addParam("searchCondit", activity.keyword, arraylist);
		activity.addParam("orderCondit", "", arraylist);
		activity.addParam("curPage", String.valueOf(activity.page), arraylist);
		activity.addParam("uuid", UUID.randomUUID().toString(), arraylist);
		return (new SitePointApi(activity.app)).fetchSiteListResponse(arraylist);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		activity.hideLoading();
		activity.refreshView.headerComplete();
		activity.refreshView.footerComplete();
		SiteListRes sitelistres = (SiteListRes)result;
		if (!String.valueOf(1).equals(sitelistres.getResultCode()))
		{
			activity.showToast(sitelistres.getResultMsg());
			return;
		}
		if (sitelistres.getSiteList() != null && sitelistres.getSiteList().size() > 0)
		{
			activity.siteList.addAll(sitelistres.getSiteList());
			activity.refreshView.loadMoreEnabled = true;
		} else
		{
			activity.refreshView.loadMoreEnabled = false;
		}
		activity.imageLoader.notifyDataSetChanged();
	}
}

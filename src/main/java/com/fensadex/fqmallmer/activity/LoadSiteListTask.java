/*
 * Fetches a page of sales sites through SitePointApi in the background and appends them to
 * SalePointActivity's list. The parameters come in as the first execute argument, and a loading
 * dialog is shown while the call runs.
 */
package com.fensadex.fqmallmer.activity;

import android.os.AsyncTask;

import com.fensadex.fqmallmer.api.SitePointApi;
import com.fensadex.fqmallmer.entity.res.SiteListRes;

import java.util.List;

import org.apache.http.NameValuePair;

class LoadSiteListTask extends AsyncTask<Object, Void, Object> {
	final SalePointActivity activity;

	LoadSiteListTask(SalePointActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... args) {
		@SuppressWarnings("unchecked")
		List<NameValuePair> params = (List<NameValuePair>) args[0];

		return new SitePointApi(this.activity.app).fetchSiteList(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		this.activity.refreshView.headerComplete();
		this.activity.refreshView.footerComplete();

		this.activity.hideLoading();

		SiteListRes response = (SiteListRes) result;
		if ("1".equals(response.getResultCode())) {
			List sites = response.getSiteList();
			// An empty page disables load-more. Unlike the product task, a non-empty page leaves
			// the flag as it was, so SalePointHeaderRefreshListener is what turns it back on.
			if (sites.size() <= 0) {
				this.activity.refreshView.loadMoreEnabled = false;
			}
			this.activity.siteList.addAll(sites);
			
			this.activity.siteAdapter.notifyDataSetChanged();
		} else {
			this.activity.showToast(response.getResultMsg());
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.activity.showLoading("数据加载中...");
	}
}

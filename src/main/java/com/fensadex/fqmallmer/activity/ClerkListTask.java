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

	ClerkListTask(ClerkManageActivity clerkmanageactivity)
	{
		activity = clerkmanageactivity;
	}

	@Override
	protected Object doInBackground(Object params[])
	{
		ArrayList<NameValuePair> arraylist = new ArrayList<NameValuePair>();
		activity.addParam("supplierUser", activity.app.user.getUserName(), arraylist);
		activity.addParam("siteId", activity.siteId, arraylist);
		activity.addParam("searchCondit", activity.keyword, arraylist);
		activity.addParam("orderCondit", "", arraylist);
		activity.addParam("enabled", activity.statusFilter, arraylist);
		activity.addParam("curPage", String.valueOf(activity.pageIndex), arraylist);
		activity.addParam("uuid", UUID.randomUUID().toString(), arraylist);
		return (new ClerkApi(activity.app)).queryClerks(arraylist);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		activity.hideLoading();
		activity.refreshView.headerComplete();
		activity.refreshView.footerComplete();
		SalesRepresListRes salesrepreslistres = (SalesRepresListRes)result;
		if (String.valueOf(1).equals(salesrepreslistres.getResultCode()))
		{
			if (salesrepreslistres.getSaleList() != null && salesrepreslistres.getSaleList().size() > 0)
			{
				activity.repreList.addAll(salesrepreslistres.getSaleList());
				activity.refreshView.loadMoreEnabled = true;
			} else
			{
				activity.refreshView.loadMoreEnabled = false;
			}
			activity.imageLoader.notifyDataSetChanged();
		} else
		{
			activity.showToast(salesrepreslistres.getResultMsg());
		}
	}
}

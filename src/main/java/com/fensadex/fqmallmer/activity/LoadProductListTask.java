/*
 * Fetches one page of products through OrderApi on a background thread and appends them to the
 * ordering activity's list on the UI thread. The request parameters arrive as the first execute
 * argument. The activity's refresh view, adapter and list are all updated in onPostExecute.
 */
package com.fensadex.fqmallmer.activity;

import android.os.AsyncTask;

import com.fensadex.fqmallmer.api.OrderApi;
import com.fensadex.fqmallmer.entity.data.CheckProductListData;
import com.fensadex.fqmallmer.entity.res.CheckProductListRes;

import java.util.List;

import org.apache.http.NameValuePair;

class LoadProductListTask extends AsyncTask<Object, Void, Object> {
	final  OptProductOrderActivity activity;
	
	LoadProductListTask(OptProductOrderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... args) {
		// args[0] must be a List of NameValuePair, or this cast fails.
		@SuppressWarnings("unchecked")
		List<NameValuePair> params = (List<NameValuePair>) args[0];

		return new OrderApi(this.activity.app).checkProductList(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		this.activity.refreshView.headerComplete();
		this.activity.refreshView.footerComplete();
		this.activity.hideLoading();

		CheckProductListRes res = (CheckProductListRes) result;
		if ("1".equals(res.getResultCode())) {
			this.activity.productAdapter.setImageBaseUrl(res.getResourceUrl());
			List<CheckProductListData> resList = res.getProList();
			// An empty page turns load-more off so the footer stops paging, while a non-empty page
			// turns it back on and is appended.
			if(resList.size()<=0){
				this.activity.refreshView.loadMoreEnabled=false;
			}else{
				this.activity.refreshView.loadMoreEnabled=true;
				this.activity.productList.addAll(resList);
			}
			this.activity.productAdapter.notifyDataSetChanged();
		} else {
			this.activity.showToast("请求数据失败:" + result);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}

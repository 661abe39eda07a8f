/*
 * Background task that fetches the product name list for the supplier's industry code. It shows a
 * loading dialog first and builds the query on the worker thread. Back on the UI thread it hides
 * the dialog, then either stores the returned entities on the activity and opens its edit
 * fragment, or shows the server's message.
 */
package com.fensadex.fqmallmer.activity;

import android.os.AsyncTask;

import com.fensadex.fqmallmer.entity.res.ProductMainEntityRes;
import com.fensadex.fqmallmer.api.ProductApi;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;

/**
 * 读取产品数据异步任务
 *
 */
class LoadProductTask extends AsyncTask<Object, Void, Object> {

	final MOperatingProductActivity activity;

	LoadProductTask(MOperatingProductActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoading("配置数据加载中...");
	}

	@Override
	protected Object doInBackground(Object... params) {
		String industry = activity.supplier.getIndustryCode();
		List<NameValuePair> queryParams = new ArrayList<NameValuePair>();
		activity.addNameValueParam("productType", industry, queryParams);
		activity.addNameValueParam("uuid", UUID.randomUUID().toString(),
				queryParams);
		return new ProductApi(activity.app).getProductNameList(queryParams);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		activity.hideLoading();
		ProductMainEntityRes res = (ProductMainEntityRes) result;
		// A result code of "1" marks success; any other code, including null, goes to the toast.
		if ("1".equals(res.getResultCode())) {
			activity.mainEntityList = res.getProductMainEntities();
			activity.showEditFragment();
		} else {
			activity.showToast(res.getResultMsg());
		}
	}
}

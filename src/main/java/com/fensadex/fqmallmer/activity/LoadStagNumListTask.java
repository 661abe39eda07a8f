/*
 * Fetches the period options through OrderApi off the UI thread and appends them to
 * ProductPeriodsActivity's periodList, with a loading dialog shown while the request runs.
 */
package com.fensadex.fqmallmer.activity;

import android.os.AsyncTask;

import com.fensadex.fqmallmer.api.OrderApi;
import com.fensadex.fqmallmer.entity.res.CheckStagNumListRes;

import java.util.List;

import org.apache.http.NameValuePair;

class LoadStagNumListTask extends AsyncTask<Object, Void, Object> {
	final ProductPeriodsActivity activity;
	
	LoadStagNumListTask(ProductPeriodsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... args) {
		// args[0] must be the request's NameValuePair list.
		@SuppressWarnings("unchecked")
		List<NameValuePair> params = (List<NameValuePair>) args[0];

		return new OrderApi(this.activity.app).checkStagNumList(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		this.activity.hideLoading();

		CheckStagNumListRes res = (CheckStagNumListRes) result;
		if ("1".equals(res.getResultCode())) {
			// Results are added to whatever periodList already holds, and nothing here clears it
			// first.
			this.activity.periodList.addAll(res.getList());
			this.activity.periodsAdapter.notifyDataSetChanged();
		} else {
			this.activity.showToast(res.getResultMsg());
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.activity.showLoading("数据获取中，请稍候...");
	}

}

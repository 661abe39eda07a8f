/*
 * Runs an account check off the main thread: it shows the host's loading message, sends the list
 * to OrderApi.checkAccount, then hides loading and either moves the host's flow to STEP1_3 with
 * the response or toasts its message.
 */
package com.fensadex.fqmallmer.fragment;

import android.os.AsyncTask;

import com.fensadex.fqmallmer.api.OrderApi;
import com.fensadex.fqmallmer.entity.res.CheckAccountRes;
import com.fensadex.fqmallmer.until.Constants;

import java.util.List;

class CheckAccountTask extends AsyncTask<Object,Void,Object>{
	@Override
	protected void onPreExecute() {
		host.showLoading("数据提交中...");
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Callers must pass the parameter list as the first execute argument.
		List paramList = (List) params[0];
		OrderApi api = new OrderApi(host.app);
		return api.checkAccount(paramList);
	}

	@Override
	protected void onPostExecute(Object result) {
		host.hideLoading();
		CheckAccountRes res = (CheckAccountRes) result;
		// The literal-first compare sends a null result code to the toast branch.
		if ("1".equals(res.getResultCode())) {
			host.flowListener.onStepChanged(Constants.OrderStep.STEP1_3, res);
		}else{
			host.showToast(res.getResultMsg());
		}
	}
	
	final NewAccountFragment host;
	
	CheckAccountTask(NewAccountFragment fragment)
	{
			host = fragment;
	}

}

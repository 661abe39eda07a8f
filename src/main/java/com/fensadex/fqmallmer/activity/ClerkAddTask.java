/*
 * Adds a clerk off the UI thread: a loading dialog is shown first, the parameter list given as the
 * first execute argument goes to ClerkApi.addClerk, and the response decides what happens next.
 */
package com.fensadex.fqmallmer.activity;

import android.app.Activity;
import android.os.AsyncTask;

import com.fensadex.fqmallmer.api.ClerkApi;
import com.fensadex.fqmallmer.entity.res.BaseResponse;

import java.util.List;

class ClerkAddTask extends AsyncTask<Object, Void, Object>
{

	final ClerkRepreInfoActivity activity;

	ClerkAddTask(ClerkRepreInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object params[])
	{
		return (new ClerkApi(activity.app)).addClerk((List)params[0]);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		activity.hideLoading();
		BaseResponse response = (BaseResponse)result;
		// Only a result code of exactly "1" counts as success, which toasts, hands RESULT_OK back
		// to the calling screen and closes this one; any other code shows the server's message
		// instead.
		if ("1".equals(response.getResultCode()))
		{
			activity.showCustomToast("\u6DFB\u52A0\u6210\u529F");
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else
		{
			activity.showCustomToast(response.getResultMsg());
		}
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		activity.showLoading("\u6570\u636E\u63D0\u4EA4\u4E2D...");
	}
}

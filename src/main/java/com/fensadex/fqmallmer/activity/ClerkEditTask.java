/*
 * Updates an existing clerk in the background, following the same flow as adding: loading dialog,
 * the list from execute's first argument sent to ClerkApi.updateClerk, then the response handled
 * on the UI thread.
 */
package com.fensadex.fqmallmer.activity;

import android.app.Activity;
import android.os.AsyncTask;

import com.fensadex.fqmallmer.api.ClerkApi;
import com.fensadex.fqmallmer.entity.res.BaseResponse;

import java.util.List;

class ClerkEditTask extends AsyncTask<Object, Void, Object>
{

	final ClerkRepreInfoEditActivity activity;

	ClerkEditTask(ClerkRepreInfoEditActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object params[])
	{
		return (new ClerkApi(activity.app)).updateClerk((List)params[0]);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		activity.hideLoading();
		BaseResponse response = (BaseResponse)result;
		// Success closes the screen with RESULT_OK and shows no toast; a failure leaves the screen
		// open and shows the server message.
		if ("1".equals(response.getResultCode()))
		{
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		} else
		{
			activity.showCustomToastNoGravity(response.getResultMsg());
		}
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		activity.showLoading("\u63D0\u4EA4\u4E2D\uFF0C\u8BF7\u7A0D\u5019...");
	}
}

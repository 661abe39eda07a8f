/*
 * Logs in off the UI thread under a loading dialog, sending the parameter list passed as the first
 * execute argument.
 */
package com.fensadex.fqmallmer.activity;

import android.os.AsyncTask;

import com.fensadex.fqmallmer.api.LoginApi;
import com.fensadex.fqmallmer.entity.TripleHolder;
import com.fensadex.fqmallmer.entity.res.LoginRes;
import com.fensadex.fqmallmer.until.GsonUtils;

import java.util.List;

class LoginTask extends AsyncTask<Object, Void, Object>
{

	final LoginActivity activity;

	LoginTask(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object params[])
	{
		return (new LoginApi(activity.app)).login((List)params[0]);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		activity.hideLoading();
		LoginRes response = (LoginRes)result;
		// On success the app-wide user holder is created if needed and filled with the supplier id
		// from the response, plus the name and password read from the edit fields when the
		// response arrives, not as they were sent. It is then serialized to JSON under "muser" in
		// preferences before MainActivity opens.
		if ("1".equals(response.getResultCode()))
		{
			if (activity.app.user == null)
				activity.app.user = new TripleHolder();
			activity.app.user.setSupplierId(response.getSupplierId());
			activity.app.user.setUserName(activity.userNameEdit.getText().toString());
			activity.app.user.setPassword(activity.passwordEdit.getText().toString());
			activity.prefs.putString("muser", GsonUtils.toJson(activity.app.user));
			activity.navigateTo(MainActivity.class);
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
		activity.showLoading("\u7CFB\u7EDF\u767B\u5F55\u4E2D,\u8BF7\u7A0D\u540E...");
	}
}

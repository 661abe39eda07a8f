/*
 * Sends the stored credentials to the login API off the UI thread. It then routes the welcome
 * activity to the main or login screen and closes it.
 */
package com.fensadex.fqmallmer;

import android.os.AsyncTask;

import com.fensadex.fqmallmer.activity.LoginActivity;
import com.fensadex.fqmallmer.activity.MainActivity;
import com.fensadex.fqmallmer.api.LoginApi;
import com.fensadex.fqmallmer.entity.TripleHolder;
import com.fensadex.fqmallmer.entity.res.LoginRes;

import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.NameValuePair;

class LoginTask extends AsyncTask<Object, Void, Object> {
	final WelcomActivity activity;
	private final TripleHolder user;

	LoginTask(WelcomActivity welcomActivity, TripleHolder user) {
		this.activity = welcomActivity;
		this.user = user;
		
	}

	@Override
	protected Object doInBackground(Object... params) {
		ArrayList<NameValuePair> loginParams=new ArrayList<NameValuePair>();
		
		activity.addNameValueParam("userName", user.getUserName(), loginParams);
		activity.addNameValueParam("passWord", user.getPassword(), loginParams);
		// A fresh random UUID is generated for every attempt, so no two logins send the same
		// value.
		activity.addNameValueParam("uuid", UUID.randomUUID().toString(), loginParams);
		
		return new LoginApi(activity.app).login(loginParams);
		
	}
	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		activity.hideLoading();
				
		// Only a result code of "1" counts as success, and the user is stored on app before
		// navigating. Any other code, including null, falls back to the login screen.
		if("1".equals(((LoginRes)result).getResultCode())){
			activity.app.user = user;
			activity.navigateTo(MainActivity.class);

			}else {
			activity.navigateTo(LoginActivity.class);
		}
		activity.finish();
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoading("数据加载中...");
	}
}

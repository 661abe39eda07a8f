/*
 * Signs a merchant in. initData hides the title bar and opens SharedPrefs under "usersflie", and
 * loginViewOnClick sends the entered user name and password with a fresh uuid through LoginTask,
 * which receives this activity.
 */
package com.fensadex.fqmallmer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseActivity;
import com.fensadex.fqmallmer.prefs.SharedPrefs;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.NameValuePair;

/**
 * 商户登录页
 * 
 *
 */
public class LoginActivity extends BaseActivity {

	@ViewInject(R.id.edt_userName)
	EditText userNameEdit;

	@ViewInject(R.id.edt_userpwd)
	EditText passwordEdit;

	SharedPrefs prefs;

	protected void initViews() {

	}

	protected void initListeners() {

	}

	protected void initData() {
		this.titleBar.setVisibility(View.GONE);
		
		prefs = new SharedPrefs(this, "usersflie");
	}

	public void loginViewOnClick(View view) {
		// The fields are read at tap time, after onCreate has injected them.
		ArrayList<NameValuePair> requestParams = new ArrayList<NameValuePair>();
		this.addNameValueParam("userName", this.userNameEdit.getText().toString(), requestParams);
		this.addNameValueParam("passWord", this.passwordEdit.getText().toString(), requestParams);
		// Each tap gets a new random uuid, so two attempts never share one.
		this.addNameValueParam("uuid", UUID.randomUUID().toString(), requestParams);

		this.executeTaskWithParams(new LoginTask(this), requestParams);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_login);
		
		initViews();
		initListeners();
		initData();
		// Injection runs last, after initData. The edit fields stay null until then, so initViews
		// and initData must not touch them.
		ViewUtils.inject(this);//加入ViewUtils
	}

}

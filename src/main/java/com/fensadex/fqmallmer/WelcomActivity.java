/*
 * Launch screen that picks the next screen: the guide on first run, otherwise an automatic login
 * with saved credentials, falling back to the login screen. onCreate sets the layout, then runs
 * initViews, initListeners and redirect in that order.
 */
package com.fensadex.fqmallmer;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.fensadex.fqmallmer.activity.GuideActivity;
import com.fensadex.fqmallmer.activity.LoginActivity;
import com.fensadex.fqmallmer.base.BaseActivity;
import com.fensadex.fqmallmer.prefs.SharedPrefs;
import com.fensadex.fqmallmer.entity.TripleHolder;
import com.fensadex.fqmallmer.until.GsonUtils;

/**
 * 启动进入界面，判断是否第一次进入，否则尝试自动登录
 * 
 */
public class WelcomActivity extends BaseActivity {

	private SharedPrefs prefs;
	Class targetActivity;
	Handler handler = new Handler();


	/** 已经获得用户配置在自动登录后进行任务的启动 */
	private void startLogin(TripleHolder user) {
		executeTask(new LoginTask(this, user));
	}

	@Override
	protected void initViews() {

	}
	@Override
	protected void initListeners() {

	}

	@Override
	protected void redirect() {
		titleBar.setVisibility(View.GONE);
		SharedPrefs settings = new SharedPrefs(this);

		// The flag defaults to true when absent, so a fresh install shows the guide once and later
		// launches skip it.
		if (settings.getBoolean("isFirstIn", true)) {
			targetActivity = GuideActivity.class;
			/** 第一次登录就不用登录了 */
			settings.putBoolean("isFirstIn", false);
		}else{
			targetActivity = LoginActivity.class;
			prefs = new SharedPrefs(this, "usersflie");
			String muser = prefs.getString("muser");
			if(muser != null && muser.length()>0){
				try {
					// On a successful parse the login task picks the next screen, so the return
					// skips RedirectTask. A parse failure falls through to the plain redirect to
					// the login screen.
					startLogin(GsonUtils.fromJson(muser, TripleHolder.class));

					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		}
		new Thread(new RedirectTask(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_welcom);

		initViews();
		initListeners();
		redirect();
	}

}

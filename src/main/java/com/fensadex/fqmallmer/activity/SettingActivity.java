/*
 * Settings screen whose buttons all go through viewOnClick. About opens a page and help shows a
 * notice. Logout removes the stored user, closes MainActivity by broadcast, opens login and
 * finishes this screen.
 */
package com.fensadex.fqmallmer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseActivity;
import com.fensadex.fqmallmer.helper.DataHelper;
import com.fensadex.fqmallmer.prefs.SharedPrefs;
import com.fensadex.fqmallmer.until.ApkUpdater;

public class SettingActivity extends BaseActivity {

	private ApkUpdater apkUpdater;
	private DataHelper dataHelper;
	private SharedPrefs userStore;
	private Handler handler = new Handler();

	protected void initViews() {
	}

	protected void initListeners() {
	}

	protected void initData() {
		apkUpdater = new ApkUpdater(this);
		dataHelper = new DataHelper(this);
		// userStore must be created here before the logout branch can remove the muser key.
		userStore = new SharedPrefs(this, "usersflie");

		titleText.setText("设置");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_setting);

		initViews();
		initListeners();
		initData();
	}

	public void viewOnClick(View v) {
		switch (v.getId()) {
		case R.id.rlayout_about:
			navigateTo(AboutActivity.class);
			break;
		case R.id.rlayout_helforfeedback:
			showCustomToastNoGravity("‘帮助与反馈’功能建设中,敬请期待！");
			break;
		case R.id.btn_Logout:
			// 移除保存的用户信息
			userStore.remove("muser");

			// FinishBroadcastReceiver in MainActivity matches this action and finishes that
			// activity, so the main screen is not left under the login page.
			sendBroadcast(new Intent("com.activity.Mainactivity.finish"));

			navigateTo(LoginActivity.class);
			finish();
			break;
		default:
			break;
		}
	}

}

/*
 * Collects a new clerk's details and sends them with ClerkAddTask. Tapping the site field opens
 * SalePointActivity, and its "id,name" result fills siteId and the site text. Tapping the more
 * text copies the edit fields into instance fields, fixes enabled to "1", and then calls
 * submitNewRepre, which reads only those stored values.
 */
package com.fensadex.fqmallmer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.NameValuePair;

/**
 * 添加业务员界面
 * 
 *
 */
public class ClerkRepreInfoActivity extends BaseActivity {

	@ViewInject(R.id.sales_repre_info_trueName_edit)
	private EditText trueNameEdit;

	@ViewInject(R.id.sales_repre_info_username_edit)
	private EditText usernameEdit;

	@ViewInject(R.id.sales_repre_info_site_edit)
	private TextView siteText;

	@ViewInject(R.id.sales_repre_info_mobile_edit)
	private EditText mobileEdit;

	@ViewInject(R.id.sales_repre_info_email_edit)
	private EditText emailEdit;

	/**
	 * This code links the startActivityForResult call to its branch in onActivityResult.
	 */
	private int siteRequestCode = 1;

	private String userName, realName, mobile, email, enabled;

	/**
	 * siteId starts empty, so submitting before choosing a site sends an empty saleSite.
	 */
	private String siteName = "", siteId = "";

	protected void initViews() {
		ViewUtils.inject(this);
	}

	protected void initListeners() {

	}

	protected void initData() {
		titleText.setText("添加业务员");
		moreText.setText("完成");
		moreText.setVisibility(View.VISIBLE);
	}

	/**
	 * 添加业务员
	 * 
	 */
	private void submitNewRepre() {
		// Each request carries the signed-in user's name as approveUser and a fresh random uuid,
		// so two submits never share a uuid.
		ArrayList<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		this.addNameValueParam("approveUser", app.user.getUserName(), paramsList);
		this.addNameValueParam("userName", userName, paramsList);
		this.addNameValueParam("saleSite", this.siteId, paramsList);
		this.addNameValueParam("enabled", enabled, paramsList);
		this.addNameValueParam("realName", realName, paramsList);
		this.addNameValueParam("mobile", mobile, paramsList);
		this.addNameValueParam("emailAddress", email, paramsList);
		this.addNameValueParam("uuid", UUID.randomUUID().toString(), paramsList);

		this.executeTaskWithParams(new ClerkAddTask(this), paramsList);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any returned data is read whatever the resultCode. The result needs at least two
		// comma-separated parts: "7,East" gives siteId "7" and siteName "East", and a result with
		// no comma fails at index 1.
		if (data != null) {
			Bundle bundle = data.getExtras();
			String result = bundle.getString("result");
			if (requestCode == siteRequestCode) {
				this.siteId = result.split(",")[0];
				this.siteName = result.split(",")[1];
				this.siteText.setText(this.siteName);
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentLayout(R.layout.activity_sales_repre_info);

		this.initViews();
		this.initListeners();
		this.initData();
	}

	@OnClick({ R.id.tv_more, R.id.sales_repre_info_site_edit })
	public void viewOnClick(View view) {
		switch (view.getId()) {
		case R.id.tv_more:// 完成
			this.realName = trueNameEdit.getText().toString();
			this.userName = usernameEdit.getText().toString();
			this.mobile = mobileEdit.getText().toString();
			this.email = emailEdit.getText().toString();
			// New clerks are always submitted as enabled.
			this.enabled = "1";
			
			this.submitNewRepre();
			break;
		case R.id.sales_repre_info_site_edit:// 选择销售网点
			Intent siteIntent = new Intent(this, SalePointActivity.class);
			this.startActivityForResult(siteIntent, siteRequestCode);
			break;
		}
	}
}

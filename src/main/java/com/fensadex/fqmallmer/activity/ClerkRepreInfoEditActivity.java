/*
 * Edits the clerk passed in the "repreInfoData" extra and sends the changes with ClerkEditTask.
 * initData fills the form from that object and disables the username field, so the submitted
 * userName is the one already shown. The site picker works through SalePointActivity's "id,name"
 * result. On submit, the form text and the switch state become request parameters.
 */
package com.fensadex.fqmallmer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseActivity;
import com.fensadex.fqmallmer.entity.data.SalesRepresListData;
import com.kyleduo.switchbutton.SwitchButton;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.NameValuePair;

/**
 * 编辑业务员
 * 
 *
 */
public class ClerkRepreInfoEditActivity extends BaseActivity {

	@ViewInject(R.id.sales_repre_info_edit_trueName_edit)
	private EditText trueNameEdit;

	@ViewInject(R.id.sales_repre_info_edit_username_edit)
	private EditText usernameEdit;

	@ViewInject(R.id.sales_repre_info_edit_site_edit)
	private TextView siteText;

	@ViewInject(R.id.sales_repre_info_edit_mobile_edit)
	private EditText mobileEdit;

	@ViewInject(R.id.sales_repre_info_edit_email_edit)
	private EditText emailEdit;

	@ViewInject(R.id.sb_changeface_control)
	private SwitchButton enabledSwitch;

	private int siteRequestCode = 1;

	private String userName, realName, mobile, email, enabledValue;

	/**
	 * initData replaces siteId with the clerk's own site, and it changes again only when a new
	 * site is picked.
	 */
	private String siteName = "", siteId = "";

	protected void initViews() {
		ViewUtils.inject(this);
	}

	protected void initListeners() {

	}

	protected void initData() {
		titleText.setText("编辑业务员");

		// Without the extra, the form stays empty, the username stays editable and siteId stays
		// "".
		SalesRepresListData repreInfo = (SalesRepresListData) this.getIntent().getSerializableExtra("repreInfoData");

		moreText.setText("完成");
		moreText.setVisibility(View.VISIBLE);

		if (repreInfo != null) {
			trueNameEdit.setText(repreInfo.getRealName());
			usernameEdit.setText(repreInfo.getUserName());
			usernameEdit.setEnabled(false);
			siteText.setText(repreInfo.getSiteSaleName());
			this.siteId = repreInfo.getSiteId();
			mobileEdit.setText(repreInfo.getMobileNo());
			emailEdit.setText(repreInfo.getEmailAddress());

			// The switch is turned on only when the enabled text equals "启用". Any other value
			// leaves the switch as the layout set it.
			if ("启用".equals(repreInfo.getEnabled())) {
				enabledSwitch.setChecked(true);
			}
		}
	}

	/**
	 * 编辑业务员
	 * 
	 */
	private void submitUpdate() {
		ArrayList<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		// The parameters match the add screen, with approveUser and a fresh uuid on every call.
		this.addNameValueParam("approveUser", app.user.getUserName(), paramsList);
		this.addNameValueParam("userName", userName, paramsList);
		this.addNameValueParam("saleSite", this.siteId, paramsList);
		this.addNameValueParam("enabled", enabledValue, paramsList);
		this.addNameValueParam("realName", realName, paramsList);
		this.addNameValueParam("mobile", mobile, paramsList);
		this.addNameValueParam("emailAddress", email, paramsList);
		this.addNameValueParam("uuid", UUID.randomUUID().toString(), paramsList);

		this.executeTaskWithParams(new ClerkEditTask(this), paramsList);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This reads any returned data regardless of resultCode. The first comma-separated part is
		// the id and the second is the name, so a result without a comma fails.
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
		this.setContentLayout(R.layout.activity_sales_repre_info_edit);

		this.initViews();
		this.initListeners();
		this.initData();
	}

	@OnClick({ R.id.tv_more, R.id.sales_repre_info_edit_site_edit })
	public void viewClick(View view) {
		switch (view.getId()) {
		case R.id.tv_more:// 完成
			this.realName = trueNameEdit.getText().toString();
			this.userName = usernameEdit.getText().toString();
			this.mobile = mobileEdit.getText().toString();
			this.email = emailEdit.getText().toString();

			// The switch maps to "1" when on and "0" when off.
			if (enabledSwitch.isChecked()) {
				this.enabledValue = "1";
			} else {
				this.enabledValue = "0";
			}

			this.submitUpdate();

			break;
		case R.id.sales_repre_info_edit_site_edit:// 销售网点
			Intent siteIntent = new Intent(this, SalePointActivity.class);
			this.startActivityForResult(siteIntent, siteRequestCode);
			break;
		}
	}
}

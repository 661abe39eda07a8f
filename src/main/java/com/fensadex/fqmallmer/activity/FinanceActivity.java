/*
 * Shows the finance summary by starting FinanceLoadTask with this activity in initData. The task
 * sits in the same package, so it can reach the package-visible text views and financeRes. Tapping
 * the withdrawn amount or the in-progress row opens WithdrawalsActivity.
 */
package com.fensadex.fqmallmer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseActivity;
import com.fensadex.fqmallmer.entity.res.FinanceRes;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 财务中心
 * 
 *
 */
public class FinanceActivity extends BaseActivity {

	// 不可提现
	@ViewInject(R.id.tv_Unfinished_amount)
	TextView unfinishedAmountView;

	// 账号持有人
	@ViewInject(R.id.tv_account_name)
	TextView accountNameView;

	// 余额
	@ViewInject(R.id.tv_balance)
	TextView balanceView;

	@ViewInject(R.id.tv_txIngPrice)
	TextView txIngPriceView;

	@ViewInject(R.id.tv_txEdPrice)
	TextView txEdPriceView = null;

	// 开户银行
	@ViewInject(R.id.tv_openBank_val)
	TextView openBankView = null;

	// 卡号
	@ViewInject(R.id.tv_cutCardNum)
	TextView cutCardNumView = null;

	FinanceRes financeRes;

	protected void initViews() {
		ViewUtils.inject(this);
	}

	protected void initListeners() {

	}

	protected void initData() {
		titleText.setText("财务管理");
		// This runs after initViews has injected the views, so the task starts with them set.
		this.executeTask(new FinanceLoadTask(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentLayout(R.layout.activity_finance);

		initViews();
		initListeners();
		initData();
	}

	@OnClick({ R.id.tv_txEdPrice, R.id.rlout_ingprice })
	public void viewOnClick(View v) {
		switch (v.getId()) {

		case R.id.tv_txEdPrice:
		// Both ids fall through to the same navigation.
		case R.id.rlout_ingprice:
			navigateTo(WithdrawalsActivity.class);
			break;
		}
	}
}

/*
 * Shows one site's details. It reads the SiteListData passed as the siteData extra, which
 * SiteManageActivity puts in a bundle under that key on item click, then runs LoadSitePInfoTask.
 */
package com.fensadex.fqmallmer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseActivity;
import com.fensadex.fqmallmer.entity.data.SiteListData;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class SiteListInfoActivity extends BaseActivity {

	@ViewInject(R.id.tv_siteName)
	TextView siteNameView;
	@ViewInject(R.id.tv_sitetrad)
	TextView siteTradeView;
	@ViewInject(R.id.tv_siteIndustry)
	TextView siteIndustryView;
	@ViewInject(R.id.tv_siteRelation)
	TextView siteRelationView;
	@ViewInject(R.id.tv_siteScope)
	TextView siteScopeView;
	@ViewInject(R.id.tv_siteRegisterNUmber)
	TextView siteRegisterNumberView;
	@ViewInject(R.id.tv_siteDate)
	TextView siteDateView;
	@ViewInject(R.id.tv_siteTime)
	TextView siteTimeView;
	@ViewInject(R.id.tv_sitePeakTime)
	TextView sitePeakTimeView;

	SiteListData siteData;

	protected void initViews() {
		// Views are injected here, before initData touches them.
		ViewUtils.inject(this);
	}

	protected void initListeners() {
	}

	protected void initData() {
		Intent intent = getIntent();
		// The cast yields null when the extra is absent. siteData is set before executeTask, so it
		// is in place when the task starts.
		siteData = (SiteListData) intent.getSerializableExtra("siteData");

		titleText.setText("门店详情");
		executeTask(new LoadSitePInfoTask(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initViews runs first so that the injected views exist before initData starts the task.
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activiy_site_list_info);
		initViews();
		initListeners();
		initData();
	}
}

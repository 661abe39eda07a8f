/*
 * Lists clerks in a pull-to-refresh list and reloads it when the status filter, the sales site or
 * the clerk data changes. Each reload follows one order: set pageIndex to 1, clear repreList,
 * notify the adapter, show loading, then start ClerkListTask through loadData. The status tabs set
 * statusFilter to "", "1" or "0". The site picker returns under request code 1, and the add and
 * edit screens return under code 2. The refresh, footer and search listeners and the guide
 * runnable all receive this activity and share its fields, and onResume posts a guide popup while
 * the SaleGuide preference is false.
 */
package com.fensadex.fqmallmer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.adapter.SalesRepresListAdapter;
import com.fensadex.fqmallmer.base.BaseListActivity;
import com.fensadex.fqmallmer.entity.data.SalesRepresListData;
import com.fensadex.fqmallmer.prefs.SharedPrefs;
import com.fensadex.fqmallmer.weiget.OnFooterRefreshListener;
import com.fensadex.fqmallmer.weiget.OnHeaderRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务员管理
 * 
 *
 */
public class ClerkManageActivity extends BaseListActivity {

	@ViewInject(R.id.sale_repres_list_all_item)
	private TextView allItem;

	@ViewInject(R.id.sale_repres_list_run_item)
	private TextView runItem;

	@ViewInject(R.id.sale_repres_list_stop_item)
	private TextView stopItem;

	@ViewInject(R.id.sale_repres_list_search_view)
	SearchView searchView;

	@ViewInject(R.id.main_pull_refresh_view)
	PullToRefreshView refreshView;

	/**
	 * The adapter is built on this same list object, so clearing it and calling
	 * notifyDataSetChanged empties the screen.
	 */
	List<SalesRepresListData> repreList;
	SharedPrefs prefs;
	Bitmap guideBitmap;
	PopupWindow guidePopup;

	/**
	 * These fields start as null, and null is not equal to "", so the first tap on the all tab
	 * still reloads: "".equals(null) is false, its negation is true, and the reload runs.
	 */
	String statusFilter, keyword, siteId;
	/**
	 * Pages count from 1, and every fresh load resets this to 1 first.
	 */
	int pageIndex = 1;

	private Handler handler = new Handler();
	/**
	 * All three listeners receive this activity, and initListeners attaches them only after
	 * injection.
	 */
	private OnHeaderRefreshListener headerListener = new ClerkRefreshListener(this);
	private OnFooterRefreshListener footerListener = new ClerkFooterRefreshListener(this);
	private SearchView.OnQueryTextListener queryListener = new ClerkSearchListener(this);

	/**
	 * Each call starts a new task and clears nothing, so a caller that wants a fresh first page
	 * must reset pageIndex and repreList before calling.
	 */
	final void loadData() {
		executeTask(new ClerkListTask(this));
	}

	/**
	 * 显示指导页
	 */
	final void showGuide() {
		View guideView = this.getLayoutInflater().inflate(R.layout.pop_sale_guide, null);
		this.setBlurredBackground(guideView, Color.WHITE, guideBitmap);
		guideView.setOnClickListener(new ClerkDialogDismissListener(this));
		guidePopup = new PopupWindow(guideView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

		// The popup gets a background drawable so the outside-touch and focus settings take
		// effect. searchView serves only as the anchor that supplies the window.
		guidePopup.setBackgroundDrawable(new BitmapDrawable());
		guidePopup.setTouchable(true);
		guidePopup.setOutsideTouchable(true);
		guidePopup.showAtLocation(searchView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Must run before initListeners and initData, because both use the injected views.
	 */
	protected void initViews() {
		ViewUtils.inject(this);
	}
	
	@Override
	protected void onItemClicked(View view, int position) {
		// Positions at or past the list size do nothing; with 10 clerks, position 10 is ignored.
		if (position < repreList.size()) {
			SalesRepresListData repreInfo = repreList.get(position);

			Bundle bundle = new Bundle();
			bundle.putSerializable("repreInfoData", repreInfo);
			// Request code 2 sends a successful edit back to the reload branch in
			// onActivityResult.
			startPageForResult(ClerkRepreInfoEditActivity.class, bundle, 2);
		}
	}

	protected void initListeners() {
		refreshView.setOnHeaderRefreshListener(headerListener);
		refreshView.setOnFooterRefreshListener(footerListener);
		searchView.setOnQueryTextListener(queryListener);
	}

	protected void initData() {
		titleView.setText("业务员管理");
		
		// 搜索框默认展开
		searchView.setIconifiedByDefault(false);
		searchView.setSubmitButtonEnabled(true);

		prefs = new SharedPrefs(this);
		repreList = new ArrayList<SalesRepresListData>();
		listAdapter = new SalesRepresListAdapter(this, repreList);
		listView.setAdapter(listAdapter);

		// This turns on footer loading of later pages.
		refreshView.loadMoreEnabled = true;

		// The loading overlay shows only once the guide has been seen. On first run, the
		// full-screen guide popup posted from onResume appears instead.
		if (prefs.getBoolean("SaleGuide", false))
			showLoading("数据加载中...");

		loadData();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked here, only that data is present. The result is comma separated
		// and its first part becomes siteId, so "12,North" gives siteId "12".
		if (requestCode == 1 && data != null) {
			Bundle bundle = data.getExtras();
			String result = bundle.getString("result");

			this.pageIndex = 1;
			repreList.clear();
			listAdapter.notifyDataSetChanged();

			String[] infos = result.split(",");
			siteId = infos[0];

			showLoading("数据加载中...");
			loadData();
		} else if (requestCode == 2 && resultCode == RESULT_OK) {
			// 添加或编辑成功时重新加载数据
			this.pageIndex = 1;
			repreList.clear();
			listAdapter.notifyDataSetChanged();

			showLoading("数据加载中...");
			loadData();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_sales_repres_list);

		setRightMenu(R.layout.include_clerkmanage_menu);

		initViews();
		initListeners();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// This check runs on every resume, so the guide is posted again each time the screen
		// returns while the preference stays false. The 100 ms delay shows the popup after the
		// current resume work.
		if (!prefs.getBoolean("SaleGuide", false))
			handler.postDelayed(new ClerkGuideRunnable(this), 100);
	}

	@OnClick({ R.id.sale_repres_list_all_item, R.id.sale_repres_list_run_item, R.id.sale_repres_list_stop_item, R.id.filter_view, R.id.add_view })
	public void viewOnClick(View view) {
		switch (view.getId()) {
		case R.id.sale_repres_list_all_item:// 全部
			// The chosen tab gets the dark background and light text, and the other two go back to
			// the selector. The list reloads only when the filter value actually changes.
			allItem.setBackgroundColor(Color.parseColor("#6a1226"));
			allItem.setTextColor(Color.parseColor("#f6c79e"));

			runItem.setBackgroundResource(R.drawable.item_red_bg_selector);
			runItem.setTextColor(Color.parseColor("#6a1226"));

			stopItem.setBackgroundResource(R.drawable.item_red_bg_selector);
			stopItem.setTextColor(Color.parseColor("#6a1226"));

			if (!"".equals(statusFilter)) {
				statusFilter = "";

				pageIndex = 1;
				repreList.clear();
				listAdapter.notifyDataSetChanged();

				showLoading("数据加载中...");
				loadData();
			}

			break;
		case R.id.sale_repres_list_run_item:// 正常
			runItem.setBackgroundColor(Color.parseColor("#6a1226"));
			runItem.setTextColor(Color.parseColor("#f6c79e"));

			allItem.setBackgroundResource(R.drawable.item_red_bg_selector);
			allItem.setTextColor(Color.parseColor("#6a1226"));

			stopItem.setBackgroundResource(R.drawable.item_red_bg_selector);
			stopItem.setTextColor(Color.parseColor("#6a1226"));

			if (!"1".equals(statusFilter)) {
				statusFilter = "1";
				pageIndex = 1;
				repreList.clear();
				listAdapter.notifyDataSetChanged();

				showLoading("数据加载中...");
				loadData();
			}

			break;
		case R.id.sale_repres_list_stop_item:// 停止
			stopItem.setBackgroundColor(Color.parseColor("#6a1226"));
			stopItem.setTextColor(Color.parseColor("#f6c79e"));

			allItem.setBackgroundResource(R.drawable.item_red_bg_selector);
			allItem.setTextColor(Color.parseColor("#6a1226"));

			runItem.setBackgroundResource(R.drawable.item_red_bg_selector);
			runItem.setTextColor(Color.parseColor("#6a1226"));

			if (!"0".equals(statusFilter)) {
				statusFilter = "0";

				pageIndex = 1;
				repreList.clear();
				listAdapter.notifyDataSetChanged();

				showLoading("数据加载中...");
				loadData();
			}

			break;
		case R.id.filter_view:// 过滤
			startPageForResult(SalePointActivity.class, null, 1);
			break;
		case R.id.add_view:// 添加业务员
			// Adding uses code 2 like editing, so both results share the same reload branch.
			startPageForResult(ClerkRepreInfoActivity.class, null , 2);
			break;
		}
	}
}

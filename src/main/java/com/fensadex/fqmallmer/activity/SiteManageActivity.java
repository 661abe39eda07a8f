/*
 * Shows a paged, pull-to-refresh list of sites that a search query and three status tabs can
 * narrow. Each filter change clears siteList, resets page to 1 and calls loadSites, which hands
 * the work to SiteListTask. keyword, statusFilter and page are package-visible fields, so the task
 * and listener classes in this package can reach them. Tapping a row opens SiteListInfoActivity
 * for that site.
 */
package com.fensadex.fqmallmer.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.adapter.SiteListAdapter;
import com.fensadex.fqmallmer.base.BaseListActivity;
import com.fensadex.fqmallmer.entity.data.SiteListData;
import com.fensadex.fqmallmer.weiget.OnFooterRefreshListener;
import com.fensadex.fqmallmer.weiget.OnHeaderRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

public class SiteManageActivity extends BaseListActivity {

	@ViewInject(R.id.main_pull_refresh_view)
	PullToRefreshView refreshView;

	@ViewInject(R.id.site_list_search_view)
	SearchView searchView;
	/** 所有 */
	@ViewInject(R.id.site_list_all_item)
	private TextView allItem = null;
	/** 运行中 */
	@ViewInject(R.id.site_list_run_item)
	private TextView runItem = null;
	/** 等待中 */
	@ViewInject(R.id.site_list_wait_item)
	private TextView waitItem = null;

	List<SiteListData> siteList;
	int page = 1;
	String keyword = "";
	/**
	 * Empty means all sites, "1" the running tab and "0" the waiting tab, as set in viewOnClick.
	 */
	String statusFilter = "";
	private boolean loading = false;

	private OnHeaderRefreshListener headerRefreshListener = new SiteManageHeaderRefreshListener(
			this);
	private OnFooterRefreshListener footerRefreshListener = new SiteManageFooterRefreshListener(
			this);

	private SearchView.OnQueryTextListener queryTextListener = new SiteQueryListener(this);

	final void loadSites() {
		executeTask(new SiteListTask(this));
	}

	protected void initViews() {
		ViewUtils.inject(this);
	}

	@Override
	protected void onItemClicked(View view, int position) {
		// Positions past the end of the loaded list are ignored.
		if (position < siteList.size()) {
			SiteListData siteData = siteList.get(position);
			Bundle bundle = new Bundle();
			// The key siteData must match the one SiteListInfoActivity reads from its intent.
			bundle.putSerializable("siteData", siteData);
			startPage(SiteListInfoActivity.class, bundle);
		}
	}

	protected void initListeners() {
		searchView.setOnQueryTextListener(queryTextListener);
		refreshView.setOnHeaderRefreshListener(headerRefreshListener);
		refreshView.setOnFooterRefreshListener(footerRefreshListener);
	}

	protected void initData() {
		titleView.setText("门店管理");
		refreshView.loadMoreEnabled = true;
		refreshView.setVisibility(View.VISIBLE);
		searchView.setIconifiedByDefault(false);
		searchView.setSubmitButtonEnabled(true);
		siteList = new ArrayList<SiteListData>();
		// listAdapter is the field inherited from the base class, which the tab handlers later use
		// for notifyDataSetChanged.
		listAdapter = new SiteListAdapter(this, siteList);
		listView.setAdapter(listAdapter);
		showLoading("数据加载中...");
		loadSites();
		refreshView.loadMoreEnabled = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_site_list);
		initViews();
		initListeners();
		initData();
	}

	/**
	 * The xUtils OnClick annotation binds all three tabs to this method, and the binding takes
	 * effect through the injection in initViews.
	 */
	@OnClick({ R.id.site_list_all_item, R.id.site_list_run_item,
			R.id.site_list_wait_item })
	public void viewOnClick(View v) {
		switch (v.getId()) {
		case R.id.site_list_all_item:
			// The selected tab gets the dark background with light text, and the other two go back
			// to the selector drawable with dark text.
			allItem.setBackgroundColor(Color.parseColor("#6a1226"));
			allItem.setTextColor(Color.parseColor("#f6c79e"));

			runItem.setBackgroundResource(R.drawable.item_red_bg_selector);
			runItem.setTextColor(Color.parseColor("#6a1226"));
			waitItem.setBackgroundResource(R.drawable.item_red_bg_selector);
			waitItem.setTextColor(Color.parseColor("#6a1226"));
			// A reload runs only when the filter actually changes. For example, tapping the
			// running tab twice repaints it twice but sends one request.
			if (!statusFilter.equals("")) {
				siteList.clear();
				// Notifying right after clear empties the screen while the new page loads.
				listAdapter.notifyDataSetChanged();
				statusFilter = "";
				this.page = 1;
				showLoading("数据加载中...");
				loadSites();
			}
			break;
		case R.id.site_list_run_item:
			runItem.setBackgroundColor(Color.parseColor("#6a1226"));
			runItem.setTextColor(Color.parseColor("#f6c79e"));

			waitItem.setBackgroundResource(R.drawable.item_red_bg_selector);
			waitItem.setTextColor(Color.parseColor("#6a1226"));
			allItem.setBackgroundResource(R.drawable.item_red_bg_selector);
			allItem.setTextColor(Color.parseColor("#6a1226"));
			if (!statusFilter.equals("1")) {
				siteList.clear();
				listAdapter.notifyDataSetChanged();
				statusFilter = "1";
				this.page = 1;
				showLoading("数据加载中...");
				loadSites();
			}
			break;
		case R.id.site_list_wait_item:
			waitItem.setBackgroundColor(Color.parseColor("#6a1226"));
			waitItem.setTextColor(Color.parseColor("#f6c79e"));

			runItem.setBackgroundResource(R.drawable.item_red_bg_selector);
			runItem.setTextColor(Color.parseColor("#6a1226"));
			allItem.setBackgroundResource(R.drawable.item_red_bg_selector);
			allItem.setTextColor(Color.parseColor("#6a1226"));
			if (!statusFilter.equals("0")) {
				siteList.clear();
				listAdapter.notifyDataSetChanged();
				statusFilter = "0";
				this.page = 1;
				showLoading("数据加载中...");
				loadSites();
			}
			break;

		default:
			break;
		}
	}
}

/*
 * Shows a pull-to-refresh, paged list of sales records, with a search screen that narrows the
 * list. onCreate calls initViews, initListeners and initData in that order, because injection must
 * fill refreshView before the listeners and data setup use it. Each load is handed to
 * LoadSalesListTask through loadSales. A search result stores the new criteria in searchTemp,
 * resets page and the list, and loads again.
 */
package com.fensadex.fqmallmer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.adapter.SalesListAdapter;
import com.fensadex.fqmallmer.base.BaseListActivity;
import com.fensadex.fqmallmer.entity.data.SalesListData;
import com.fensadex.fqmallmer.entity.data.SalesListSearchTemp;
import com.fensadex.fqmallmer.weiget.OnFooterRefreshListener;
import com.fensadex.fqmallmer.weiget.OnHeaderRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class SalesManageActivity extends BaseListActivity {

	@ViewInject(R.id.main_pull_refresh_view)
	PullToRefreshView refreshView;
	/**
	 * This same list is given to the adapter in initData, so clearing it and then calling
	 * notifyDataSetChanged empties the screen.
	 */
	ArrayList<SalesListData> salesList;
	int page = 1;
	SalesListAdapter adapter = null;
	/**
	 * Only results that come back with this request code are treated as search results.
	 */
	private int requestCode = 1;
	SalesListSearchTemp searchTemp = null;

	private OnHeaderRefreshListener headerRefreshListener = new SalesHeaderRefreshListener(
			this);
	private OnFooterRefreshListener footerRefreshListener = new SalesFooterRefreshListener(
			this);

	/**
	 * Synchronized on the activity instance, so concurrent callers submit their tasks one at a
	 * time.
	 */
	final synchronized void loadSales() {
		executeTask(new LoadSalesListTask(this));
	}

	protected void initViews() {
		ViewUtils.inject(this);
	}

	@Override
	protected void onItemClicked(View view, int position) {
		// Positions past the end of the loaded list are ignored.
		if (position < salesList.size()) {
			SalesListData salesListData = salesList.get(position);
			Intent infoIntent = new Intent(this, SaleListInfoActivity.class);
			infoIntent.putExtra("saleData", salesListData);
			startActivity(infoIntent);
		}
	}

	protected void initListeners() {
		refreshView.setOnHeaderRefreshListener(headerRefreshListener);
		refreshView.setOnFooterRefreshListener(footerRefreshListener);
	}

	protected void initData() {
		titleView.setText("销量管理");
		addImageView.setImageResource(R.drawable.search);
		addImageView.setOnClickListener(new SalesClickListener(this));
		salesList = new ArrayList<SalesListData>();
		refreshView.loadMoreEnabled = true;
		refreshView.setVisibility(View.VISIBLE);
		adapter = new SalesListAdapter(this, salesList);
		listView.setAdapter(adapter);
		showLoading("数据加载中...");
		loadSales();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// resultCode is not checked; a null intent leaves the current list and criteria as they
		// are.
		if (data != null
				&& requestCode == this.requestCode) {
			searchTemp = (SalesListSearchTemp) data
					.getSerializableExtra("result");
			// Page 1 is restored and the list emptied before loading, so the searched results
			// replace the old rows instead of being appended.
			page = 1;
			salesList.clear();
			adapter.notifyDataSetChanged();
			showLoading("数据加载中...");
			loadSales();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_sales_list);
		initViews();
		initListeners();
		initData();
	}
}

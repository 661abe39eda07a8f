/*
 * Store picker built on BaseListActivity. initData creates the list, the adapter and the paging
 * flag, then calls requestSites. That method posts the user name, the search text, the page
 * number, blank status and order conditions, and a new uuid to LoadSiteListTask. The query
 * listener and the header and footer refresh listeners each receive this activity and share
 * curPage, searchCondition and siteList with the task. Tapping a row returns the chosen store to
 * the caller through setResult and finishes.
 */
package com.fensadex.fqmallmer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.adapter.SiteNameAdapter;
import com.fensadex.fqmallmer.base.BaseListActivity;
import com.fensadex.fqmallmer.entity.data.SiteListData;
import com.fensadex.fqmallmer.weiget.OnFooterRefreshListener;
import com.fensadex.fqmallmer.weiget.OnHeaderRefreshListener;
import com.fensadex.fqmallmer.weiget.PullToRefreshView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;

/**
 * 门
 * 店
 * 选
 * 择
 * 操作类
 */
public class SalePointActivity extends BaseListActivity{

	/**
	 * 门店数据集合
	 * */
	List<SiteListData> siteList;
	
	/**
	 * Filled by ViewUtils.inject in initViews, as is refreshView.
	 */
	@ViewInject(R.id.sv_search_point)
	private SearchView searchView;
	
    @ViewInject(R.id.ptrv_sale_point)
    PullToRefreshView refreshView;
    
	/**
	 * 查询订单分页参数值
	 * */
	int       curPage = 1;
	
	/**
	 * 门店列表数据适配器
	 * */
	SiteNameAdapter siteAdapter;
	
	/**
	 * 查询条件
	 * */
	String searchCondition = "";	

	/**
	 * curPage and searchCondition are read when this runs; the first load sends page 1 and an
	 * empty search. Status and order conditions always go out as empty strings.
	 */
	final void requestSites(){
		   ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
	        addParam("userName", app.user.getUserName(), params);
	        addParam("saleSiteStatus", "" , params);
	        addParam("searchCondit", searchCondition, params);
	        addParam("orderCondit", "", params);
	        addParam("curPage",String.valueOf(curPage), params);
	        addParam("uuid", UUID.randomUUID().toString(), params);
	        executeTask(new LoadSiteListTask(this),params);
	}

	@Override
	protected void initViews() {
		ViewUtils.inject(this);
	}

	/**
	 * Initialized with the activity object, before onCreate, so it is ready when initListeners
	 * runs.
	 */
	private SearchView.OnQueryTextListener queryListener =  new SalePointQueryListener(this);
	
	 @Override
	 protected void onItemClicked(View view,int position) {
		 SiteListData siteData = siteList.get(position);
		 Intent result = new Intent();
		 result.putExtra("slData", siteData);
		 result.putExtra("result", siteData.getSiteId() + "," + siteData.getSiteSaleName());
		 this.setResult(RESULT_OK, result);
		 this.finish();
	 }

	/**
	 * 头部刷新响应事件
	 */
    private OnHeaderRefreshListener headerRefreshListener = new SalePointHeaderRefreshListener(this);
    
	/**
	 * 页脚刷新响应事件
	 */
	private OnFooterRefreshListener footerRefreshListener = new SalePointFooterRefreshListener(this);


	@Override
	protected void initListeners() {
		searchView.setOnQueryTextListener(queryListener);
        refreshView.setOnHeaderRefreshListener(headerRefreshListener);
        refreshView.setOnFooterRefreshListener(footerRefreshListener);		
		// The submit button is hidden, leaving the keyboard's search action and text changes to
		// the query listener.
		searchView.setSubmitButtonEnabled(false);	
	}

	@Override
	protected void initData() {
		titleView.setText("门店");
		siteList = new ArrayList<SiteListData>();
		siteAdapter = new SiteNameAdapter(app,SalePointActivity.this, siteList);
		// Footer paging is enabled before the first request.
		refreshView.loadMoreEnabled = true;
		// listView comes from BaseListActivity, whose row clicks reach onItemClicked.
		listView.setAdapter(siteAdapter);	
        requestSites();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_sale_point);
		initViews();
		initListeners();
		initData();
	}

}

/*
 * Product picker grid with pull-to-refresh paging. initData creates the list and adapter, shows a
 * loading indicator and calls requestProducts. That method sends the user name, the current page
 * number and a random uuid to LoadProductListTask. The header and footer refresh listeners and the
 * item click listener are each built with this activity. They share curPage and productList with
 * the task for refresh, next-page loads and selection.
 */
package com.fensadex.fqmallmer.activity;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.GridView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.adapter.CheckProductAdapter;
import com.fensadex.fqmallmer.base.BaseActivity;
import com.fensadex.fqmallmer.entity.data.CheckProductListData;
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
 * 选
 * 择
 * 商
 * 品
 * 订
 * 单
 */
public class OptProductOrderActivity extends BaseActivity {
	
	/**
	 * 商品视图组件
	 * */
	@ViewInject(R.id.gv_products)
	private GridView productGrid;
	
    /**
     * Filled by ViewUtils.inject in initViews, so it is null until then.
     */
    @ViewInject(R.id.ptrv_products)
    PullToRefreshView refreshView;
	
	/**
	 * 商品数据集合
	 * */
	List<CheckProductListData> productList;
	
	/**
	 * 查询订单分页参数值
	 * */
	int curPage = 1;
	
	/**
	 * 商品列表数据适配器
	 * */
	CheckProductAdapter productAdapter;

	/**
	 * curPage is read when this runs, so callers set the page before calling. Every request gets a
	 * new random uuid.
	 */
	final void requestProducts(){
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        addNameValueParam("userName", app.user.getUserName(), params);
        addNameValueParam("curPage",String.valueOf(curPage), params);
        addNameValueParam("uuid", UUID.randomUUID().toString(), params);
        executeTaskWithParams(new LoadProductListTask(this),params);
	}
	
	@Override
	protected void initViews() {
		ViewUtils.inject(this);
	}

	/**
	 * The three listener fields are set when the activity object is constructed, before onCreate,
	 * so they are non-null by the time this runs.
	 */
	@Override
	protected void initListeners() {
        // Enables footer pulls, which reach footerRefreshListener for the next page.
        refreshView.loadMoreEnabled = true;
        refreshView.setOnHeaderRefreshListener(headerRefreshListener);
        refreshView.setOnFooterRefreshListener(footerRefreshListener);	
        productGrid.setOnItemClickListener(itemClickListener);
	}

	@Override
	protected void initData() {
		titleText.setText("选择商品");
		// The list must exist before the adapter is constructed with it.
		productList = new ArrayList<CheckProductListData>();
		productAdapter =  new CheckProductAdapter(OptProductOrderActivity.this, productList);
		productGrid.setAdapter(productAdapter);
		// The loading indicator is shown before the first request goes out.
		showLoading("数据加载中...");
		requestProducts();
	}

	/**
	 * 项单击事件处理对象
	 */
	private AdapterView.OnItemClickListener itemClickListener =  new ProductItemClickListener(this);  

	/**
	 * 头部刷新响应事件
	 */
    private OnHeaderRefreshListener headerRefreshListener = new ProductHeaderRefreshListener(this);
    
	/**
	 * 页脚刷新响应事件
	 */
	private OnFooterRefreshListener footerRefreshListener = new ProductFooterRefreshListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentLayout(R.layout.activity_opt_product_order);
		initViews();
		initListeners();
		initData();
	}
}

/*
 * Shows a merchant's own shop page: the supplier header, a paged and sortable product list, and
 * links to settings, preview, share and copy. onCreate injects the views, binds the listeners,
 * then builds the adapter over the shared products list and requests supplier info through
 * MMallSupplierTask. loadProducts sends the current page, the search keyword and both sort keys to
 * MMallProductsTask. Every full reload (a sort click, or result code 12) first sets curPage back
 * to 1 and clears the list. The listener, receiver and task objects are each built with this
 * activity, so they can reach its package-visible fields such as curPage, products, noMoreProducts
 * and supplier.
 */
package com.fensadex.fqmallmer.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.adapter.ProductListAdapter;
import com.fensadex.fqmallmer.base.BaseActivity;
import com.fensadex.fqmallmer.entity.data.Products;
import com.fensadex.fqmallmer.entity.data.SupplierEntity;
import com.fensadex.fqmallmer.share.CopyPopup;
import com.fensadex.fqmallmer.share.SharePopup;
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
 * 
 * 商户主页面
 */
public class MMallActivity extends BaseActivity {

	/**
	 * Wraps the same products list instance, so the screen shows list changes only after
	 * notifyDataSetChanged.
	 */
	ProductListAdapter adapter;
	List<Products> products;
	SupplierEntity supplier;
	/**
	 * 1-based page number sent as "curPage"; it returns to 1 whenever the list is cleared for a
	 * fresh query.
	 */
	int curPage = 1;
	@ViewInject(R.id.edt_search)
	private EditText searchEdit;

	@ViewInject(R.id.imgv_mlog)
	ImageView logoImage;
	@ViewInject(R.id.tv_cname)
	TextView companyNameText;
	@ViewInject(R.id.tv_website)
	TextView websiteText;

	/**
	 * Sent as "orderMark" and "orderStock"; both start with their DOWN value until the user
	 * toggles a sort header.
	 */
	private String sortByAddedTime = "SJDOWN";// 按时间上下排序参数
	private String sortBySales = "XLDOWN";// 按销量上下排序参数

	SharePopup shareHelper;
	CopyPopup copyHelper;

	/**
	 * Set back to false whenever the list restarts from page 1 on result code 12.
	 */
	boolean noMoreProducts = false;

	/**
	 * 加载商品列表
	 */
	final void loadProducts() {

		// Read at call time, so each request uses the box's current text; an empty box sends an
		// empty string as "searchCondit".
		String keyword = searchEdit.getText().toString();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		addNameValueParam("userName", app.user.getUserName(), params);
		addNameValueParam("curPage", curPage + "", params);
		addNameValueParam("searchCondit", keyword, params);
		addNameValueParam("orderMark", sortByAddedTime, params);
		addNameValueParam("orderStock", sortBySales, params);
		// A new random value is made for every request, so no two requests carry the same uuid.
		addNameValueParam("uuid", UUID.randomUUID().toString(), params);
		executeTaskWithParams(new MMallProductsTask(this), params);

	}

	private OnClickListener clickListener = new MMallClickListener(this);

	private OnHeaderRefreshListener headerRefreshListener = new MMallRefreshListener(this);

	private OnFooterRefreshListener footerRefreshListener = new MMallLoadMoreListener(this);

	public void loadSupplierInfo() {
		executeTask(new MMallSupplierTask(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 returns the deleted product; only the first entry with the same id is
		// removed, and nothing changes if no id matches.
		if (resultCode == RESULT_OK && requestCode == 0) {
			Products product = (Products) data.getSerializableExtra("deleteProduct");
			for (Products pr : products) {
				if (pr.getId().equals(product.getId())) {
					products.remove(pr);
					// Leaving the loop right after remove is needed, because continuing a for-each
					// over a modified ArrayList throws ConcurrentModificationException.
					break;
				}
			}
			adapter.notifyDataSetChanged();
			emptyView.setVisibility(products.size() <= 0 ? View.VISIBLE : View.GONE);

		}
		// Checked regardless of request code, so any screen that returns 12 (such as the add
		// screen opened with code 2) reloads the list from page 1.
		if (resultCode == 12) {
			noMoreProducts = false;
			curPage = 1;
			products.clear();
			adapter.notifyDataSetChanged();
			loadProducts();
		}

	}
	/**
	 * 注入控件
	 */
	protected void initViews() {
		ViewUtils.inject(this);
	}
	/**
	 * 绑定监听事件
	 */
	protected void initListeners() {
		refreshView.setOnHeaderRefreshListener(headerRefreshListener);
		refreshView.setOnFooterRefreshListener(footerRefreshListener);
		emptyView.setOnClickListener(clickListener);
		searchEdit.setOnEditorActionListener(new MMallEditorActionListener(this));
	}
	/**
	 * 初始化数据
	 */
	protected void initData() {
		titleText.setText("我的嗨店");
		addButton.setVisibility(View.VISIBLE);
		// The list must exist before the adapter is built, because the adapter keeps this same
		// instance.
		products = new ArrayList<Products>();
		adapter = new ProductListAdapter(app, this, products, clickListener);
		productList.setAdapter(adapter);
		// Visible at start, before any product has loaded.
		emptyView.setVisibility(View.VISIBLE);
		logoImage.setImageBitmap(app.logoBitmap);
		shareHelper = new SharePopup(app, this);
		copyHelper = new CopyPopup(this);
		// Runs last, after every view the results may touch has been set up.
		loadSupplierInfo();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_mmail);
		// Views must be injected before initListeners and initData, because both use the injected
		// fields.
		initViews();
		initListeners();
		initData();

	}

	/**
	 * 接收广播更新M店设置页面信息
	 */
	BroadcastReceiver settingsReceiver = new MMallBroadcastReceiver(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(settingsReceiver);
	}

	@Override
	protected void onStart() {
		super.onStart();
		IntentFilter filter = new IntentFilter();
		// Only these three actions reach settingsReceiver.
		filter.addAction("com.mMallSetting.MMall.Name");
		filter.addAction("com.mMallSetting.MMall.logo");
		filter.addAction("com.mMallSetting.MMall.head");
		registerReceiver(settingsReceiver, filter);
	}

	@SuppressWarnings("deprecation")
	public void viewOnclick(View v) {
		// A fresh Bundle per click, so extras from one navigation never carry into another.
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		// 添加商品
		case R.id.imgv_add:
			bundle.putString("OperatingProduct", "addProduct");
			bundle.putSerializable("suppEntity", supplier);
			// supplier may still be null here, because unlike settings and preview this case does
			// not check it.
			navigateForResult(MOperatingProductActivity.class, bundle, 2);
			break;
		// 设置哥店
		case R.id.rlout_mmail:
			if (supplier != null) {
				bundle.putSerializable("suppEntity", supplier);
				navigateTo(MMallSettingActivity.class, bundle);
			} else {
				showToast("请重新加载数据。。。");
			}

			break;
		// M店预览
		case R.id.llout_preview:
			// As for settings, the preview needs the supplier, so it is refused while still null.
			if (supplier != null) {
				String url = supplier.getFenqimallUrl();
				bundle.putString("webTitle", "商户预览");
				bundle.putString("webUrl", url);
				navigateTo(WebActivity.class, bundle);
			} else {
				showToast("请重新加载数据。。。");
			}
			break;
		// 分享
		case R.id.llout_share:
			// The share and copy popups receive supplier as it is, even before it has loaded.
			shareHelper.fillShareData(supplier);
			shareHelper.show(v);
			break;
		// 复制链接
		case R.id.llout_copylink:
			copyHelper.fillCopyData(supplier);
			copyHelper.showAt(v);
			break;
		// 点击添加时间排序
		case R.id.llout_added_time:
			ViewGroup llout = (ViewGroup) v;
			// The tag holds the current direction; a null tag (first click) counts as "orderDown".
			// Example: null becomes "orderUp" and "SJUP", and the next click gives "orderDown" and
			// "SJDOWN".
			String sort = (String) v.getTag();

			// Child 0 must be the label and child 1 the arrow icon, or these casts fail.
			TextView txtview = (TextView) llout.getChildAt(0);
			txtview.setTextColor(Color.RED);

			if (sort == null || "orderDown".equals(sort)) {
				ImageView imgv = (ImageView) llout.getChildAt(1);
				imgv.setImageResource(R.drawable.data_order_up);
				v.setTag("orderUp");
				sortByAddedTime = "SJUP";
			} else {
				ImageView imgv = (ImageView) llout.getChildAt(1);
				imgv.setImageResource(R.drawable.data_order_down);
				v.setTag("orderDown");
				sortByAddedTime = "SJDOWN";
			}
			showLoading("数据加载中....");
			// The new order applies from the first page, so paging and the old rows are reset
			// before reloading.
			curPage = 1;
			products.clear();
			adapter.notifyDataSetChanged();
			loadProducts();
			break;
		// 点击销量排序
		case R.id.llout_sales_number:
			ViewGroup llout2 = (ViewGroup) v;
			String sort2 = (String) v.getTag();
			TextView txtview2 = (TextView) llout2.getChildAt(0);
			txtview2.setTextColor(Color.RED);
			// Same toggle as the time header, switching between "XLUP" and "XLDOWN".
			if (sort2 == null || "orderDown".equals(sort2)) {
				ImageView imgv2 = (ImageView) llout2.getChildAt(1);
				imgv2.setImageResource(R.drawable.data_order_up);
				v.setTag("orderUp");
				sortBySales = "XLUP";
			} else {
				ImageView imgv2 = (ImageView) llout2.getChildAt(1);
				imgv2.setImageResource(R.drawable.data_order_down);
				v.setTag("orderDown");
				sortBySales = "XLDOWN";
			}
			showLoading("数据加载中....");
			curPage = 1;
			products.clear();
			adapter.notifyDataSetChanged();
			loadProducts();
			break;

		case R.id.llout_hid_show_supp:
			ViewGroup llout3 = (ViewGroup) v;
			ImageView imgv = (ImageView) llout3.getChildAt(0);
			// Toggles the supplier description; the arrow shows down while it is visible and up
			// while it is hidden.
			if (View.GONE == suppDescLayout.getVisibility()) {
				suppDescLayout.setVisibility(View.VISIBLE);
				imgv.setImageResource(R.drawable.data_order_down);
			} else {
				suppDescLayout.setVisibility(View.GONE);
				imgv.setImageResource(R.drawable.data_order_up);
			}
			break;

		}
	}

	/**
	 * Although declared last, these fields are filled by ViewUtils.inject in initViews like the
	 * ones above.
	 */
	@ViewInject(R.id.llout_supp_des)
	private LinearLayout suppDescLayout;
	@ViewInject(R.id.rtf_view)
	PullToRefreshView refreshView;
	@ViewInject(R.id.lv_products)
	private ListView productList;
	@ViewInject(R.id.incude_empty_view)
	View emptyView;

};

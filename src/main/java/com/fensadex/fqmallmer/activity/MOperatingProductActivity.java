/*
 * Hosts ProductEditFragment for adding or editing one product. initData sets the title, shows the
 * "完成" button, reads the supplier and starts LoadProductTask. showEditFragment uses the
 * "OperatingProduct" extra to pick edit mode (with the "mproduct" product) or add mode (with a
 * null product), and passes mainEntityList to the fragment. The "完成" button uses
 * MoreClickListener, and submitProduct runs SaveProductTask only once params has been filled.
 */
package com.fensadex.fqmallmer.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseActivity;
import com.fensadex.fqmallmer.entity.data.MerProductPicEntity;
import com.fensadex.fqmallmer.entity.data.ProductMainEntity;
import com.fensadex.fqmallmer.entity.data.Products;
import com.fensadex.fqmallmer.entity.data.SupplierEntity;
import com.fensadex.fqmallmer.fragment.ProductEditFragment;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * 添加或编辑商品
 */
public class MOperatingProductActivity extends BaseActivity {

	SupplierEntity supplier;
	/**
	 * 第一步商品主页
	 */

	ProductEditFragment editFragment;
	/**
	 * 上传图片文件名 CPLS_n 中最后用过的序号
	 */
	int picSuffix = 1;
	private FragmentManager fragmentManager;
	/**
	 * 提交参数
	 */
	List<BasicNameValuePair> params;
	/** 图片列表 */
	List<MerProductPicEntity> picList;
	/** 类别列表 */
	List<ProductMainEntity> mainEntityList;
	/**
	 * 显示或切换主页面fragment
	 */
	final void showEditFragment() {
		fragmentManager = getFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		String operation = getIntent().getStringExtra("OperatingProduct");
		Products product = null;
		// Must match the caller's extra exactly; MMallActivity sends "addProduct", which takes the
		// add branch with a null product.
		if ("editeProduct".equals(operation)) {
			product = (Products) getIntent().getSerializableExtra("mproduct");
			titleText.setText("编辑商品");
		} else {
			titleText.setText("添加商品");
		}

		editFragment = ProductEditFragment.newInstance(this, product);
		// The fragment gets whatever mainEntityList holds at this moment, which may still be null.
		editFragment.setProductList(mainEntityList);
		transaction.replace(R.id.flout_content, editFragment);
		transaction.commit();
	}

	/**
	 * 提交商品参数
	 */
	final void submitProduct() {
		// With no params built yet there is nothing to submit, so the call does nothing.
		if (params != null) {
			executeTask(new SaveProductTask(this));
		}

	}
	/**
	 * 更多监听
	 */
	private OnClickListener submitListener = new MoreClickListener(this);

	protected void initViews() {
	}
	/**
	 * 绑定监听事件
	 */
	protected void initListeners() {
		moreText.setOnClickListener(submitListener);
	}
	/**
	 * 初始化数据
	 */
	protected void initData() {
		titleText.setText("商品操作");
		moreText.setVisibility(View.VISIBLE);
		moreText.setText("完成");
		supplier = (SupplierEntity) this.getIntent().getSerializableExtra("suppEntity");
		// The loading task receives this activity, so it can reach the supplier read just above.
		executeTask(new LoadProductTask(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_product_operating);
		initViews();
		initListeners();
		initData();

	}
}

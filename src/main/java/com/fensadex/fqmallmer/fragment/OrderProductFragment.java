/*
 * One step of an order flow in which the user picks a product and a sale point ("focus") through
 * two child activities. Each choice comes back in onActivityResult, where it is shown on screen
 * and written into the shared CreateAppTempData. The next-step button hands that same object to
 * the OnStepChangedListener for STEP3, but only after both a hyProId and a siteId are present.
 * newInstance must be used, because the click and result handlers dereference tempData and
 * flowListener.
 */
package com.fensadex.fqmallmer.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensadex.fqmallmer.OnStepChangedListener;
import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.activity.OptProductOrderActivity;
import com.fensadex.fqmallmer.activity.SalePointActivity;
import com.fensadex.fqmallmer.base.BaseFragment;
import com.fensadex.fqmallmer.entity.data.CheckProductListData;
import com.fensadex.fqmallmer.entity.data.CreateAppTempData;
import com.fensadex.fqmallmer.entity.data.SiteListData;
import com.fensadex.fqmallmer.until.Constants;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 新增product基本信息、选择商品详细信息<br>
 * 
 */
@SuppressLint("ValidFragment")
public class OrderProductFragment extends BaseFragment {

	@ViewInject(R.id.tv_order_focus)
	private TextView focusText;
	@ViewInject(R.id.tv_order_product_choose)
	private TextView chooseProductText;
	/** -----------总价格行---------- */
	@ViewInject(R.id.rlyot_total_price)
	private RelativeLayout totalPriceLayout;
	@ViewInject(R.id.tv_price_sum)
	private TextView totalPriceText;

	/**
	 * Shared with the other steps through the listener. This fragment fills it in rather than
	 * copying it.
	 */
	private CreateAppTempData tempData;
	private OnStepChangedListener flowListener;

	public OrderProductFragment(Context context) {
		super(context);
	}

	/**
	 * The only place tempData and flowListener are set, so a fragment built with the plain
	 * constructor fails on its first click.
	 */
	public static OrderProductFragment newInstance(Context context,
			OnStepChangedListener listener, CreateAppTempData data) {
		OrderProductFragment fragment = new OrderProductFragment(context);
		fragment.tempData = data;
		fragment.flowListener = listener;
		return fragment;
	}

	/**
	 * Bound by xUtils during ViewUtils.inject, so these clicks work only after injectViews has
	 * run.
	 */
	@OnClick({ R.id.btn_net_step, R.id.tv_order_focus,
			R.id.tv_order_product_choose })
	private void viewOnClick(View view) {
		switch (view.getId()) {
		// The product check comes before the site check, so with both missing only the product
		// toast is shown.
		case R.id.btn_net_step:// 下一步
			if (tempData.getHyProId() == null
					|| tempData.getHyProId().length() <= 0) {
				showToast("请选择商品信息");
				return;
			}
			if (tempData.getSiteId() == null
					|| tempData.getSiteId().length() <= 0) {
				showToast("请选择焦点信息");
				return;
			}
			flowListener.onStepChanged(Constants.OrderStep.STEP3, tempData);
			break;

		case R.id.tv_order_focus:// 选择焦点
			showToast("选择焦点");
			// Request code 2 is matched in onActivityResult to read a SiteListData.
			startPage(SalePointActivity.class, 2);
			break;
		case R.id.tv_order_product_choose:// 选择商品
			showToast("选择商品");
			// Request code 1 is matched in onActivityResult to read a CheckProductListData.
			startPage(OptProductOrderActivity.class, 1);
			break;
		default:
			break;
		}
	}

	/**
	 * 填充视图
	 */
	protected void inflateView(LayoutInflater layoutInflater, ViewGroup container) {
		// Inflated without a parent. The layout is attached by whoever adds the fragment.
		rootView = layoutInflater.inflate(R.layout.fragm_order_product_add,
				null);
	}

	protected void injectViews() {
		ViewUtils.inject(this, rootView);
	}

	protected void initListeners() {
	}

	/**
	 * Handles any result that carries data, whatever resultCode is. A null Intent, for example a
	 * cancelled pick, leaves the screen and tempData unchanged.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			if (requestCode == 2) {
				SiteListData siteInfo = (SiteListData) data
						.getSerializableExtra("slData");
				// Shows the sale name but stores only the site id, which the next-step check
				// reads.
				focusText.setText(siteInfo.getSiteSaleName());
				tempData.setSiteId(siteInfo.getSiteId());
			}
			if (requestCode == 1) {
				CheckProductListData productInfo = (CheckProductListData) data
						.getSerializableExtra("cplData");
				String proId = productInfo.getProId();
				String productName = productInfo.getProName();
				String totalFee = productInfo.getProPrice();
				String hyProId = productInfo.getHyProId();
				chooseProductText.setText(productName);
				// The price is shown with a yen sign, and the hidden total row appears on the
				// first product pick. For example, a proPrice of "25.00" shows "￥25.00".
				totalPriceText.setText("￥" + totalFee);
				totalPriceLayout.setVisibility(View.VISIBLE);
				tempData.setProName(productName);
				tempData.setProPrice(totalFee);
				tempData.setMerProId(proId);
				tempData.setHyProId(hyProId);
				// Besides the displayed fields, the supplier and industry code are copied so later
				// steps receive them in tempData.
				tempData.setSupplierId(productInfo.getSupplierId());
				tempData.setIndustryCode(productInfo.getIndustryCode());
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflation must come before injection, because ViewUtils.inject looks the annotated views
		// up in rootView.
		super.onCreateView(inflater, container, savedInstanceState);
		inflateView(inflater, container);
		injectViews();
		initListeners();
		return rootView;
	}
}

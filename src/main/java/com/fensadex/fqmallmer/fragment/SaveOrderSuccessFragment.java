/*
 * Shows a saved order's summary: order number, product image and name, payment type, customer
 * details, and the amount, down payment, instalment count and monthly payment. newInstance stores
 * the CreateAppRes. onCreateView injects the views, and initData then copies the fields into them.
 * A null response leaves every view as laid out. The finish button opens OrderCreateEndActivity
 * and finishes the hosting activity.
 */
package com.fensadex.fqmallmer.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.activity.OrderCreateEndActivity;
import com.fensadex.fqmallmer.base.BaseFragment;
import com.fensadex.fqmallmer.entity.res.CreateAppRes;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 分带款确认页面
 */
@SuppressLint("ValidFragment")
public class SaveOrderSuccessFragment extends BaseFragment {

    @ViewInject(R.id.tv_order_number)
    private TextView orderNumberView;

    @ViewInject(R.id.imgv_proImg)
    private ImageView proImageView;
    @ViewInject(R.id.tv_appType)
    private TextView appTypeView;
    @ViewInject(R.id.tv_proName)
    private TextView proNameView;
    @ViewInject(R.id.tv_real_name)
    private TextView realNameView;
    @ViewInject(R.id.tv_phone)
    private TextView phoneView;
    @ViewInject(R.id.tv_name)
    private TextView userNameView;
    @ViewInject(R.id.tv_type)
    private TextView custTypeView;
    @ViewInject(R.id.tv_prosumprice)
    private TextView sumPriceView;
    @ViewInject(R.id.tv_fpayment)
    private TextView firstPayView;
    @ViewInject(R.id.tv_stagNum)
    private TextView stagNumView;
    @ViewInject(R.id.tv_msupply)
    private TextView monthPayView;

    /**
     * Saved-order response from newInstance; may be null.
     */
    private CreateAppRes orderInfo;

    public SaveOrderSuccessFragment(Context context) {
        super(context);
    }

    public static SaveOrderSuccessFragment newInstance(Context context, CreateAppRes res) {
        SaveOrderSuccessFragment fragment = new SaveOrderSuccessFragment(context);
        fragment.orderInfo = res;
        return fragment;
    }

    protected void inflateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragm_save_order_success, null);
        ViewUtils.inject(this, rootView); //注入view和事件
    }

    protected void initEvents() {

    }

    protected void initData() {
        if (orderInfo != null) {
            String proThumUrl = orderInfo.getProThumUrl();

            orderNumberView.setText(orderInfo.getAppPayNo());
            //显示图片
            app.aQuery.id(proImageView).image(proThumUrl, true, true, 0, R.drawable.add, null, AQuery.FADE_IN_NETWORK);

            appTypeView.setText(orderInfo.getPayTypeName());
            proNameView.setText(orderInfo.getProName());
            realNameView.setText(orderInfo.getRealName());
            phoneView.setText(orderInfo.getMobileNo());
            userNameView.setText(orderInfo.getUserName());
            custTypeView.setText(orderInfo.getCustTypeName());

            // Amounts get the yuan sign with no formatting; for example, an apply amount of 3000
            // shows as ￥3000.
            sumPriceView.setText("￥" + orderInfo.getApplyAmount());
            firstPayView.setText("￥" + orderInfo.getFirstAmount());
            // The instalment count gets the period suffix; for example, 12 shows as 12期.
            stagNumView.setText(orderInfo.getApplyPeriod() + "期");
            monthPayView.setText("￥" + orderInfo.getMonthPayment());
        }
    }

    /**
     * The order is saved: the end screen takes over and the wizard closes.
     */
    @OnClick(R.id.btn_order_finish)
    public void viewOnClick(View view) {
        startActivity(new Intent(activity, OrderCreateEndActivity.class));
        activity.finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Views must be injected before initData writes to them.
        inflateView(inflater, container); //初始化UI
        initEvents();                          //初始化UI事件

        initData();

        return rootView;
    }
}

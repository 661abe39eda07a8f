/*
 * Wizard page where the loan amount and instalment product for an order are chosen and the order
 * is submitted. initData uses the product price from the CreateAppTempData given to newInstance as
 * the starting loan amount, and builds the amount dialog, whose buttons go to
 * StagingAmountListener. That listener clears any earlier instalment choice. An instalment picked
 * in ProductPeriodsActivity comes back through onActivityResult, which stores the loan product and
 * runs StagingCalcTask to show the payments. submitOrder sends the temp data, loan amount and loan
 * product to CreateOrderTask.
 */
package com.fensadex.fqmallmer.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.OnStepChangedListener;
import com.fensadex.fqmallmer.activity.ProductPeriodsActivity;
import com.fensadex.fqmallmer.base.BaseFragment;
import com.fensadex.fqmallmer.base.InputDialog;
import com.fensadex.fqmallmer.entity.data.CheckStagNumListData;
import com.fensadex.fqmallmer.entity.data.CreateAppTempData;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.NameValuePair;

/**
 * 分期分案页面
 */
@SuppressLint("ValidFragment")
public class StagingOrderFragment extends BaseFragment {

    @ViewInject(R.id.tv_prodTotalprice)
    private TextView totalPriceView;

    /**
     * Package-visible, like the payment and loan views below, so StagingAmountListener and
     * StagingCalcTask can update them.
     */
    @ViewInject(R.id.tv_product_installments)
    TextView installmentsView;

    @ViewInject(R.id.tv_payment_ratio)
    private TextView paymentRatioView;

    @ViewInject(R.id.rlyout_payment)
    LinearLayout paymentLayout;

    @ViewInject(R.id.tv_staging_info_firstPay)
    TextView firstPayView;

    @ViewInject(R.id.tv_staging_info_monthPay)
    TextView monthPayView;

    @ViewInject(R.id.tv_Loan)
    TextView loanView;

    OnStepChangedListener flowListener;
    private CreateAppTempData tempData;
    /**
     * Empty until an instalment is chosen, and reset to empty whenever the loan amount changes.
     */
    String loanProduct = ""; // 贷款产品
    /**
     * Set only by a request-code 2 result in onActivityResult, and shown in the ratio label.
     */
    private String ratio = "";
    InputDialog amountDialog;
    /**
     * Loan amount as text; initData replaces this default with the product price.
     */
    String loanAmount = "0.00"; //贷款金额

    /**
     * One listener serves both dialog buttons and tells them apart by the which index.
     */
    private DialogInterface.OnClickListener amountListener = new StagingAmountListener(this);

    public static StagingOrderFragment newInstance(Context context, OnStepChangedListener listener, CreateAppTempData tempData) {
        StagingOrderFragment fragment = new StagingOrderFragment(context);
        fragment.tempData = tempData;
        fragment.flowListener = listener;
        return fragment;
    }

    public StagingOrderFragment(Context context) {
        super(context);
    }

    /**
     * The down-payment rate is always sent as "0". ".00" is stripped from the amount, so "2999.00"
     * is sent as "2999".
     */
    private void requestStagingCalc() {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        addParam("firstRate", "0", params); // 首付比例
        addParam("tranPrice", loanAmount.replace(".00", ""), params); // 借款金额
        addParam("loanProduct", this.loanProduct, params); // 贷款产品
        addParam("uuid", UUID.randomUUID().toString(), params);

        executeTask(new StagingCalcTask(this), params);
    }

    /**
     * Sends the order with the customer, product, store, loan amount and instalment product.
     */
    private void submitOrder() {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        addParam("custUsername", tempData.getCustUsername(), params);
        addParam("custType", tempData.getCustType(), params);
        addParam("merProId", tempData.getMerProId(), params);
        addParam("hyProId", tempData.getHyProId(), params);
        addParam("supplierId", tempData.getSupplierId(), params);
        addParam("siteId", tempData.getSiteId(), params);
        // Stripped the same way as in the calculation request, so both requests send the same
        // amount text.
        addParam("tranPrice", loanAmount.replace(".00", ""), params);
        addParam("loanProduct", this.loanProduct, params);
        addParam("uuid", UUID.randomUUID().toString(), params);

        executeTask(new CreateOrderTask(this), params);
    }

    /**
     * ViewUtils.inject in inflateView registers this method for these three ids.
     */
    @OnClick({R.id.tv_Loan, R.id.tv_product_installments, R.id.btn_submit_order})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_Loan:
                amountDialog.show();
                break;
            case R.id.tv_product_installments:
                Bundle bundle = new Bundle();
                // The temp data goes to ProductPeriodsActivity under "caTempData"; request code 1
                // routes its result in onActivityResult.
                bundle.putSerializable("caTempData", tempData);
                startPageForResult(ProductPeriodsActivity.class, bundle, 1);
                break;
            case R.id.btn_submit_order:
                submitOrder();
                break;
            default:
                break;
        }
    }

    protected void inflateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragm_staging_order, null);
        ViewUtils.inject(this, rootView); //注入view和事件
    }

    protected void initEvents() {
    }

    protected void initData() {
        // Requires tempData and its product price to be set, since both are dereferenced here; for
        // example, a price of "2999.00" becomes a loan amount of "2999".
        loanAmount = tempData.getProPrice().replace(".00", "");
        totalPriceView.setText("￥ " + loanAmount);

        amountDialog = new InputDialog(activity);
        amountDialog.setTitle("填写借款金额");
        amountDialog.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amountDialog.setCurrentDialog(amountDialog);
        // The dialog opens pre-filled with the product price.
        amountDialog.getEditText().setText(loanAmount);
        amountDialog.setFirstButton("确认", amountListener);
        amountDialog.setSecondButton("取消", amountListener);

        loanView.setText("借款金额          ￥" + loanAmount);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results with no data or not RESULT_OK are ignored, so cancelling the picker keeps the
        // earlier choice.
        if (data != null && resultCode == Activity.RESULT_OK) {
            // 选择期数返回
            if (1 == requestCode) {
                CheckStagNumListData csnlData = (CheckStagNumListData) data.getSerializableExtra("csnlData");

                String installments = csnlData.getInstallments();
                this.loanProduct = csnlData.getLoanProduct();

                installmentsView.setText(installments + "期");

                // Each new instalment choice triggers a fresh calculation with the current loan
                // amount.
                requestStagingCalc();
            }

            // 选择首付比例返回
            if (2 == requestCode) {
                // The ratio is shown without a trailing ".00"; for example, "30.00" becomes 30%.
                ratio = data.getExtras().getString("result");
                paymentRatioView.setText(ratio.replace(".00", "") + "%");
                requestStagingCalc();
            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Order matters: views are injected before initData writes to them and builds the dialog.
        inflateView(inflater, container); //初始化UI
        initEvents();                          //初始化UI事件
        initData();                           //初始化数据

        return rootView;
    }
}

/*
 * Shows the result of an account check in the order wizard: the CheckAccountRes given to
 * newInstance fills the labels, and the next button hands the customer type and user name on to
 * STEP2 through AccountVerifiedNextListener. newInstance must set account and flowListener before
 * the view is created. onCreateView inflates and injects the views, attaches the click listener,
 * and then reads account in initData. A null account shows only the failure heading and leaves the
 * other labels as laid out.
 */
package com.fensadex.fqmallmer.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.OnStepChangedListener;
import com.fensadex.fqmallmer.base.BaseFragment;
import com.fensadex.fqmallmer.entity.res.CheckAccountRes;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 账号验证通过页面
 */
@SuppressLint("ValidFragment")
public class AccountVerifiedFragment extends BaseFragment {

    @ViewInject(R.id.tv_topic)
    private TextView topicView;

    @ViewInject(R.id.tv_name)
    private TextView nameView;

    @ViewInject(R.id.tv_identity)
    private TextView identityView;

    @ViewInject(R.id.tv_phone)
    private TextView phoneView;

    @ViewInject(R.id.tv_status)
    private TextView statusView;

    @ViewInject(R.id.tv_amount_available)
    private TextView availableAmountView;

    @ViewInject(R.id.tv_legacy_order)
    private TextView legacyOrderView;

    @ViewInject(R.id.btn_next_step)
    private Button nextButton;

    /**
     * Receives the step change when the next button is clicked; set by newInstance.
     */
    OnStepChangedListener flowListener;
    /**
     * Verified account data; null means the check returned no account, and initData then shows the
     * failure heading.
     */
    CheckAccountRes account;

    public AccountVerifiedFragment(Context context) {
        super(context);
    }

    public static AccountVerifiedFragment newInstance(Context context, OnStepChangedListener listener, CheckAccountRes res) {
        AccountVerifiedFragment fragment = new AccountVerifiedFragment(context);

        fragment.flowListener = listener;
        fragment.account = res;
        return fragment;
    }

    protected void inflateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragm_success_verify_phone, null);
        ViewUtils.inject(this, rootView); //注入view和事件
    }

    protected void initEvents() {
        nextButton.setOnClickListener(new AccountVerifiedNextListener(this));
    }

    protected void initData() {
        if (account == null) {
            topicView.setText("账号号验证失败,账号不存在或手机号错误");
        } else {
            topicView.setText("恭喜您，账号验证成功");

            // A create-app flag of "0" greys out and disables the next button, so the wizard
            // cannot advance from this page for that account.
            if ("0".equals(account.getCreateAppFlag())) {
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.color.split_line_color);
            }

            nameView.setText(account.getUserName());
            identityView.setText(account.getCustTypeName());
            phoneView.setText(account.getMobileNo());
            // A status of "0" shows not activated; any other value, null included, shows
            // activated.
            statusView.setText("0".equals(account.getAcctStatus()) ? "未激活" : "已激活");
            availableAmountView.setText("￥ " + account.getUseAmount());
            // A finish flag of "0" shows none; any other value shows that an earlier order exists.
            legacyOrderView.setText("0".equals(account.getFinishFlag()) ? "无" : "有");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Injection must run before initEvents and initData, because both use the injected views.
        inflateView(inflater, container); // 初始化UI
        initEvents(); // 初始化UI事件

        initData();
        return rootView;
    }

}

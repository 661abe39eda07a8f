/*
 * Wizard step one for a returning customer: a code is sent to the customer's phone, and the phone
 * and code are then checked by the server. requestCode runs ExistingAccountSendCodeTask, which
 * starts the 30-second button countdown before sending and stops it if the send fails.
 * verifyAccount builds the check parameters and runs ExistingAccountVerifyTask, which moves the
 * wizard to STEP1_3 with the response on success. The countdown timer is created in initData, so
 * code requests depend on onCreateView having run. A third button switches to STEP1_1 without any
 * request.
 */
package com.fensadex.fqmallmer.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.OnStepChangedListener;
import com.fensadex.fqmallmer.base.BaseFragment;
import com.fensadex.fqmallmer.until.ButtonCountDownTimer;
import com.fensadex.fqmallmer.until.Constants;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.NameValuePair;

/**
 * 老用户适用（账号验证）页面。用于添加订单第一步
 */
@SuppressLint("ValidFragment")
public class ExistingAccountFragment extends BaseFragment {

    @ViewInject(R.id.edt_client_phone)
    private EditText phoneInput;

    @ViewInject(R.id.edt_verification_code)
    private EditText codeInput;

    @ViewInject(R.id.btn_getcode)
    private Button getCodeButton;

    /**
     * Built in initData around the get-code button; started and stopped by
     * ExistingAccountSendCodeTask.
     */
    ButtonCountDownTimer countDownTimer;
    /**
     * Set by newInstance; receives STEP1_1 from the create button and STEP1_3 from the verify
     * task.
     */
    OnStepChangedListener flowListener;

    public ExistingAccountFragment(Context context) {
        super(context);
    }

    public static ExistingAccountFragment newInstance(Context context, OnStepChangedListener listener) {
        ExistingAccountFragment fragment = new ExistingAccountFragment(context);

        fragment.flowListener = listener;
        return fragment;
    }

    /**
     * Only checks that the phone is not empty; the task builds the send parameters itself on its
     * background thread.
     */
    private void requestCode() {
        String phone = phoneInput.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号！");
        } else {
            executeTask(new ExistingAccountSendCodeTask(this), phone);
        }
    }

    /**
     * Checks the phone first, then the code, and shows a toast for the first empty field; nothing
     * is sent until both are filled.
     */
    private void verifyAccount() {
        String phone = phoneInput.getText().toString();
        String code = codeInput.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入正确的验证码");
        } else {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            // The user name comes from app.user, not from the form.
            addParam("userName", app.user.getUserName(), params);
            addParam("mobile", phone, params);
            addParam("userType", "OLDUSER", params); // 老用户
            addParam("validateCode", code, params);
            // A fresh random uuid is added on each call, so two verify taps send different uuid
            // values.
            addParam("uuid", UUID.randomUUID().toString(), params);

            executeTask(new ExistingAccountVerifyTask(this), params);
        }
    }

    protected void inflateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragm_verify_account, null);
        ViewUtils.inject(this, rootView); //注入view和事件
        // 设置进度条
        try {
            // The step label belongs to the hosting activity; if it is absent, the failure is
            // caught and printed, and inflation still completes.
            TextView textView = (TextView) activity.findViewById(R.id.tv_create_order_step1);
            textView.setText("  验证账号");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initEvents() {

    }

    protected void initData() {
        // The countdown runs 30 seconds in total with one-second ticks.
        countDownTimer = new ButtonCountDownTimer(30 * 1000L, 1000L, getCodeButton);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        inflateView(inflater, container); // 初始化UI
        initEvents(); // 初始化UI事件

        initData();

        return rootView;
    }

    /**
     * ViewUtils.inject in inflateView registers this method for these three ids.
     */
    @OnClick({R.id.btn_creatmall, R.id.btn_verify, R.id.btn_getcode})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_verify:
                verifyAccount();
                break;
            case R.id.btn_getcode:
                requestCode();
                break;
            case R.id.btn_creatmall:
                flowListener.onStepChanged(Constants.OrderStep.STEP1_1, null);
                break;
            default:
                break;
        }

    }
}

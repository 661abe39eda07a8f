/*
 * Wizard step one for a new customer: the user picks an identity type, enters phone, code, real
 * name and ID number, and submits them. The role dialog sets role and roleView through
 * IdentityRoleListener. Code requests run through NewAccountSendCodeTask. createAccount passes the
 * validated fields to CheckAccountTask. Here the countdown timer is created in initEvents, which
 * onCreateView calls after initData, so it exists once the view is built. A separate button
 * switches the wizard to STEP1_2.
 */
package com.fensadex.fqmallmer.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import com.fensadex.fqmallmer.entity.res.CheckAccountRes;
import com.fensadex.fqmallmer.until.ButtonCountDownTimer;
import com.fensadex.fqmallmer.until.Constants;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.NameValuePair;

/**
 * 新用户适用（验证手机号）页面。用于添加订单第一步
 */
@SuppressLint("ValidFragment")
public class NewAccountFragment extends BaseFragment {

    @ViewInject(R.id.edt_client_phone)
    private EditText phoneInput;

    @ViewInject(R.id.edt_verification_code)
    private EditText codeInput;

    @ViewInject(R.id.btn_getcode)
    private Button getCodeButton;

    /**
     * Package-visible so IdentityRoleListener can show the chosen label.
     */
    @ViewInject(R.id.tv_client_role)
    TextView roleView;

    @ViewInject(R.id.edt_client_name)
    private EditText nameInput;

    @ViewInject(R.id.edt_client_identity)
    private EditText identityInput;

    ButtonCountDownTimer countDownTimer;
    OnStepChangedListener flowListener;
    CheckAccountRes account;

    /**
     * Identity code chosen in the dialog; null means no choice yet, which blocks createAccount.
     */
    String role = null;

    public NewAccountFragment(Context context) {
        super(context);
    }

    public static NewAccountFragment newInstance(Context context, OnStepChangedListener listener) {
        NewAccountFragment fragment = new NewAccountFragment(context);

        fragment.flowListener = listener;
        return fragment;
    }

    /**
     * The item order must match the indices in IdentityRoleListener: index 0 is student and index
     * 1 is office worker.
     */
    private void showRoleDialog() {
        new AlertDialog.Builder(context).setTitle("身份选择")
                .setItems(new String[]{"学生", "白领"}, new IdentityRoleListener(this))
                .show();
    }

    private void requestCode() {
        String phone = phoneInput.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号！");
        } else {
            executeTask(new NewAccountSendCodeTask(this), phone);
        }
    }

    /**
     * Validation runs in the order role, phone, code, name, ID number, and only the first failure
     * is reported. For example, with no role chosen, the toast asks for the identity type even if
     * every field is empty.
     */
    private void createAccount() {
        String phone = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        String name = nameInput.getText().toString();
        String identity = identityInput.getText().toString();

        if (role == null) {
            showToast("请选择身份类型");
        } else if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入正确的验证码");
        } else if (TextUtils.isEmpty(name)) {
            showToast("请输入您的真实姓名");
        } else if (TextUtils.isEmpty(identity)) {
            showToast("请输入您的身份证号");
        } else {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
            // These parameter names differ from the returning-customer check, which sends mobile
            // and validateCode instead of mobileNo and identifyingCode.
            addParam("custType", role, params);
            addParam("mobileNo", phone, params);
            addParam("identifyingCode", code, params);
            addParam("realName", name, params);
            addParam("idCard", identity, params);
            addParam("uuid", UUID.randomUUID().toString(), params);

            executeTask(new CheckAccountTask(this), params);
        }
    }

    protected void inflateView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragm_verify_phone, null);
        ViewUtils.inject(this, rootView); //注入view和事件
        // 设置进度条
        try {
            // If the step label is absent from the activity, the exception is caught and printed,
            // and inflation still completes.
            TextView textView = (TextView) activity.findViewById(R.id.tv_create_order_step1);
            textView.setText("  创建账号");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initEvents() {
        // The countdown runs 30 seconds with one-second ticks and drives getCodeButton; it must
        // exist before any code request.
        countDownTimer = new ButtonCountDownTimer(30 * 1000L, 1000L, getCodeButton);
    }

    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        inflateView(inflater, container); // 初始化UI

        initData();
        initEvents(); // 初始化UI事件

        return rootView;
    }

    /**
     * ViewUtils.inject in inflateView registers this method for these four ids.
     */
    @OnClick({R.id.btn_getcode, R.id.tv_client_role, R.id.btn_savenew, R.id.btn_saveold})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode:
                requestCode();
                break;
            case R.id.tv_client_role:
                showRoleDialog();
                break;
            case R.id.btn_savenew:
                createAccount();
                break;
            case R.id.btn_saveold:
                flowListener.onStepChanged(Constants.OrderStep.STEP1_2, null);
                break;
            default:
                break;
        }

    }
}

/*
 * Asks the server to send a verification code to the phone entered on ExistingAccountFragment.
 * onPreExecute starts the owner's countdown on the UI thread. doInBackground builds the mobile,
 * sendType and uuid parameters and calls OrderApi.sendAccountCode. onPostExecute shows a success
 * toast when the result code is "1"; otherwise it shows the server message.
 */
package com.fensadex.fqmallmer.fragment;

import android.os.AsyncTask;

import com.fensadex.fqmallmer.api.OrderApi;
import com.fensadex.fqmallmer.entity.res.BaseResponse;

import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.NameValuePair;

class ExistingAccountSendCodeTask extends AsyncTask<Object, Void, Object> {
    final ExistingAccountFragment owner;

    ExistingAccountSendCodeTask(ExistingAccountFragment fragment) {
        owner = fragment;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // params[0] is the phone string passed by requestCode.
        String phone = String.valueOf(params[0]);

        ArrayList<NameValuePair> param = new ArrayList<NameValuePair>();
        owner.addParam("mobile", phone, param);
        owner.addParam("sendType", "NUAV", param);
        owner.addParam("uuid", UUID.randomUUID().toString(), param);

        OrderApi api = new OrderApi(owner.app);
        return api.sendAccountCode(param);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);

        BaseResponse resp = (BaseResponse) result;

        if ("1".equals(resp.getResultCode())) {
            owner.showToast("验证码已发送成功");
        } else {
            owner.showToast(resp.getResultMsg());

            // On failure the countdown is ended at once: onFinish is called directly, and cancel
            // then stops any further ticks.
            owner.countDownTimer.onFinish();
            owner.countDownTimer.cancel();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        owner.countDownTimer.start();
    }
}

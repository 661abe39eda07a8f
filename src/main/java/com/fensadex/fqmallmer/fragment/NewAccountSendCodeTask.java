/*
 * Sends a verification code to the phone entered on NewAccountFragment, using the same parameters
 * and sendType as the returning-customer send. The owner's countdown starts in onPreExecute,
 * before the request. doInBackground calls OrderApi.sendAccountCode. onPostExecute shows a success
 * toast when the result code is "1"; otherwise it shows the server message and stops the
 * countdown.
 */
package com.fensadex.fqmallmer.fragment;

import android.os.AsyncTask;

import com.fensadex.fqmallmer.api.OrderApi;
import com.fensadex.fqmallmer.entity.res.BaseResponse;

import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.NameValuePair;

class NewAccountSendCodeTask extends AsyncTask<Object, Void, Object> {
    final NewAccountFragment owner;

    NewAccountSendCodeTask(NewAccountFragment fragment) {
        owner = fragment;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // params[0] is the phone from requestCode; String.valueOf turns it into text.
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

            // onFinish is called directly, and cancel then stops further ticks, so the countdown
            // ends at once instead of running out its 30 seconds.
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

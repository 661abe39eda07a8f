/*
 * Submits one order in three stages. onPreExecute shows the loading message, and doInBackground
 * calls OrderApi.createOrder with the parameter list off the UI thread. onPostExecute hides the
 * loading, then either moves the flow listener to STEP4 with the response or toasts the server
 * message.
 */
package com.fensadex.fqmallmer.fragment;

import android.os.AsyncTask;

import com.fensadex.fqmallmer.api.OrderApi;
import com.fensadex.fqmallmer.entity.res.CreateAppRes;
import com.fensadex.fqmallmer.until.Constants;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Sends the order built by submitOrder; on success the created order is shown as step 4.
 */
class CreateOrderTask extends AsyncTask<Object, Void, Object> {
    final StagingOrderFragment owner;

    CreateOrderTask(StagingOrderFragment fragment) {
        owner = fragment;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // execute must pass the parameter list as its first argument; a non-List argument throws
        // ClassCastException here.
        List<NameValuePair> param = (List<NameValuePair>) params[0];

        OrderApi api = new OrderApi(owner.app);
        return api.createOrder(param);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        owner.hideLoading();

        CreateAppRes resp = (CreateAppRes) result;
        // Success means exactly "1". Putting the constant first sends a null code to the toast
        // branch instead of throwing.
        if ("1".equals(resp.getResultCode())) {
            owner.flowListener.onStepChanged(Constants.OrderStep.STEP4, resp);
        } else {
            owner.showToast(resp.getResultMsg());
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        owner.showLoading("订单提交中...");
    }
}

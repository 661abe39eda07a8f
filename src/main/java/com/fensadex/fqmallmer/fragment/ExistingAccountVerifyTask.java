/*
 * Checks the returning customer's phone and code on a background thread through
 * OrderApi.checkAccountStep. A loading indicator shows from onPreExecute until onPostExecute. A
 * result code of "1" moves the owner's wizard to STEP1_3 and passes the CheckAccountRes along; any
 * other code shows the server message and leaves the user on this step.
 */
package com.fensadex.fqmallmer.fragment;

import android.os.AsyncTask;

import com.fensadex.fqmallmer.api.OrderApi;
import com.fensadex.fqmallmer.entity.res.CheckAccountRes;
import com.fensadex.fqmallmer.until.Constants;

import java.util.List;

import org.apache.http.NameValuePair;

class ExistingAccountVerifyTask extends AsyncTask<Object, Void, Object> {
    final ExistingAccountFragment owner;

    ExistingAccountVerifyTask(ExistingAccountFragment fragment) {
        owner = fragment;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // params[0] is the name-value list built by verifyAccount.
        List<NameValuePair> param = (List<NameValuePair>) params[0];

        OrderApi api = new OrderApi(owner.app);
        return api.checkAccountStep(param);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);

        owner.hideLoading();

        CheckAccountRes resp = (CheckAccountRes) result;

        if ("1".equals(resp.getResultCode())) {
            owner.flowListener.onStepChanged(Constants.OrderStep.STEP1_3, resp);
        } else {
            owner.showToast(resp.getResultMsg());
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        owner.showLoading("正在验证，请稍后...");
    }
}

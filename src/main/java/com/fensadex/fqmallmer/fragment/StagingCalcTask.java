/*
 * Fetches the down payment and monthly payment for the current amount and instalment product
 * through OrderApi.calculateInstallment on a background thread. A loading indicator shows from
 * onPreExecute until onPostExecute. On result code "1" it fills both payment labels and shows the
 * payment layout; otherwise it shows the server message and leaves the layout as it was.
 */
package com.fensadex.fqmallmer.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.fensadex.fqmallmer.api.OrderApi;
import com.fensadex.fqmallmer.entity.res.FQCalculatorResp;

import java.util.List;

import org.apache.http.NameValuePair;

class StagingCalcTask extends AsyncTask<Object, Void, Object> {
    final StagingOrderFragment owner;

    StagingCalcTask(StagingOrderFragment fragment) {
        owner = fragment;
    }

    @Override
    protected Object doInBackground(Object... params) {
        List<NameValuePair> param = (List<NameValuePair>) params[0];

        OrderApi api = new OrderApi(owner.app);
        return api.calculateInstallment(param);
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        owner.hideLoading();

        FQCalculatorResp resp = (FQCalculatorResp) result;

        if ("1".equals(resp.getResultCode())) {
            // The down payment gets ".00" appended, so 500 shows as ￥500.00; the monthly payment
            // is shown as returned.
            owner.firstPayView.setText("￥" + resp.getFirstPayMent() + ".00");
            owner.monthPayView.setText("￥" + resp.getMonthPayMent());
            owner.paymentLayout.setVisibility(View.VISIBLE);
        } else {
            owner.showToast(resp.getResultMsg());
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        owner.showLoading("请求数据，请稍候...");
    }
}

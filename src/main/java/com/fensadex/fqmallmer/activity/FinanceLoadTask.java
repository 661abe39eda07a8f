/*
 * Loads the merchant's finance summary and fills FinanceActivity's text views with it. The request
 * carries only the logged-in user name and a random uuid, and the loading dialog shown in
 * onPreExecute is always hidden in onPostExecute. The whole response is kept in
 * activity.financeRes even when it reports failure, so other code reading that field always sees
 * the latest result.
 */
package com.fensadex.fqmallmer.activity;

import android.os.AsyncTask;

import com.fensadex.fqmallmer.api.FinanceApi;
import com.fensadex.fqmallmer.entity.res.FinanceRes;

import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.NameValuePair;

class FinanceLoadTask extends AsyncTask<Object, Void, Object>
{

	final FinanceActivity activity;

	FinanceLoadTask(FinanceActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object params[])
	{
		ArrayList<NameValuePair> requestParams = new ArrayList<NameValuePair>();
		activity.addNameValueParam("userName", activity.app.user.getUserName(), requestParams);
		activity.addNameValueParam("uuid", UUID.randomUUID().toString(), requestParams);
		return (new FinanceApi(activity.app)).getFinanceInfo(requestParams);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		activity.hideLoading();
		activity.financeRes = (FinanceRes)result;
		// On success each amount is concatenated as returned, with no number formatting, after a
		// fixed prefix; bank name and branch are joined with a comma, so "X" and "Y" show as
		// "X,Y"; the trailing spaces after the balance and in-progress amounts are part of the
		// displayed text.
		if ("1".equals(activity.financeRes.getResultCode()))
		{
			activity.unfinishedAmountView.setText("\u672A\u5B8C\u6210\u91D1\u989D\uFF1A\uFFE5 " + activity.financeRes.getUnFinishPrice());
			activity.txEdPriceView.setText("\uFFE5" + activity.financeRes.getTxEdPrice());
			activity.openBankView.setText(activity.financeRes.getEntity().getBankName() + "," + activity.financeRes.getEntity().getBankBranch());
			activity.cutCardNumView.setText(activity.financeRes.getEntity().getCutCardNum());
			activity.accountNameView.setText(activity.financeRes.getEntity().getSupLegalName());
			activity.balanceView.setText("\uFFE5" + activity.financeRes.getBalance() + "    ");
			activity.txIngPriceView.setText("\uFFE5" + activity.financeRes.getTxIngPrice() + "  ");
		} else
		{
			activity.showCustomToastNoGravity(activity.financeRes.getResultMsg());
		}
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		activity.showLoading("\u6570\u636E\u52A0\u8F7D\u4E2D....");
	}
}

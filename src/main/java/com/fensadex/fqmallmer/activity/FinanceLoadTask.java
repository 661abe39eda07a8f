package com.fensadex.fqmallmer.activity;

import android.os.AsyncTask;
import android.widget.TextView;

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
		if (String.valueOf(1).equals(activity.financeRes.getResultCode()))
		{
			TextView textview = activity.unfinishedAmountView;
			StringBuilder stringbuilder = new StringBuilder("\u672A\u5B8C\u6210\u91D1\u989D\uFF1A\uFFE5 ");
			String s = activity.financeRes.getUnFinishPrice();
			StringBuilder stringbuilder1 = stringbuilder.append(s);
			textview.setText(stringbuilder1.toString());
			TextView textview1 = activity.txEdPriceView;
			StringBuilder stringbuilder2 = (new StringBuilder("\uFFE5")).append(activity.financeRes.getTxEdPrice());
			textview1.setText(stringbuilder2.toString());
			TextView textview2 = activity.openBankView;
			StringBuilder stringbuilder3 = (new StringBuilder(String.valueOf(activity.financeRes.getEntity().getBankName()))).append(",");
			String s1 = activity.financeRes.getEntity().getBankBranch();
			StringBuilder stringbuilder4 = stringbuilder3.append(s1);
			textview2.setText(stringbuilder4.toString());
			activity.cutCardNumView.setText(activity.financeRes.getEntity().getCutCardNum());
			activity.accountNameView.setText(activity.financeRes.getEntity().getSupLegalName());
			TextView textview3 = activity.balanceView;
			StringBuilder stringbuilder5 = (new StringBuilder("\uFFE5")).append(activity.financeRes.getBalance());
			textview3.setText((new StringBuilder(String.valueOf(stringbuilder5.toString()))).append("    ").toString());
			TextView textview4 = activity.txIngPriceView;
			StringBuilder stringbuilder6 = (new StringBuilder("\uFFE5")).append(activity.financeRes.getTxIngPrice());
			textview4.setText((new StringBuilder(String.valueOf(stringbuilder6.toString()))).append("  ").toString());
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

/*
 * Loads the supplier record first and then chains into the product load. The request uses the
 * logged-in supplier id and a random uuid; on success the activity's supplier field is replaced
 * and its name, site URL and logo are shown.
 */
package com.fensadex.fqmallmer.activity;

import android.os.AsyncTask;

import com.fensadex.fqmallmer.api.ProductApi;
import com.fensadex.fqmallmer.entity.res.SupplierEntityRes;

import java.util.ArrayList;
import java.util.UUID;

import org.apache.http.NameValuePair;

class MMallSupplierTask extends AsyncTask<Object, Void, Object>
{

	final MMallActivity activity;

	MMallSupplierTask(MMallActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object params[])
	{
		ArrayList<NameValuePair> requestParams = new ArrayList<NameValuePair>();
		activity.addNameValueParam("supplierid", activity.app.user.getSupplierId(), requestParams);
		activity.addNameValueParam("uuid", UUID.randomUUID().toString(), requestParams);
		return (new ProductApi(activity.app)).getSuppliers(requestParams);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		SupplierEntityRes supplierRes = (SupplierEntityRes)result;
		if ("1".equals(supplierRes.getResultCode()))
		{
			activity.supplier = supplierRes.getSupplierEntity();
			activity.companyNameText.setText(activity.supplier.getSupplierName());
			activity.websiteText.setText(activity.supplier.getFenqimallUrl());
			activity.logoImage.setImageBitmap(activity.app.loadAssetBitmap(activity.supplier.getLogPath()));
			// The loading dialog stays up, with a new message, while loadProducts runs, and
			// MMallProductsTask hides it; on failure it is hidden here because no product load
			// follows.
			activity.showLoading("\u6B63\u5728\u52A0\u8F7D\u4EA7\u54C1\u6570\u636E");
			activity.loadProducts();
		} else
		{
			activity.hideLoading();
			activity.showCustomToastNoGravity(supplierRes.getResultMsg());
		}
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		activity.showLoading("\u52A0\u8F7D\u5546\u6237\u4FE1\u606F\u4E2D...");
	}
}

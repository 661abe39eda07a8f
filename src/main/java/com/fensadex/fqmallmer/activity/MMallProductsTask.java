package com.fensadex.fqmallmer.activity;

import android.os.AsyncTask;

import com.fensadex.fqmallmer.api.ProductApi;
import com.fensadex.fqmallmer.entity.res.ProductsRes;

import java.util.List;

class MMallProductsTask extends AsyncTask<Object, Void, Object>
{

	final MMallActivity activity;

	MMallProductsTask(MMallActivity mmallactivity)
	{
		activity = mmallactivity;
	}

	@Override
	protected Object doInBackground(Object params[])
	{
		List list = (List)params[0];
		return (new ProductApi(activity.app)).getProducts(list);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		activity.hideLoading();
		activity.refreshView.headerComplete();
		activity.refreshView.footerComplete();
		ProductsRes productsres = (ProductsRes)result;
		if (String.valueOf(1).equals(productsres.getResultCode()))
		{
			activity.products.addAll(productsres.getProList());
			activity.loading = productsres.getProList().isEmpty();
			activity.adapter.notifyDataSetChanged();
		} else
		{
			activity.showCustomToastNoGravity(productsres.getResultMsg());
		}
		if (activity.products.size() <= 0)
			activity.emptyView.setVisibility(0);
		else
			activity.emptyView.setVisibility(8);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
	}
}

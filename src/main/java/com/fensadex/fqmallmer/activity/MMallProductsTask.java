/*
 * Loads a page of products for MMallActivity, using the parameter list passed to execute, and
 * appends it to the shared products list.
 */
package com.fensadex.fqmallmer.activity;

import android.os.AsyncTask;
import android.view.View;

import com.fensadex.fqmallmer.api.ProductApi;
import com.fensadex.fqmallmer.entity.res.ProductsRes;

import java.util.List;

class MMallProductsTask extends AsyncTask<Object, Void, Object>
{

	final MMallActivity activity;

	MMallProductsTask(MMallActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object params[])
	{
		return (new ProductApi(activity.app)).getProducts((List)params[0]);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		activity.hideLoading();
		activity.refreshView.headerComplete();
		activity.refreshView.footerComplete();
		ProductsRes productsRes = (ProductsRes)result;
		if ("1".equals(productsRes.getResultCode()))
		{
			activity.products.addAll(productsRes.getProList());
			// An empty page sets noMoreProducts, which the load-more listener checks before asking
			// for another page.
			activity.noMoreProducts = productsRes.getProList().isEmpty();
			activity.adapter.notifyDataSetChanged();
		} else
		{
			activity.showCustomToastNoGravity(productsRes.getResultMsg());
		}
		// The empty view is updated whether or not the request succeeded, so a failed first load
		// still shows it.
		if (activity.products.size() <= 0)
			activity.emptyView.setVisibility(View.VISIBLE);
		else
			activity.emptyView.setVisibility(View.GONE);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
	}
}

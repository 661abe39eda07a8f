/*
 * Background request that deletes the product held by a ProductEditFragment. It sends the user
 * name, proId, ID and a fresh uuid to ProductApi.removeProduct. On the UI thread it either returns
 * the deleted product to the calling activity and closes it, or shows the server message.
 */
package com.fensadex.fqmallmer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.fensadex.fqmallmer.api.ProductApi;
import com.fensadex.fqmallmer.entity.res.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.message.BasicNameValuePair;

class DeleteProductTask extends AsyncTask<Object, Void, Object> {
	final ProductEditFragment fragment;

	DeleteProductTask(ProductEditFragment productEditFragment) {
		fragment = productEditFragment;
	}

	/**
	 * Runs off the UI thread. It reads fragment.app.user and fragment.product, so both must be
	 * non-null when the task starts.
	 */
	@Override
	protected Object doInBackground(Object... params) {
		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
		fragment.addParam("userName", fragment.app.user.getUserName(),
				paramList);
		fragment.addParam("proId", fragment.product.getProId(), paramList);
		fragment.addParam("ID", fragment.product.getId(), paramList);
		fragment.addParam("uuid", UUID.randomUUID().toString(), paramList);
		return new ProductApi(fragment.app).removeProduct(paramList);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		BaseResponse baseResponse = (BaseResponse) result;
		// A result code of "1" means success. Any other code shows getResultMsg and keeps the
		// screen open.
		if ("1".equals(baseResponse.getResultCode())) {
			fragment.showCustomToastNoGravity("商品数据删除成功！");
			Intent intent = new Intent();
			// The caller receives the deleted product under "deleteProduct" with RESULT_OK, and
			// the activity then finishes.
			intent.putExtra("deleteProduct", fragment.product);
			fragment.activity.setResult(Activity.RESULT_OK, intent);
			fragment.activity.finish();
		} else {
			fragment.showCustomToastNoGravity(baseResponse.getResultMsg());
		}
	}
}

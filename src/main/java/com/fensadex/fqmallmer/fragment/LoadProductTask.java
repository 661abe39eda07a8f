/*
 * Fetches one product by id and fills the fragment's picture list from it. onPreExecute shows a
 * loading message. doInBackground calls ProductApi.getProductSingle, replaces fragment.product and
 * appends each picture to fragment.picList, tracking the highest CPLS_ number seen. onPostExecute
 * hides the loading message and calls initData only on success, so the form is filled from the
 * loaded product.
 */
package com.fensadex.fqmallmer.fragment;

import android.os.AsyncTask;

import com.fensadex.fqmallmer.api.ProductApi;
import com.fensadex.fqmallmer.entity.data.MerProductPicEntity;
import com.fensadex.fqmallmer.entity.res.ProductsSingleRes;
import com.fensadex.fqmallmer.until.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class LoadProductTask extends AsyncTask<Object, Void, Object> {
	final ProductEditFragment fragment;

	LoadProductTask(ProductEditFragment productEditFragment) {
		fragment = productEditFragment;
	}

	@Override
	protected Object doInBackground(Object... params) {
		ArrayList nameValuePairs = new ArrayList();
		fragment.addParam("userName", fragment.app.user.getUserName(),
				nameValuePairs);
		fragment.addParam("id", fragment.product.getId(), nameValuePairs);
		fragment.addParam("uuid", UUID.randomUUID().toString(), nameValuePairs);
		ProductsSingleRes productRes = (ProductsSingleRes) (new ProductApi(
				fragment.app)).getProductSingle(nameValuePairs);
		if ("1".equals(productRes.getResultCode())) {
			// Replaces the product passed to newInstance with the full record from the server.
			// initData later reads its fields.
			fragment.product = productRes.getMerProductEntity();
			// 将图片路径加载到列表中
			if (fragment.product != null
					&& fragment.product.getPicList() != null
					&& fragment.product.getPicList().size() > 0) {
				List<MerProductPicEntity> imgList = fragment.product
						.getPicList();
				for (int i = 0; i < imgList.size(); i++) {
					// Loaded pictures are marked not new and numbered 0, 1, 2… by list position.
					// They go into picList before initData appends the trailing null add cell, so
					// that cell stays last.
					MerProductPicEntity pic = imgList.get(i);
					pic.setNew(false);
					pic.setImgOrder(i);
					fragment.picList.add(pic);
					String picPath = pic.getPicPath();
					// Reads paths of the form "...CPLS_<n>.jpg". For example, ".../CPLS_12.jpg"
					// yields "12", which raises maxPicSuffix to 12 if larger. Other paths, a png for
					// one, have no suffix and are skipped.
					int start = picPath.indexOf("CPLS_"), end = picPath.indexOf(".jpg");
					// Skips a path that has no "CPLS_", or whose ".jpg" comes before the marker,
					// so substring never gets an end below its start.
					if (start < 0 || end < start) {
						continue;
					}
					String suffix = picPath.substring(start + "CPLS_".length(), end);
					// isNumeric guards parseInt against non-digit suffixes. maxPicSuffix only ever
					// grows, starting from the field's initial 0.
					if (AppUtils.isNumeric(suffix)
							&& Integer.parseInt(suffix) > fragment.maxPicSuffix) {
						fragment.maxPicSuffix = Integer.parseInt(suffix);
					}
				}
			}
		}
		return productRes;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		fragment.hideLoading();
		ProductsSingleRes res = (ProductsSingleRes) result;
		// initData fills the form from product and builds the picture grid. On failure the form is
		// left empty and only the server message is shown.
		if ("1".equals(res.getResultCode())) {
			fragment.initData();
		} else {
			fragment.showCustomToastNoGravity(res.getResultMsg());
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.showLoading("商品数据加载中....");
	}
}

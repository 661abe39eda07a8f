/*
 * Submits an edited product together with its pictures. On the worker thread it walks the
 * activity's picture list, collecting new pictures as files to upload and existing ones as picId
 * parameters. It records each picture's list position by file name in an ImageOrder JSON map, adds
 * supplier and industry, and posts everything as a multipart form. On success the activity
 * finishes with result code 12; otherwise the server message is shown.
 */
package com.fensadex.fqmallmer.activity;

import android.os.AsyncTask;

import com.fensadex.fqmallmer.entity.data.MerProductPicEntity;
import com.fensadex.fqmallmer.entity.res.BaseResponse;
import com.fensadex.fqmallmer.api.ProductApi;
import com.fensadex.fqmallmer.until.GsonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 保存产品异步任务
 */
class SaveProductTask extends AsyncTask<Object, Void, Object> {

	final MOperatingProductActivity activity;

	SaveProductTask(MOperatingProductActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoading("数据提交中....");
	}

	@Override
	protected Object doInBackground(Object... params) {
		String fileName;
		Map<String, File> fileMap = new HashMap<String, File>();
		Map<String, Integer> imgOrder = new HashMap<String, Integer>();
		File file;
		if (activity.picList != null) {
			for (MerProductPicEntity picEntity : activity.picList) {
				if (picEntity == null)
					continue;
				// New pictures are sent as files keyed "CPLS_<picSuffix>", with picSuffix raised first;
				// starting from picSuffix 3 gives CPLS_4, CPLS_5. Existing pictures send their picId
				// instead.
				if (picEntity.isNew()) {
					activity.picSuffix++;
					file = new File(picEntity.getPicPath());
					fileMap.put("CPLS_" + activity.picSuffix, file);
					fileName = file.getName();
				} else {
					activity.addNameValueParam("picIds", picEntity.getPicId(),
							activity.params);
					fileName = picEntity.getPicPath();
					// Keeps only the part after the last slash, so a/b/c.png maps to c.png; a path
					// without a slash stays whole because lastIndexOf gives -1.
					fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
				}
				// Positions come from indexOf, the first equal entry; pictures sharing a file name
				// share one key, and the later one overwrites it.
				imgOrder.put(fileName, activity.picList.indexOf(picEntity));
			}
		}
		activity.addNameValueParam("ImageOrder",
				GsonUtils.toJson(imgOrder),
				activity.params);
		activity.addNameValueParam("supplierId",
				activity.supplier.getSupplierId(), activity.params);
		activity.addNameValueParam("industry",
				activity.supplier.getIndustryCode(),
				activity.params);
		return new ProductApi(activity.app).uploadFormFiles(activity.params, fileMap);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		activity.hideLoading();
		BaseResponse response = (BaseResponse) result;
		if ("1".equals(response.getResultCode())) {
			activity.setResult(12);
			activity.finish();
		} else {
			activity.showToast(response.getResultMsg());
		}
	}
}

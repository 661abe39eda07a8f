/*
 * Uploads one image file for the supplier, tagged with the type string given at construction, plus
 * a click time and a random uuid. On success it shows a toast. For the types "mer_log_pic" and
 * "mer_head_pic" it also broadcasts the activity's imagePath under the extra "logoUrl", with an
 * action specific to each type; other types send no broadcast. On failure it shows the server's
 * message.
 */
package com.fensadex.fqmallmer.activity;

import android.content.Intent;
import android.os.AsyncTask;

import com.fensadex.fqmallmer.entity.res.BaseResponse;
import com.fensadex.fqmallmer.api.ProductApi;
import com.fensadex.fqmallmer.until.DateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.message.BasicNameValuePair;

/**
 * 上传图片异步任务
 */
class UploadImageTask extends AsyncTask<Object, Void, Object> {

	private final String type;
	private final File file;

	final MMallSettingActivity activity;

	UploadImageTask(MMallSettingActivity activity, String type, File file) {
		this.activity = activity;
		this.type = type;
		this.file = file;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoading("数据提交中...");
	}

	@Override
	protected Object doInBackground(Object... params) {
		List<BasicNameValuePair> uploadParams = new ArrayList<BasicNameValuePair>();
		activity.addNameValueParam("imgUser", type, uploadParams);
		activity.addNameValueParam("supplierId",
				activity.supplier.getSupplierId(), uploadParams);
		activity.addNameValueParam("clickTime",
				DateUtil.currentDateTime(), uploadParams);
		activity.addNameValueParam("uuid", UUID.randomUUID().toString(),
				uploadParams);
		Map<String, File> fileMap = new HashMap<String, File>();
		// The file's own path is the map key, so each upload carries exactly one file entry.
		fileMap.put(file.getPath(), file);

		return new ProductApi(this.activity.app).saveSingleImage(uploadParams, fileMap);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		activity.hideLoading();
		BaseResponse response = (BaseResponse) result;
		if ("1".equals(response.getResultCode())) {
			activity.showToast("文件提交成功");
			// 发送广播
			if ("mer_log_pic".equals(this.type)) {
				Intent logoIntent = new Intent("com.mMallSetting.MMall.logo");
				// imagePath is read when the task finishes, so the broadcast carries whatever the
				// activity holds at that moment.
				logoIntent.putExtra("logoUrl", activity.imagePath);
				activity.sendBroadcast(logoIntent);
			} else if ("mer_head_pic".equals(this.type)) {
				Intent headIntent = new Intent("com.mMallSetting.MMall.head");
				headIntent.putExtra("logoUrl", activity.imagePath);
				activity.sendBroadcast(headIntent);
			}
		} else {
			activity.showToast(response.getResultMsg());
		}
	}
}

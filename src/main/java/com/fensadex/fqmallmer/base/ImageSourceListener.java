package com.fensadex.fqmallmer.base;

import android.content.Intent;
import android.net.Uri;

import com.fensadex.fqmallmer.dialog.ItemSelectListener;

import java.io.File;
import java.io.IOException;

class ImageSourceListener implements ItemSelectListener {
	final BaseFragment fragment;
	private final String fileName;

	ImageSourceListener(BaseFragment fragment, String fileName) {
		this.fragment = fragment;
		this.fileName = fileName;
	}

	/**
	 * Index 0 starts the camera with request code 0, and index 1 starts a JPEG picker with request
	 * code 1. Results go to the fragment's onActivityResult, and other indexes do nothing.
	 */
	public void onItemSelected(int i) {
		switch (i) {
		case 0:
			// 拍照
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			String path = "/sdcard/mall/Camera/";
			File file = new File(path);
			// The folder and an empty target file are created first. If createNewFile fails, the
			// error is ignored and the camera still starts.
			if (!file.exists()) {
				file.mkdirs();
			}
			path = "/sdcard/mall/Camera/" + fileName;
			File file1 = new File(path);
			if (!file1.exists()) {
				try {
					file1.createNewFile();
				} catch (IOException e) {
				}
			}
			Uri uri = Uri.fromFile(file1);
			// "output" is the MediaStore.EXTRA_OUTPUT key, telling the camera where to write the
			// photo.
			intent.putExtra("output", uri);
			fragment.startActivityForResult(intent, 0);
			break;

		case 1:
			Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
			intent2.addCategory("android.intent.category.OPENABLE");
			intent2.setType("image/jpeg");
			fragment.startActivityForResult(intent2, 1);
			break;
		}
	}
}

/*
 * Handles the choice made in BaseFragment's image-source list. Position 0 launches the camera and
 * has the photo written to fileName inside a fixed camera folder, which is created first if it is
 * missing. Position 1 opens a picker for JPEG images, and any other position does nothing. Both
 * options start their activity through the fragment with request codes 0 and 1, so the results
 * arrive in the fragment's onActivityResult.
 */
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

	public void onItemSelected(int position) {
		switch (position) {
		case 0:
			// 拍照
			Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
			String path = "/sdcard/mall/Camera/";
			File folder = new File(path);
			if (!folder.exists()) {
				folder.mkdirs();
			}
			path = "/sdcard/mall/Camera/" + fileName;
			File photoFile = new File(path);
			if (!photoFile.exists()) {
				try {
					photoFile.createNewFile();
				} catch (IOException e) {
				}
			}
			Uri uri = Uri.fromFile(photoFile);
			// The "output" extra tells the camera app where to store the full-size photo.
			cameraIntent.putExtra("output", uri);
			fragment.startActivityForResult(cameraIntent, 0);
			break;

		case 1:
			Intent albumIntent = new Intent("android.intent.action.GET_CONTENT");
			albumIntent.addCategory("android.intent.category.OPENABLE");
			albumIntent.setType("image/jpeg");
			fragment.startActivityForResult(albumIntent, 1);
			break;
		}
	}
}

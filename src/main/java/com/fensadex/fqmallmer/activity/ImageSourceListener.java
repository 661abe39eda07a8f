/*
 * Handles the choice made in an image-source list. Position 0 starts the camera and position 1
 * starts a picker for any image type, while other positions do nothing. Both are started for a
 * result on the settings activity with request codes 0 and 1, so its result handling can tell them
 * apart by code.
 */
package com.fensadex.fqmallmer.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.fensadex.fqmallmer.dialog.ItemSelectListener;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * 选择图片源监听器
 */
class ImageSourceListener implements ItemSelectListener {

	final MMallSettingActivity activity;

	ImageSourceListener(MMallSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position) {
		switch (position) {
		case 0:// 拍照
			Intent intentCamera = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			File dir = new File(activity.app.cameraPath);
			if (!dir.exists())
				dir.mkdirs();
			// The path is stored on the activity so the camera output location outlives this call;
			// UploadImageTask later puts it in its broadcast.
			activity.imagePath = activity.app.cameraPath
					+ UUID.randomUUID().toString()
					+ ".png";
			File file = new File(activity.imagePath);
			if (!file.exists())
				try {
					file.createNewFile();
				} catch (IOException e) {
				}
			intentCamera.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(file));
			activity.startActivityForResult(intentCamera, 0);
			break;
		case 1:// 相册选择
			Intent albumIntent = new Intent();
			albumIntent.setType("image/*");
			albumIntent.setAction(Intent.ACTION_GET_CONTENT);
			activity.startActivityForResult(albumIntent, 1);
			break;
		default:
			break;
		}
	}
}

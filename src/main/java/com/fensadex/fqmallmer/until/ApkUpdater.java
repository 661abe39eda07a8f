/*
 * Keeps the state of an APK update and hands the downloaded file to the system installer.
 * UpdateHandler reads progress and progressBar from this object and calls installApk when it gets
 * message 2, so the file path must be ready by then.
 */
package com.fensadex.fqmallmer.until;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.ProgressBar;

import java.io.File;
import java.util.HashMap;

public class ApkUpdater {

	int progress;

	ProgressBar progressBar;
	HashMap<String, String> apkInfo;

	/** 正在下载 */
	private boolean downloading = false;

	/** 状态消息 */
	private String message = "";

	/** 保存目录 */
	private String saveDir;

	/** 上下文 */
	private Context context;

	/** 处理器 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new UpdateHandler(this);

	/**
	 * 构造函数.
	 * 
	 * @param context
	 *            用于启动安装界面
	 */
	public ApkUpdater(Context context) {
		this.context = context;
	}

	/**
	 * 安装APK文件
	 */
	final void installApk() {
		System.out.println(1);
		// The file name comes from the "name" entry of apkInfo, trimmed, inside saveDir.
		File apkfile = new File(saveDir, apkInfo.get("name").trim());
		System.out.println(2);
		// If the file is absent, nothing is launched.
		if (!apkfile.exists()) {
			System.out.println(0);
			return;
		}
		// 通过Intent安装APK文件
		Intent intent = new Intent(Intent.ACTION_VIEW);
		System.out.println(3);
		// A file URI with the package-archive MIME type lets the system installer open it.
		intent.setDataAndType(Uri.parse("file://" + apkfile.toString()),
				"application/vnd.android.package-archive");
		System.out.println(4);
		context.startActivity(intent);
	}

}

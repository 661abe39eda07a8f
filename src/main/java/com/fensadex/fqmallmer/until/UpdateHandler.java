/*
 * Runs on the handler's thread for an ApkUpdater: what 1 shows the owner's progress on its bar,
 * and what 2 installs the APK.
 */
package com.fensadex.fqmallmer.until;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
	final ApkUpdater owner;

	UpdateHandler(ApkUpdater updater) {
		this.owner = updater;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.progressBar.setProgress(owner.progress);
			break;
		case 2:
			owner.installApk();
			break;
		}
	}

}

/*
 * Handler that, on any message, stops the running animations on the activity's hand image and
 * order layout, and for message 0 restarts both with the shared slide-up animation.
 */
package com.fensadex.fqmallmer.activity;

import android.os.Handler;
import android.os.Message;

class AnimationHandler extends Handler {

	final MainActivity activity;

	AnimationHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.handImage.clearAnimation();
		activity.orderLayout.clearAnimation();
		switch (msg.what) {
		case 0:
			//此处添加动画复位操作
			activity.handImage.startAnimation(activity.slideUpAnimation);
			activity.orderLayout.startAnimation(activity.slideUpAnimation);
			break;
		default:
		}
	}
}

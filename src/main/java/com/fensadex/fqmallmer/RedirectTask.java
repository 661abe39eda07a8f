/*
 * Sleeps SPLASH_TIME on whichever thread runs it, then posts a StartActivityRunnable to the
 * activity's handler. An interrupted sleep is only logged, and the post still happens.
 */
package com.fensadex.fqmallmer;

/**
 * 启动页停留片刻后, 在UI线程中跳转到目标界面
 */
class RedirectTask implements Runnable {

	/** 启动页停留时间(毫秒) */
	static final long SPLASH_TIME = 2000;

	final WelcomActivity activity;

	RedirectTask(WelcomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(SPLASH_TIME);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.handler.post(new StartActivityRunnable(this));
	}
}

/*
 * Opens the welcome activity's targetActivity with an explicit intent. It then finishes the
 * welcome activity so going back does not return to it.
 */
package com.fensadex.fqmallmer;

import android.content.Intent;

class StartActivityRunnable  implements Runnable {

	final RedirectTask redirect;

	StartActivityRunnable(RedirectTask redirect) {
		this.redirect = redirect;
	}

	@Override
	public void run() {
		Intent intent = new Intent();
		intent.setClass(redirect.activity, redirect.activity.targetActivity);
		redirect.activity.startActivity(intent);
		redirect.activity.finish();
	}
}

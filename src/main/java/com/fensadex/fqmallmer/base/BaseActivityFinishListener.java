/*
 * Click listener that finishes the BaseActivity given to its constructor, whichever view it is
 * attached to.
 */
package com.fensadex.fqmallmer.base;

import android.view.View;

 class BaseActivityFinishListener implements android.view.View.OnClickListener {
	final BaseActivity activity;

	 BaseActivityFinishListener(BaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}

/*
 * Click listener that finishes its BaseWebActivity; BaseWebActivity attaches one instance of it to
 * both back buttons.
 */
package com.fensadex.fqmallmer.base;

import android.view.View;

class BaseWebFinishListener implements android.view.View.OnClickListener {
	final BaseWebActivity activity;

	 BaseWebFinishListener(BaseWebActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}

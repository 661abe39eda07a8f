/*
 * Runnable posted by BaseListActivity.setBlurredBackground that sets the blurred drawable as the
 * view's background when it runs.
 */
package com.fensadex.fqmallmer.base;

import android.graphics.drawable.Drawable;
import android.view.View;

class ListBackgroundSetter implements Runnable { 
	 final BaseListActivity activity;
	private final  View view;
	private final  Drawable drawable;
	ListBackgroundSetter(BaseListActivity activity, View view, Drawable drawable) {
		this.activity = activity;
		this.view = view;
		this.drawable = drawable;
	}

	public void run() {
		view.setBackgroundDrawable(drawable);
	}
}

package com.fensadex.fqmallmer.base;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * setBlurredBackground posts this so the blurred drawable is set on the UI thread.
 */
class ListBackgroundSetter implements Runnable { 
	 final BaseListActivity activity;
	private final  View view;
	private final  Drawable drawable;
	ListBackgroundSetter(BaseListActivity baselistactivity, View view1, Drawable drawable1) {
		activity = baselistactivity;
		view = view1;
		drawable = drawable1;
	}

	public void run() {
		view.setBackgroundDrawable(drawable);
	}
}

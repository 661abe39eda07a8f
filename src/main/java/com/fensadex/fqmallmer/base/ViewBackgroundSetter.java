package com.fensadex.fqmallmer.base;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Runnable for View.post that sets the stored drawable as the view background on the UI thread.
 */
class ViewBackgroundSetter implements Runnable {
	
	final BaseActivity activity;
	private final  View view;
	private final Drawable drawable;

	ViewBackgroundSetter(BaseActivity baseactivity, View view1,
			Drawable drawable1) {
		activity = baseactivity;
		view = view1;
		drawable = drawable1;
	}
	public void run() {
		view.setBackgroundDrawable(drawable);
	}
}

/*
 * Runnable that sets a prepared drawable as a view's background when it runs, so posting it
 * through the view applies the change on the UI thread.
 */
package com.fensadex.fqmallmer.base;

import android.graphics.drawable.Drawable;
import android.view.View;

class ViewBackgroundSetter implements Runnable {
	
	final BaseActivity activity;
	private final  View view;
	private final Drawable drawable;

	ViewBackgroundSetter(BaseActivity activity, View view,
			Drawable drawable) {
		this.activity = activity;
		this.view = view;
		this.drawable = drawable;
	}
	public void run() {
		view.setBackgroundDrawable(drawable);
	}
}

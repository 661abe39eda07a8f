/*
 * Runnable that fills the application's shared logo bitmaps in a fixed order: it converts the logo
 * drawable to a bitmap, compresses it for display, and then derives backgroundBitmap by rounding
 * the corners of the compressed logo rather than the full-size one.
 */
package com.fensadex.fqmallmer.base;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.until.ApplicationUtil;
import com.fensadex.fqmallmer.until.BitmapUtils;

class ApplicationInitializer implements Runnable {
	final BaseApplication application;
	ApplicationInitializer(BaseApplication application) {
		this.application=application;
	}
	public void run() {
		 application.logoBitmap = BitmapUtils.drawableToBitmap(application
				.getResources().getDrawable(R.drawable.logo));
		 application.logoBitmap = BitmapUtils
				.compressForDisplay(application.logoBitmap);
		 application.backgroundBitmap = ApplicationUtil.roundCorners(
				application.logoBitmap, 2000.0F);
	}
}

/*
 * Chrome client for BaseWebActivity whose progress callback only defers to the default
 * WebChromeClient, so progress updates change nothing on screen.
 */
package com.fensadex.fqmallmer.base;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

 class WebChromeListener extends WebChromeClient {
	final BaseWebActivity activity;


	 WebChromeListener(BaseWebActivity activity) {
		this.activity = activity;
	}

	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}
}

/*
 * Page client for BaseWebActivity that shows its loading indicator when a page starts, hides it
 * when the page finishes, and reports load errors in a toast. Every link navigation is loaded back
 * into the activity's own WebView instead of being passed to another app.
 */
package com.fensadex.fqmallmer.base;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewListener extends WebViewClient {
	final BaseWebActivity activity;
     WebViewListener(BaseWebActivity activity) {
		this.activity = activity;
	}
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.hideLoadingIndicator();
	}

	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.showLoadingIndicator();
	}

	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// The toast shows the error description after the "Oh no! " prefix.
		activity.showToast("Oh no! " + description);
	}

	// 证书错误时由默认处理取消加载
	public void onReceivedSslError(WebView view,
			SslErrorHandler handler, SslError error) {
		super.onReceivedSslError(view, handler, error);
	}

	/**
	 * Returning true after loadUrl tells the WebView that the URL was handled here, so it does not
	 * load it a second time.
	 */
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.webView.loadUrl(url);
		return true;
	}
}

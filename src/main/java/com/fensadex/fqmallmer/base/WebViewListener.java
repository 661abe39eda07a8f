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
	public void onPageFinished(WebView webview, String url) {
		super.onPageFinished(webview, url);
		activity.hideLoadingIndicator();
	}

	public void onPageStarted(WebView webview, String url, Bitmap bitmap) {
		super.onPageStarted(webview, url, bitmap);
		activity.showLoadingIndicator();
	}

	public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
		super.onReceivedError(webview, errorCode, description, failingUrl);
		// The toast shows the error description after the "Oh no! " prefix.
		activity.showToast("Oh no! " + description);
	}

	// 证书错误时由默认处理取消加载
	public void onReceivedSslError(WebView webview,
			SslErrorHandler handler, SslError error) {
		super.onReceivedSslError(webview, handler, error);
	}

	/**
	 * Every link loads in this same WebView. Returning true marks the URL as handled, so no other
	 * app opens it.
	 */
	public boolean shouldOverrideUrlLoading(WebView webview, String url) {
		activity.webView.loadUrl(url);
		return true;
	}
}

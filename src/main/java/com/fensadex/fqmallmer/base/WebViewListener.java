package com.fensadex.fqmallmer.base;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewListener extends WebViewClient {
	final BaseWebActivity activity;
     WebViewListener(BaseWebActivity basewebactivity) {
		activity = basewebactivity;
	}
	public void onPageFinished(WebView webview, String s) {
		super.onPageFinished(webview, s);
		activity.hideLoadingIndicator();
	}

	public void onPageStarted(WebView webview, String s, Bitmap bitmap) {
		super.onPageStarted(webview, s, bitmap);
		activity.showLoadingIndicator();
	}

	public void onReceivedError(WebView webview, int i, String s, String s1) {
		super.onReceivedError(webview, i, s, s1);
		// The toast shows the error description s after the "Oh no! " prefix.
		activity.showToast((new StringBuilder()).append("Oh no! ").append(s).toString());
	}

	// 证书错误时由默认处理取消加载
	public void onReceivedSslError(WebView webview,
			SslErrorHandler sslerrorhandler, SslError sslerror) {
		super.onReceivedSslError(webview, sslerrorhandler, sslerror);
	}

	/**
	 * Every link loads in this same WebView. Returning true marks the URL as handled, so no other
	 * app opens it.
	 */
	public boolean shouldOverrideUrlLoading(WebView webview, String s) {
		activity.webView.loadUrl(s);
		return true;
	}
}

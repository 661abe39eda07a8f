package com.fensadex.fqmallmer.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;

/**
 * Abstract activity that shows a page in a WebView, with a title, two back buttons and a loading
 * indicator. onCreate sets the activity_baseweb layout. initViews then finds the views and enables
 * JavaScript, and initListeners wires both back buttons to finish the activity and attaches the
 * Chrome and page clients. From then on, WebViewListener shows or hides the indicator as pages
 * start and finish.
 */
public abstract class BaseWebActivity extends BaseActivity {
	protected WebView webView;
	protected TextView titleView;
	private ImageView backBottomView;
	private ImageView backView;
	private View loadingIndicator;
	private View.OnClickListener clickListener;
	public BaseWebActivity() {
		// One listener object serves both back buttons.
		clickListener = new BaseWebFinishListener(this);
	}	
	//显示加载提示框
	final void showLoadingIndicator() { 
		// These methods are package-private so that WebViewListener can toggle the indicator.
		loadingIndicator.setVisibility(View.VISIBLE);
	}
	//隐藏加载提示框
	final void hideLoadingIndicator() { 
		loadingIndicator.setVisibility(View.GONE);
	}	
	@SuppressLint("SetJavaScriptEnabled")
	protected void initViews() {
		backView =  (ImageView) findViewById(R.id.imgv_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		loadingIndicator = findViewById(R.id.baseweb_loading_indicator);
		webView = (WebView) findViewById(R.id.baseweb_webview);
		backBottomView = (ImageView) findViewById(R.id.imgv_backbottom);
		webView.getSettings().setJavaScriptEnabled(true );
	}	
	protected void initListeners() {
		backBottomView.setOnClickListener(clickListener);
		backView.setOnClickListener(clickListener);
		webView.setWebChromeClient(new WebChromeListener(this));//截获网页的状态
		webView.setWebViewClient(new WebViewListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baseweb);
		initViews();
		initListeners();
	}
}

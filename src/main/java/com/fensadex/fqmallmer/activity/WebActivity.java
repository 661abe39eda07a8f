/*
 * Loads the page given by the webUrl extra and titles the screen with the webTitle extra, printing
 * the title to standard output.
 */
package com.fensadex.fqmallmer.activity;

import android.os.Bundle;

import com.fensadex.fqmallmer.base.BaseWebActivity;

/**
 * 显示网页的界面
 */
public class WebActivity extends BaseWebActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String webTitle=getIntent().getStringExtra("webTitle");
        System.out.println("当前界面："+webTitle);
        titleView.setText(webTitle);
		
		webView.loadUrl(getIntent().getStringExtra("webUrl"));
	}

}

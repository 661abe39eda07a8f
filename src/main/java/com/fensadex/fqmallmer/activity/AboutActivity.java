/*
 * Shows the static about screen by placing the about layout into the base activity and titling it.
 */
package com.fensadex.fqmallmer.activity;

import android.os.Bundle;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseActivity;

/**
 *关于界面
 *
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_about);
        titleText.setText("关于");
    }

}

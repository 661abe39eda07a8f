/*
 * Final screen after an order is created, with two buttons bound to onClick by xUtils during
 * ViewUtils.inject. Home only finishes this screen. New order opens OrderCreateActivity and then
 * finishes this one. initListeners and initData are empty.
 */
package com.fensadex.fqmallmer.activity;

import android.os.Bundle;
import android.view.View;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class OrderCreateEndActivity extends BaseActivity {

	@Override
	protected void initViews() {
		ViewUtils.inject(this);
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void initData() {

	}

	/**
	 * Binding happens during ViewUtils.inject in initViews.
	 */
	@OnClick({R.id.btn_home,R.id.btn_neworder})
    public void onClick(View view){		
        switch(view.getId()){
		case R.id.btn_home:
			this.finish();
			break;
		case R.id.btn_neworder:
			// The new wizard starts before finish, so this end screen does not stay behind it.
			this.navigateTo(OrderCreateActivity.class);
			this.finish();
			break;
		default:
			break;
        }		
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_create_order_end);
        initViews();
        initListeners();
        initData();
    }
}

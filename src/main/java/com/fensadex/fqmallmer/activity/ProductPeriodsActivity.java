/*
 * Screen for choosing an installment count for a product. initData sets up the list and adapter,
 * attaches an empty-state view, then calls requestPeriods. That method reads the CreateAppTempData
 * from the "caTempData" extra and sends its supplier, industry, customer type and product ids plus
 * a random uuid to LoadStagNumListTask. Row taps go to PeriodItemClickListener and taps on the
 * empty view go to PeriodsClickListener.
 */
package com.fensadex.fqmallmer.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.adapter.InstallmentsAdapter;
import com.fensadex.fqmallmer.base.BaseActivity;
import com.fensadex.fqmallmer.entity.data.CheckStagNumListData;
import com.fensadex.fqmallmer.entity.data.CreateAppTempData;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;

/**
 * 商
 * 品
 * 分
 * 期
 * 期
 * 数
 * 选择界面
 */
public class ProductPeriodsActivity extends BaseActivity {
	
	/**
	 * 期数列表视图
	 * */
	private ListView        periodListView				= null;
	
	/**
	 * 期数列表数据
	 * */
	List<CheckStagNumListData> 		periodList;
	
	/**
	 * 期数列表数据适配
	 * */
	InstallmentsAdapter       periodsAdapter;
	
	/**
	 * 列表项单击事件
	 * */
	private AdapterView.OnItemClickListener itemClickListener = new PeriodItemClickListener(this);

	/**
	 * The extra is read again on every call, so it must be present whenever a reload happens.
	 */
	final void  requestPeriods(){

		CreateAppTempData tempData = (CreateAppTempData) this.getIntent().getSerializableExtra("caTempData");
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        addNameValueParam("supplierId", tempData.getSupplierId(), params);
        addNameValueParam("industryCode", tempData.getIndustryCode(), params);
        addNameValueParam("custType", tempData.getCustType(), params);
        addNameValueParam("merProId", tempData.getMerProId(), params);
        addNameValueParam("uuid", UUID.randomUUID().toString(), params);
        executeTaskWithParams(new LoadStagNumListTask(this),params);

	}
	
	@Override
	protected void initViews() {	
		// Uses a direct lookup rather than xUtils injection; initListeners and initData depend on
		// it running first.
		periodListView = (ListView)findViewById(R.id.check_stagNum_listView);
	}
	
    /**
     * Adds a full-size, centered TextView, initially GONE, to the list's parent, which must be a
     * ViewGroup. setEmptyView then lets the list swap between itself and this view depending on
     * whether the adapter is empty. Each call adds one more such view.
     */
    protected void setEmptyText(AbsListView listView,String text,View.OnClickListener onClickListener){
    	 TextView emptyText =   new TextView(this);
         emptyText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
         emptyText.setText(text);
         emptyText.setVisibility(View.GONE);
         emptyText.setGravity(Gravity.CENTER);
         emptyText.setOnClickListener(onClickListener);
         ((ViewGroup) listView.getParent()).addView(emptyText);
         listView.setEmptyView(emptyText);
    }

	@Override
	protected void initListeners() {
		periodListView.setOnItemClickListener(itemClickListener);	
	}

	@Override
	protected void initData() {
		periodList = new ArrayList<CheckStagNumListData>();
		titleText.setText("选择商品期数");
		periodsAdapter = new InstallmentsAdapter(app,ProductPeriodsActivity.this, periodList);
		periodListView.setAdapter(periodsAdapter);
        // The empty view is attached before the request, so while the list has no rows this
        // message is what shows.
        setEmptyText(periodListView, "暂无分期期数数据", new PeriodsClickListener(this));		
		requestPeriods();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentLayout(R.layout.activity_product_periods);
		initViews();
		initListeners();
		initData();
	}
}

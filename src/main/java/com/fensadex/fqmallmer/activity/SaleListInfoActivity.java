/*
 * Read-only detail page for one sales order. After xUtils injects the thirteen text views,
 * initData reads a SalesListData from the "saleData" extra and copies its fields into them. Some
 * of those values get currency or period formatting.
 */
package com.fensadex.fqmallmer.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseActivity;
import com.fensadex.fqmallmer.entity.data.SalesListData;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class SaleListInfoActivity extends BaseActivity {
	
	@ViewInject(R.id.sale_list_info_appNo_txt)
	private TextView     appNoText;
	
	@ViewInject(R.id.sale_list_info_appStatus_txt)
	private TextView     appStatusText;
	
	@ViewInject(R.id.sale_list_info_city_txt)
	private TextView     cityText;
	
	@ViewInject(R.id.sale_list_info_proName_txt)
	private TextView     productNameText;
	
	@ViewInject(R.id.sale_list_info_siteName_txt)
	private TextView     siteNameText;
	
	@ViewInject(R.id.sale_list_info_createDate_txt)
	private TextView     createDateText;
	
	@ViewInject(R.id.sale_list_info_custAddress_txt)
	private TextView     addressText;
	
	@ViewInject(R.id.tv_ClientName)
	private TextView     clientNameText;
	
	@ViewInject(R.id.tv_ClientIdentity)
	private TextView     clientIdentityText;
	
	@ViewInject(R.id.tv_saleName)
	private TextView     saleNameText;
	
	@ViewInject(R.id.sale_list_info_pro_price_val)
	private TextView     proPriceText;
	
	@ViewInject(R.id.sale_list_info_month_price_val)
	private TextView     monthPriceText;
	
	@ViewInject(R.id.sale_list_info_monthNum_val)
	private TextView     monthNumText;
	
	
	@Override
	protected void initViews() {
		// Injection must finish before initData writes to the fields.
		ViewUtils.inject(this);
	}

	@Override
	protected void initListeners() {
		
	}

	@Override
	protected void initData() {
		titleText.setText("订单详情");
		// The extra is required: if it is missing, salesData is null and the first getter below
		// throws.
		SalesListData  salesData = (SalesListData) getIntent().getSerializableExtra("saleData");
		
		appNoText.setText(salesData.getAppNo());
		appStatusText.setText(salesData.getStatusName());
		cityText.setText(salesData.getCityName());
		productNameText.setText(salesData.getProductName());
		siteNameText.setText(salesData.getSiteName());
		createDateText.setText(salesData.getCreateDate());
		addressText.setText(salesData.getAppAddress());		
		// The price and monthly payment are prefixed with the yuan sign, so 3000 shows as ￥3000.
		proPriceText.setText("￥"+salesData.getTranPrice());
		monthPriceText.setText("￥"+salesData.getMonthPay());
		// An installment value of 12 shows as " X 12期".
		monthNumText.setText(" X "+salesData.getInstallMent()+"期");
		
		clientNameText.setText(salesData.getRealName());			
		// The identity line shows the order's customer type.
		clientIdentityText.setText(salesData.getCustType());
		// The sales person line shows the approver name from the order.
		saleNameText.setText(salesData.getApproveName());
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_sale_list_info);
        initViews();
        initListeners();
        initData();
    }
}

/*
 * Merchant QR-code page. It reads a SupplierEntity from the "suppEntity" extra, shows the
 * supplier's name and a link built from its id, and loads the logo and code images asynchronously
 * through the app's AQuery instance into callbacks. The onCreate order matters: views are injected
 * before initData writes to them, and initListeners loads the supplier that initData reads.
 */
package com.fensadex.fqmallmer.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.base.BaseActivity;
import com.fensadex.fqmallmer.entity.data.SupplierEntity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class MerchantBarCodeActivity extends BaseActivity {

	@ViewInject(R.id.imgv_barcod)
	ImageView barcodeImage;
	
	@ViewInject(R.id.imgv_mlog)
	ImageView logoImage;
	
	@ViewInject(R.id.tv_cname)
	private TextView companyNameText;
	
	@ViewInject(R.id.tv_website)
	private TextView websiteText;
	
	private SupplierEntity supplier;
	
	@Override
	protected void initViews() {
		ViewUtils.inject(this);
	}
	
	@Override
	protected void initListeners(){
		supplier = (SupplierEntity) this.getIntent().getSerializableExtra("suppEntity");
	}
	
	@Override
	protected void initData(){
		titleText.setText("商户二维码");
		// The logo is fetched with no cache expiry argument.
		app.aQuery.ajax(supplier.getLogPath(), Bitmap.class, new LogoCallback(this));
		companyNameText.setText(supplier.getSupplierName());
		// The supplier id is appended to a fixed base path to form the displayed link.
		websiteText.setText("http://merchant.example/s/"+supplier.getSupplierId());
		// AQuery's expire argument is in milliseconds, so a cached code image younger than 1500000
		// ms (25 minutes) is reused.
		app.aQuery.ajax(supplier.getCodePath(), Bitmap.class, 1500000L,new BarCodeCallback(this));
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_barcode);
        initViews();
        initListeners();
        initData();
    }
}

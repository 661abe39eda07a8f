/*
 * Previews images in a pager built from a JSON list passed as the "imageParamet" extra. Each
 * entry's "isInSD" flag chooses between decoding a local file at "imgPath" and loading "imgPath"
 * through AQuery, with app.logoBitmap shown as a preset while it loads. initData builds one page
 * per entry, sets the adapter and starts the counter at page 1. Page changes go to
 * ImageShowPageListener, which receives this activity.
 */
package com.fensadex.fqmallmer.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.adapter.ViewPagerAdapter;
import com.fensadex.fqmallmer.base.BaseActivity;
import com.fensadex.fqmallmer.until.BitmapUtils;
import com.fensadex.fqmallmer.until.GsonUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 大图预览
 * 
 *
 */
public class ImageShowActivity extends BaseActivity {

	@ViewInject(R.id.vp_image_show)
	private ViewPager viewPager;

	List<View> pageViews;

	private View currentView;

	private Bitmap currentBitmap;

	private List<Map<String,String>> imageList;
	
	@ViewInject(R.id.tv_textview)
	TextView counterText;
	
	protected void initViews() {
		ViewUtils.inject(this);
		titleText.setText("图片预览");
	}

	protected void initListeners() {
		viewPager.setOnPageChangeListener(new ImageShowPageListener(this));
	}

	protected void initData() {

		LayoutInflater inflater = LayoutInflater.from(this);
		imageList=new ArrayList<Map<String, String>>(); 
		ImageView currentImageView;

		pageViews = new ArrayList<View>();
		// currentBitmap starts as the converted back drawable and is replaced for each local
		// image.
		currentBitmap = BitmapUtils.convertBitmap(BitmapUtils.decodeResource(this, R.drawable.back), 1);

		String imagesParamet = getIntent().getStringExtra("imageParamet");
		try {
			// A missing extra or bad JSON fails inside this try, and the catch shows a toast and
			// leaves the pager without an adapter.
			imageList= GsonUtils.fromJson(imagesParamet, List.class);
			for (Map<String, String> imgObject : imageList) {
				   currentView = inflater.inflate(R.layout.adapter_viewpage_imageshow, null);

				   currentImageView = (ImageView) currentView.findViewById(R.id.imgv_center);
				
				// Only the exact string "true" counts as a local file; any other value or a
				// missing key loads through AQuery.
				if ("true".equals(imgObject.get("isInSD"))) {
					currentBitmap = BitmapUtils.loadCompressedBitmap(imgObject.get("imgPath"));
					currentImageView.setImageBitmap(currentBitmap);
				} else {
					app.aQuery.id(currentImageView).image(imgObject.get("imgPath"), true, true, 0, 0, app.logoBitmap, AQuery.FADE_IN_FILE);
				}

				pageViews.add(currentView);
			}

			viewPager.setAdapter(new ViewPagerAdapter(pageViews));
			// With three entries, this reads "当前第1张  总共：3张".
			counterText.setText("当前第"+1+"张"+"  总共："+pageViews.size()+"张");

		} catch (Exception e) {
			e.printStackTrace();
			showToast("数据加载失败，请稍后重试...");
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentLayout(R.layout.activity_image_show);
		initViews();
		initListeners();
		initData();
	}

	public void viewOnclick(View view) {
		switch (view.getId()) {
		case R.id.imgv_back:
			finish();
			break;
		}
	}
}

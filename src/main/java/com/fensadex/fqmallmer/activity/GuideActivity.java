/*
 * Shows a swipeable onboarding pager with one page for each entry in guideImages. initViews
 * inflates a page for each image, shows the start button only on the last page and attaches
 * GuideClickListener to it, then hands the page list to ViewPagerAdapter. setPage moves the pager
 * and ignores indexes outside the image range.
 */
package com.fensadex.fqmallmer.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fensadex.fqmallmer.R;
import com.fensadex.fqmallmer.adapter.ViewPagerAdapter;
import com.fensadex.fqmallmer.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户引导页
 *
 */
public class GuideActivity extends BaseActivity {

    /**
     * 引导页图片
     */
	private final static int[] guideImages = new int[] { R.drawable.guide_2, R.drawable.guide_3 };

    /**
     * 引导页Adapter
     */
	private ViewPagerAdapter pagerAdapter;

    /**
     * 引导页View
     */
	private List<View> pageViews;

    /**
     * 引导页ViewPager
     */
	private ViewPager viewPager;

    /**
     * 点击事件
     */
	private View.OnClickListener startClickListener = new GuideClickListener(this);

	/**
	 * With two images, only 0 and 1 are valid, and any other index returns without moving.
	 */
	void setPage(int index) {
		if (index < 0 || index >= guideImages.length)
			return;
		viewPager.setCurrentItem(index);
	}

	protected void initViews() {
		viewPager = (ViewPager) findViewById(R.id.vp_guide);

		pageViews = new ArrayList<View>();
		pagerAdapter = new ViewPagerAdapter(pageViews);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		for (int i = 0; i < guideImages.length; i++) {
			View view = this.getLayoutInflater().inflate(R.layout.adapter_guide_view, null);

			Button btnStart = (Button) view.findViewById(R.id.btn_in);
			ImageView imgGuideImage = (ImageView) view.findViewById(R.id.img_guide);
			imgGuideImage.setBackgroundResource(guideImages[i]);

			// With two images, page 0 hides the button and page 1 shows it; with one image, that
			// single page gets the button.
			if (i < guideImages.length - 1)
				btnStart.setVisibility(View.GONE);
			else {
				btnStart.setVisibility(View.VISIBLE);
				btnStart.setOnClickListener(startClickListener);
			}

			view.setLayoutParams(layoutParams);
			pageViews.add(view);
		}

		// Every page is added before setAdapter, so the adapter sees the full list from the start.
		viewPager.setAdapter(pagerAdapter);
	}

	protected void initListeners() {

	}

	protected void initData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);

		initViews();
		initListeners();
		initData();
	}

}

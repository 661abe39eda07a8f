package com.fensadex.fqmallmer.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

class ImageShowPageListener implements ViewPager.OnPageChangeListener
{

	final ImageShowActivity activity;

	ImageShowPageListener(ImageShowActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int position)
	{
		TextView textview = activity.counterText;
		StringBuilder stringbuilder = (new StringBuilder("\u5F53\u524D\u7B2C")).append(position + 1).append("\u5F20  \u603B\u5171\uFF1A");
		int j = activity.pageViews.size();
		textview.setText(stringbuilder.append(j).append("\u5F20").toString());
	}
}

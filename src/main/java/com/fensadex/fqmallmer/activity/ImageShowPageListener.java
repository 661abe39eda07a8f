/*
 * Keeps the image viewer's counter text in step with the ViewPager; only page selection matters,
 * and the scroll callbacks are ignored.
 */
package com.fensadex.fqmallmer.activity;

import android.support.v4.view.ViewPager;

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
		// The position is zero-based, so it is shown plus one, and the total is the size of
		// pageViews; for example, the third of five pages shows 3 and 5.
		activity.counterText.setText("\u5F53\u524D\u7B2C" + (position + 1) + "\u5F20  \u603B\u5171\uFF1A" + activity.pageViews.size() + "\u5F20");
	}
}

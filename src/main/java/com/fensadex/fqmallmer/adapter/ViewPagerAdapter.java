/*
 * Pages through a fixed list of prebuilt views. Each page is added to the pager when requested and
 * removed when discarded, and the view itself serves as the page key.
 */
package com.fensadex.fqmallmer.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	private List<View> pages;
	
	
	public ViewPagerAdapter(List<View> pages) {
		this.pages = pages;
	}


	@Override
	public void destroyItem(View container, int position, Object object)	{
		((ViewPager)container).removeView(pages.get(position));
	}


	@Override
	public int getCount() {
		// The count follows the list passed in, which is kept by reference, so changes to that
		// list take effect after notifyDataSetChanged.
		return pages.size();
	}


	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager)container).addView(pages.get(position));
		// Returning the view as its own key is what makes the identity check in isViewFromObject
		// match.
		return pages.get(position);
	}


	@Override
	public boolean isViewFromObject(View view, Object key) {
		return view == key;
	}

}

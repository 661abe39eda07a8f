/*
 * Handles clicks on the guide screen: the btn_in button opens LoginActivity and closes the guide,
 * while any other view must carry an Integer tag naming the page to switch to.
 */
package com.fensadex.fqmallmer.activity;

import android.view.View;

import com.fensadex.fqmallmer.R;

class GuideClickListener implements android.view.View.OnClickListener
{

	final GuideActivity activity;

	GuideClickListener(GuideActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.btn_in:
			activity.navigateTo(LoginActivity.class);
			activity.finish();
			return;

		default:
			activity.setPage((Integer)view.getTag());
			return;
		}
	}
}

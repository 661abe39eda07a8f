package com.fensadex.fqmallmer.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class MMallEditorActionListener implements android.widget.TextView.OnEditorActionListener
{

	final MMallActivity activity;

	MMallEditorActionListener(MMallActivity mmallactivity)
	{
		activity = mmallactivity;
	}

	@Override
	public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
	{
		if (i == 4 || i == 3 || keyevent != null && keyevent.getKeyCode() == 66)
		{
			activity.showLoading("\u6570\u636E\u52A0\u8F7D\u4E2D....");
			activity.curPage = 1;
			activity.products.clear();
			activity.adapter.notifyDataSetChanged();
			activity.loadProducts();
		}
		return true;
	}
}

/*
 * Starts a new product search when the keyboard's send or search action fires or Enter is pressed:
 * the page goes back to 1, the list is emptied and redrawn, then loadProducts runs.
 */
package com.fensadex.fqmallmer.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class MMallEditorActionListener implements android.widget.TextView.OnEditorActionListener
{

	final MMallActivity activity;

	MMallEditorActionListener(MMallActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
	{
		if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
		{
			activity.showLoading("\u6570\u636E\u52A0\u8F7D\u4E2D....");
			activity.curPage = 1;
			activity.products.clear();
			activity.adapter.notifyDataSetChanged();
			activity.loadProducts();
		}
		// Returning true for every action, matched or not, tells the TextView the event was
		// consumed.
		return true;
	}
}

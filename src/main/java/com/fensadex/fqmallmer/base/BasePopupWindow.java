/*
 * Abstract popup window base. Its content-view constructor builds a focusable popup with an empty
 * BitmapDrawable background and then calls initViews, initListeners and initData in that order;
 * the other constructors set neither contentView nor call these hooks.
 */
package com.fensadex.fqmallmer.base;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {
	protected View contentView;
	public BasePopupWindow() {
	}
	public BasePopupWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public BasePopupWindow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public BasePopupWindow(View contentView, int width, int height) {
		super(contentView, width, height, true);
		this.contentView = contentView;
		setBackgroundDrawable(new BitmapDrawable());
		// These hooks run inside the superclass constructor, before the subclass's own field
		// initializers, so they cannot rely on those fields.
		initViews();
		initListeners();
		initData();
	}
	public abstract void initViews();
	public abstract void initListeners();
	public abstract void initData();
}

/*
 * A ScrollView whose first child can be pulled past the top or bottom edge and springs back on
 * release. onFinishInflate captures the child, and onTouchEvent passes each event to
 * handleTouchEvent before normal scrolling. On the first move at an edge, the child's bounds are
 * saved in originalRect. Each later move shifts the child by half the finger's distance. On
 * release the child animates back and originalRect is cleared; hasOffset treats a non-empty rect
 * as the sign of a pull.
 */
package com.fensadex.fqmallmer.weiget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {

	private View contentView;

	private Rect originalRect = new Rect();
	private boolean isPulling = false;

	private float lastY;

	public BounceScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public void resetPosition() {
		// The animation runs from the current top to the saved top. The layout call below moves
		// the child back at once, so the animation only smooths the return on screen.
		TranslateAnimation animation = new TranslateAnimation(0, 0,
				contentView.getTop(), originalRect.top);
		animation.setDuration(200);
		contentView.startAnimation(animation);
		contentView.layout(originalRect.left, originalRect.top,
				originalRect.right, originalRect.bottom);
		Log.e("jj",
				"回归：" + originalRect.left + "," + originalRect.top + ","
						+ originalRect.right + "," + originalRect.bottom);
		// Clearing the rect lets the next pull at an edge record fresh bounds.
		originalRect.setEmpty();
	}

	public void handleTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (hasOffset()) {
				resetPosition();
			}
			isPulling = false;
			break;

		case MotionEvent.ACTION_MOVE:
			float nowY = event.getY();
			// Positive when the finger moves up, negative when it moves down.
			int deltaY = (int) (lastY - nowY);
			if (!isPulling) {
				// The first move of a gesture uses a delta of 0, because lastY still holds the
				// value from the previous gesture.
				deltaY = 0;
			}
			lastY = nowY;
			if (isAtEdge()) {
				if (originalRect.isEmpty()) {
					originalRect.set(contentView.getLeft(), contentView.getTop(),
							contentView.getRight(), contentView.getBottom());
				}
				Log.e("jj",
						"矩形："+contentView.getLeft()+","+contentView.getTop()+","+
								contentView.getRight()+","+contentView.getBottom());
				// The content moves half as far as the finger: a drag down of 40 px gives deltaY
				// -40 and shifts the child down 20 px.
				contentView.layout(contentView.getLeft(),
						contentView.getTop() - deltaY / 2,
						contentView.getRight(),
						contentView.getBottom() - deltaY / 2);
			}
			isPulling = true;
		}
	}

	public boolean hasOffset() {
		return !originalRect.isEmpty();
	}

	public boolean isAtEdge() {
		// offset is the largest scroll value, so scrollY 0 means top and scrollY equal to offset
		// means bottom.
		int offset = contentView.getMeasuredHeight() - getHeight();
		int scrollY = getScrollY();
		Log.e("jj", "scrolly=" + scrollY);
		if (scrollY == 0 || scrollY == offset)
			return true;
		return false;
	}

	@Override
	protected void onFinishInflate() {
		if (getChildCount() > 0) {
			contentView = getChildAt(0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (contentView != null) {
			handleTouchEvent(event);
		}
		return super.onTouchEvent(event);
	}
}

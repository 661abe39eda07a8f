/*
 * Touch handling decides which bar to reveal. onInterceptTouchEvent takes over a move only once
 * startPull has picked the header or the footer. After that, onTouchEvent keeps the whole layout
 * scrolling through pull, and release either starts a refresh or snaps back. pulling is reset on
 * every down event and after each release, while refreshing blocks new pulls until complete clears
 * it. A direction can only start when its listener is set.
 */
package com.fensadex.fqmallmer.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的容器，包住 XML 里的列表（ListView、GridView 或 ScrollView）。
 * 头部和尾部在代码里生成，用负边距放在可见区域之外，拉动时整体滚动露出来。
 * 拉过头部高度后松手：下拉调用头部监听，上拉（允许加载更多时）调用尾部监听；
 * 之后保持显示，直到调用 headerComplete 或 footerComplete（两者都结束正在进行的刷新）。
 */
public class PullToRefreshView extends LinearLayout {
	private static final int NONE = 0;
	private static final int HEADER = 1;
	private static final int FOOTER = 2;

	/** 允许上拉加载更多，为 true 时尾部才会触发 */
	public boolean loadMoreEnabled = true;

	private TextView headerView;
	private TextView footerView;
	private View contentView;
	private int barHeight;
	private int touchSlop;
	/**
	 * Y of the last down event; every pull distance is measured from it.
	 */
	private float downY;
	/** 当前拉动的部分 */
	private int pulling = NONE;
	/** 正在刷新的部分 */
	private int refreshing = NONE;
	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Converts 50dp to pixels, rounding to nearest: at density 2.75 this is 137.5 + 0.5, which
		// gives 138.
		barHeight = (int) (50 * context.getResources().getDisplayMetrics().density + 0.5f);
		// The minimum finger travel before a pull starts, so taps and small jitters still reach
		// the list.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerView = createBar("下拉刷新");
		footerView = createBar("上拉加载更多");
	}

	private TextView createBar(String text) {
		TextView bar = new TextView(getContext());
		bar.setGravity(Gravity.CENTER);
		bar.setText(text);
		return bar;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The first AdapterView or ScrollView child is the content whose scroll position decides
		// whether a pull may start.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof AdapterView || child instanceof ScrollView) {
				contentView = child;
				break;
			}
		}
		if (contentView == null && getChildCount() > 0) {
			contentView = getChildAt(0);
		}
		LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
		headerParams.topMargin = -barHeight;
		// The bars are added here rather than in the constructor so they can sit around the
		// children inflated from XML: the header at index 0, the footer last. A negative scroll
		// reveals the header and a positive scroll reveals the footer.
		addView(headerView, 0, headerParams);
		LayoutParams footerParams = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
		footerParams.bottomMargin = -barHeight;
		addView(footerView, footerParams);
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	public void headerComplete() {
		complete();
	}

	public void footerComplete() {
		complete();
	}

	/**
	 * Both completions share this because only one bar can be refreshing at a time. It scrolls
	 * back to 0 and restores the idle labels.
	 */
	private void complete() {
		refreshing = NONE;
		scrollTo(0, 0);
		headerView.setText("下拉刷新");
		footerView.setText("上拉加载更多");
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The parent sees the down event first, so downY is recorded here even when a child
			// keeps handling the gesture.
			downY = ev.getY();
			pulling = NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			startPull(ev.getY() - downY);
			if (pulling != NONE) {
				pull(ev.getY() - downY);
				// Returning true takes the rest of the gesture from the child, and later events
				// arrive in onTouchEvent.
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pulling = NONE;
			// Claiming the down event keeps the following events coming here when no child
			// consumed them.
			return true;
		case MotionEvent.ACTION_MOVE:
			startPull(event.getY() - downY);
			// pull does nothing until startPull has picked a direction.
			pull(event.getY() - downY);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			release();
			return true;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 移动超过 touchSlop 时决定拉动的部分：列表在顶部时下拉，在底部且允许加载更多时上拉
	 */
	private void startPull(float dy) {
		// While a refresh is showing, no new pull starts. Once a direction is chosen it is kept
		// for the whole gesture, and reversing the finger only clamps the distance to 0.
		if (pulling != NONE || refreshing != NONE) {
			return;
		}
		if (dy > touchSlop && headerListener != null
				&& (contentView == null || !contentView.canScrollVertically(-1))) {
			pulling = HEADER;
		} else if (dy < -touchSlop && footerListener != null && loadMoreEnabled
				&& (contentView == null || !contentView.canScrollVertically(1))) {
			pulling = FOOTER;
		}
	}

	/**
	 * 按手指移动距离的一半滚动，露出头部或尾部
	 */
	private void pull(float dy) {
		if (pulling == HEADER) {
			// Scrolls by half the finger travel. A 240px drag gives 120px, and with a barHeight of
			// 100 the label switches to the release prompt.
			int distance = (int) Math.max(dy / 2, 0);
			scrollTo(0, -distance);
			headerView.setText(distance >= barHeight ? "松开刷新" : "下拉刷新");
		} else if (pulling == FOOTER) {
			int distance = (int) Math.max(-dy / 2, 0);
			scrollTo(0, distance);
			footerView.setText(distance >= barHeight ? "松开加载更多" : "上拉加载更多");
		}
	}

	private void release() {
		// The threshold is checked against the current scroll, so pulling back below barHeight
		// before lifting cancels the refresh.
		if (pulling == HEADER && -getScrollY() >= barHeight) {
			refreshing = HEADER;
			scrollTo(0, -barHeight);
			headerView.setText("正在刷新...");
			headerListener.onRefresh(this);
		} else if (pulling == FOOTER && getScrollY() >= barHeight) {
			refreshing = FOOTER;
			scrollTo(0, barHeight);
			footerView.setText("正在加载...");
			footerListener.onRefresh(this);
		} else if (pulling != NONE) {
			// A pull shorter than barHeight snaps back without calling any listener.
			scrollTo(0, 0);
		}
		// Cleared so the next gesture has to pass startPull again.
		pulling = NONE;
	}
}

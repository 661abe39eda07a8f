/*
 * A GridView that reorders items by long-press dragging. On a down event, dispatchTouchEvent
 * records the pressed item, the touch offsets and a bitmap of the item, and posts
 * longClickRunnable to run after dragResponseMS. Moving off the item or lifting the finger cancels
 * it. Once isDragging is set and dragImageView exists, onTouchEvent takes over: each move moves a
 * translucent floating copy in its own window, swaps positions through OnItemMoveListener and
 * reposts dragRunnable. On release it shows the item again and removes the copy. The listener must
 * reorder the adapter data itself.
 */
package com.fensadex.fqmallmer.weiget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.lang.reflect.Field;

@SuppressLint("NewApi")
public class DragGridView extends GridView {

	int downX;
	int downY;
	int moveX;
	int moveY;
	/** 正在拖拽的position */
	int dragPosition;
	/**
	 * Set on every down to a quarter and three quarters of the view height, so a height of 800
	 * gives 200 and 600.
	 */
	int upScrollBorder;// 上滑滚动边界
	int downScrollBorder;// 下滑滚动边界

	/** 手指拖动item后震动 */
	Vibrator vibrator;
	private WindowManager windowManager;
	private WindowManager.LayoutParams windowParams;
	private int statusBarHeight;// 状态栏高度
	Bitmap dragBitmap;// 被拖动的item的镜像
	private ImageView dragImageView;
	private int touchOffsetX;// 按下的点到所在item的左边缘的距离
	private int touchOffsetY;// 按下的点到所在item的上边缘的距离
	private int screenOffsetX;// 当前view到屏幕左边缘的距离
	private int screenOffsetY;// 当前view到屏幕上边缘的距离

	/**
	 * Default delay of one second before a press turns into a drag.
	 */
	private long dragResponseMS = 1000;
	boolean isDragging = false;
	/**
	 * Null when the pressed point has no draggable item.
	 */
	View dragItemView = null;

	private OnItemMoveListener onItemMoveListener;

	Handler handler = new Handler();

	private Runnable longClickRunnable = new DragStartRunnable(this);

	Runnable dragRunnable = new DragAutoScrollRunnable(this);

	public DragGridView(Context context) {
		this(context, null);
	}

	public DragGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * In the layout editor the system services and status bar height are skipped.
	 */
	public DragGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (!isInEditMode()) {
			vibrator = (Vibrator) context
					.getSystemService(Context.VIBRATOR_SERVICE);
			windowManager = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			statusBarHeight = getStatusBarHeight(context);
		}
	}

	/**
	 * 获取状态栏的高度
	 */
	private static int getStatusBarHeight(Context context) {
		// Casts the context to Activity, so the view must be created with an Activity context.
		// Returns 0 if both lookups fail.
		Class<?> dimenClass = null;
		Object dimenInstance = null;
		Field field = null;
		int statusBarHeightId = 0, statusBarHeight = 0;
		// 获取状态栏高度
		Rect frame = new Rect();
		((Activity) context).getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);
		// The top of the visible frame equals the status bar height while the bar is shown.
		statusBarHeight = frame.top;
		// 状态栏不可见
		if (statusBarHeight == 0) {
			try {
				dimenClass = Class.forName("com.android.internal.R$dimen");
				dimenInstance = dimenClass.newInstance();
				field = dimenClass.getField("status_bar_height");
				// The field value is a resource id, which is then turned into pixels.
				statusBarHeightId = Integer.parseInt(field.get(dimenInstance).toString());
				statusBarHeight = context.getResources().getDimensionPixelSize(
						statusBarHeightId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return statusBarHeight;
	}

	/**
	 * 移除拖动的itemView
	 */
	private void removeDragImage() {
		if (dragImageView != null) {
			windowManager.removeView(dragImageView);
			dragImageView = null;
		}
	}

	/**
	 * 更新拖动的item的位置
	 * 
	 * @param x
	 *            当前手指的x坐标
	 * @param y
	 *            当前手指的y坐标
	 */
	private void updateDragImage(int x, int y) {
		// Adding screenOffset turns view coordinates into screen coordinates, and subtracting
		// touchOffset keeps the finger on the same spot of the copy. For example, x 200,
		// touchOffsetX 30 and screenOffsetX 10 give a window x of 180.
		windowParams.x = x - touchOffsetX + screenOffsetX;
		windowParams.y = y - touchOffsetY + screenOffsetY - statusBarHeight;// 由于绘制的点是从状态栏下开始的，而getRawY()获取的是到屏幕顶端的距离，因此需要减掉状态栏的高度
		windowManager.updateViewLayout(dragImageView, windowParams);// 更新镜像的位置
		changeDragPosition(x, y);
		// Posted on every move, replacing the one pending, so a single scroll loop runs; UP
		// removes it.
		handler.removeCallbacks(dragRunnable);
		handler.post(dragRunnable);
	}

	/**
	 * Needs the touch and screen offsets that the down event stored before it is called.
	 */
	void createDragImage(Bitmap dragBitmap, int downX, int downY) {
		// 拖动item的x和y坐标为此刻手指点击的x和y坐标减去item的左边缘和上边缘。目的是因为当手指拖动item的时候，始终保持开始点击的时候的坐标到上下左右的距离
		windowParams = new WindowManager.LayoutParams();
		windowParams.format = PixelFormat.TRANSLUCENT;
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		windowParams.x = downX - touchOffsetX + screenOffsetX;
		windowParams.y = downY - touchOffsetY + screenOffsetY - statusBarHeight;// 由于绘制的点是从状态栏下开始的，而getRawY()获取的是到屏幕顶端的距离，因此需要减掉状态栏的高度
		// A partly transparent copy leaves the cells underneath visible.
		windowParams.alpha = 0.55f;
		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The window is neither focusable nor touchable, so touch events keep reaching the grid.
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

		dragImageView = new ImageView(getContext());
		dragImageView.setImageBitmap(dragBitmap);

		windowManager.addView(dragImageView, windowParams);
	}

	/**
	 * 判断当前手指的坐标是否在可视范围内
	 */
	private boolean isTouchInView(View view, int x, int y) {
		// Returns false whenever no draggable item was recorded, so any move then cancels the
		// pending drag start. The edges count as inside.
		if (dragItemView == null) {
			return false;
		}
		int left = view.getLeft();
		int top = view.getTop();
		int right = left + view.getWidth();
		int bottom = top + view.getHeight();
		if (x < left || x > right || y < top || y > bottom) {
			return false;
		}
		return true;
	}

	/**
	 * 停止拖动
	 */
	private void stopDrag() {
		// Subtracting the first visible position turns the adapter position into a child index.
		getChildAt(dragPosition - getFirstVisiblePosition()).setVisibility(
				View.VISIBLE);
		removeDragImage();
	}

	/**
	 * 拖动时，判断当前手指所在位置并不断移动相应的item的位置，并更换数据源
	 */
	final void changeDragPosition(int x, int y) {
		// pointToPosition returns INVALID_POSITION over gaps or outside items; such points change
		// nothing.
		int touchedPosition = pointToPosition(x, y);
		if (touchedPosition != dragPosition && touchedPosition != AdapterView.INVALID_POSITION) {
			// Hides the cell at the new slot and shows the old one, so the empty spot follows the
			// finger.
			getChildAt(touchedPosition - getFirstVisiblePosition()).setVisibility(
					View.INVISIBLE);
			getChildAt(dragPosition - getFirstVisiblePosition()).setVisibility(
					View.VISIBLE);
			if (onItemMoveListener != null) {
				// Moving from position 2 to position 5 calls onItemMove(2, 5), and dragPosition
				// becomes 5.
				onItemMoveListener.onItemMove(dragPosition, touchedPosition);
			}
			dragPosition = touchedPosition;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Posted for every down event, before the position checks.
			handler.postDelayed(longClickRunnable, dragResponseMS);
			downX = (int) ev.getX();
			downY = (int) ev.getY();
			dragPosition = pointToPosition(downX, downY);
			if (dragPosition == AdapterView.INVALID_POSITION) {
				break;
			} else {
				int index = dragPosition - getFirstVisiblePosition();
				// The adapter's last position is not draggable; dragItemView is cleared and the
				// grid refreshed.
				if (dragPosition == this.getAdapter().getCount() - 1) {
					dragItemView = null;
					((BaseAdapter) this.getAdapter()).notifyDataSetChanged();
					break;
				} else {
					dragItemView = getChildAt(index);
				}
			}

			// The finger's distance from the item's corner; a down at y 120 on an item with top
			// 100 gives 20.
			touchOffsetY = downY - dragItemView.getTop();
			touchOffsetX = downX - dragItemView.getLeft();
			// Raw coordinate minus local coordinate gives this view's offset on the screen.
			screenOffsetY = (int) (ev.getRawY() - downY);
			screenOffsetX = (int) (ev.getRawX() - downX);
			upScrollBorder = getHeight() / 4;
			downScrollBorder = getHeight() * 3 / 4;
			dragItemView.setDrawingCacheEnabled(true);
			// createBitmap copies the cache, so dragBitmap stays valid after the cache is
			// destroyed.
			dragBitmap = Bitmap.createBitmap(dragItemView.getDrawingCache());
			dragItemView.destroyDrawingCache();
			break;
		case MotionEvent.ACTION_MOVE:
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			if (!isTouchInView(dragItemView, x, y)) {
				handler.removeCallbacks(longClickRunnable);
			}
			break;
		case MotionEvent.ACTION_UP:
			// Cancels both a drag start that has not run yet and the repeating dragRunnable.
			handler.removeCallbacks(longClickRunnable);
			handler.removeCallbacks(dragRunnable);
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Only an active drag with a floating copy is handled here; otherwise normal grid
		// scrolling and clicks apply.
		if (isDragging && dragImageView != null) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_UP:
				stopDrag();
				isDragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				moveX = (int) ev.getX();
				moveY = (int) ev.getY();
				updateDragImage(moveX, moveY);
				break;
			}
			// Consumes every event during a drag so the grid neither scrolls nor clicks.
			return true;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Sets the press time in milliseconds before a drag begins; it applies from the next down
	 * event.
	 */
	public void setDragResponseMS(long dragResponseMS) {
		this.dragResponseMS = dragResponseMS;
	}

	public void setOnItemMoveListener(OnItemMoveListener onItemMoveListener) {
		this.onItemMoveListener = onItemMoveListener;
	}
}

package com.fensadex.fqmallmer.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.fensadex.fqmallmer.weiget.AnimationFactory;

/**
 * Lets menu tiles be dragged. Dropping a tile on the content text area opens its target; dropping
 * it anywhere else snaps it back.
 */
class MainDragTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    MainDragTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * 屏幕触摸事件监听（触摸和拖）
     */
    @Override
    public synchronized boolean onTouch(View v, MotionEvent event) {
        // 首次触摸时记录目标文字区域的位置和大小
        if (activity.primaryIndex == 0) {
            // primaryIndex 0 means the target has not been measured yet. It holds the width,
            // tertiaryIndex x, quaternaryIndex y and secondaryIndex height. A text view of zero
            // width is measured again on every touch.
            int[] tempIndexs = new int[2];
            activity.contentText.getLocationOnScreen(tempIndexs);
            activity.tertiaryIndex = tempIndexs[0];
            activity.primaryIndex = activity.contentText.getWidth();
            activity.quaternaryIndex = tempIndexs[1];
            activity.secondaryIndex = activity.contentText.getHeight();
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.lastState = (int) event.getRawX();
                activity.pendingPosition = (int) event.getRawY();
                // The original bounds are saved only on a view's first press, so every later drag
                // snaps back to the layout position. They are stored as left, right, top, bottom.
                if (!activity.viewPositions.keySet().contains(v)) {
                    Integer[] integers = new Integer[4];
                    integers[0] = v.getLeft();
                    integers[1] = v.getRight();
                    integers[2] = v.getTop();
                    integers[3] = v.getBottom();
                    activity.viewPositions.put(v, integers);
                }
                activity.menuContainer = (LinearLayout) v;
                activity.setTextViewsVisibility(View.GONE);

                break;
            case MotionEvent.ACTION_UP:

                // The drop test uses the last raw touch point, not the tile bounds. For example,
                // with text at x=100 and width 200, x must be 111 to 299. The y range also reaches
                // maxItems+10 above the text.
                if (activity.lastState > (activity.tertiaryIndex + 10)
                        && activity.lastState < (activity.tertiaryIndex + activity.primaryIndex)
                        && activity.pendingPosition > (activity.quaternaryIndex - activity.maxItems - 10)
                        && activity.pendingPosition < (activity.quaternaryIndex + activity.secondaryIndex)) {

                    // Centre the tile, 40 px above the screen middle, before the animation. For
                    // example, a screen 1080 wide and a tile 200 wide give left 440.
                    int left_animation = (activity.screenWidth - v.getWidth()) / 2;
                    int top_animation = (activity.screenHeight - v.getHeight()) / 2 - 40;
                    v.layout(left_animation, top_animation, left_animation
                            + v.getWidth(), top_animation + v.getHeight());
                    Animation animation = AnimationFactory.alphaScaleAnimation(500);
                    animation.setAnimationListener(new DragAnimationListener(this, v));
                    v.startAnimation(animation);

                } else {
                    // The stored order is left, right, top, bottom, so layout takes indices 0, 2,
                    // 1, 3.
                    Integer[] tempPosition = (Integer[]) activity.viewPositions.get(v);
                    v.layout(tempPosition[0], tempPosition[2], tempPosition[1], tempPosition[3]);
                    activity.setTextViewsVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // dy already includes getTop, so top is absolute. It and left are then clamped so
                // the tile stays fully on screen.
                int dx = (int) event.getRawX() - activity.lastState;
                int dy = (int) event.getRawY() - activity.pendingPosition + v.getTop();
                int left = dx + v.getLeft();

                int top = dy;

                if (top <= 0) {
                    top = 0;
                }

                if (top >= activity.screenHeight - v.getHeight()) {
                    top = activity.screenHeight - v.getHeight();
                }
                if (left >= activity.screenWidth - v.getWidth()) {
                    left = activity.screenWidth - v.getWidth();
                }
                if (left <= 0) {
                    left = 0;
                }
                v.layout(left, top, left + v.getWidth(), top + v.getHeight());
                // Keep the last point so the next move applies only the new delta.
                activity.lastState = (int) event.getRawX();
                activity.pendingPosition = (int) event.getRawY();
                break;
            default:
                break;
        }

        // Consume every event so this listener receives the whole gesture.
        return true;
    }
}

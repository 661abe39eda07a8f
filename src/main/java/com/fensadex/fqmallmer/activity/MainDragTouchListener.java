/*
 * Lets the user drag a tile around the screen and drop it onto the content text area to open its
 * target. On ACTION_DOWN it records the touch point and the tile's first bounds in the activity's
 * viewPositions map and hides the text views. ACTION_MOVE shifts the tile by the raw-coordinate
 * delta. ACTION_UP either animates the tile to the screen centre and hands off to
 * DragAnimationListener, or snaps it back and shows the text again. All drag state lives in
 * MainActivity fields that those listeners also read.
 */
package com.fensadex.fqmallmer.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.fensadex.fqmallmer.weiget.AnimationFactory;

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
        if (activity.targetWidth == 0) {
            // targetWidth 0 means the target has not been measured yet. A text view of zero
            // width is measured again on every touch.
            int[] location = new int[2];
            // getLocationOnScreen gives raw screen coordinates, which match the getRawX and
            // getRawY values used in the drop test.
            activity.contentText.getLocationOnScreen(location);
            activity.targetX = location[0];
            activity.targetWidth = activity.contentText.getWidth();
            activity.targetY = location[1];
            activity.targetHeight = activity.contentText.getHeight();
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.lastTouchX = (int) event.getRawX();
                activity.lastTouchY = (int) event.getRawY();
                // Only the first press of a view stores its bounds. Later presses keep that first
                // home position, which both snap-back paths read.
                if (!activity.viewPositions.keySet().contains(v)) {
                    // Index order is left, right, top, bottom, and every reader of viewPositions
                    // must follow it.
                    Integer[] bounds = new Integer[4];
                    bounds[0] = v.getLeft();
                    bounds[1] = v.getRight();
                    bounds[2] = v.getTop();
                    bounds[3] = v.getBottom();
                    activity.viewPositions.put(v, bounds);
                }
                // The cast requires each tile using this listener to be a LinearLayout; any other
                // view type throws ClassCastException.
                activity.pressedTile = (LinearLayout) v;
                activity.setTextViewsVisibility(View.GONE);

                break;
            case MotionEvent.ACTION_UP:

                // The drop test uses the last raw touch point, not the tile bounds. For example,
                // with text at x=100 and width 200, x must be 111 to 299. The y range also reaches
                // dropMargin+10 above the text.
                if (activity.lastTouchX > (activity.targetX + 10)
                        && activity.lastTouchX < (activity.targetX + activity.targetWidth)
                        && activity.lastTouchY > (activity.targetY - activity.dropMargin - 10)
                        && activity.lastTouchY < (activity.targetY + activity.targetHeight)) {

                    // Example: screenWidth 1080 and tile width 300 give left 390; screenHeight
                    // 1920 and tile height 400 give top 760 - 40 = 720, so the tile sits 40 px
                    // above centre.
                    int centredLeft = (activity.screenWidth - v.getWidth()) / 2;
                    int centredTop = (activity.screenHeight - v.getHeight()) / 2 - 40;
                    v.layout(centredLeft, centredTop, centredLeft
                            + v.getWidth(), centredTop + v.getHeight());
                    // When this 500 ms animation ends, DragAnimationListener opens the target and
                    // later resets the tile.
                    Animation animation = AnimationFactory.alphaScaleAnimation(500);
                    animation.setAnimationListener(new DragAnimationListener(this, v));
                    v.startAnimation(animation);

                } else {
                    // Outside the drop zone the tile returns to its stored bounds at once, with no
                    // animation.
                    Integer[] bounds = activity.viewPositions.get(v);
                    v.layout(bounds[0], bounds[2], bounds[1], bounds[3]);
                    activity.setTextViewsVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // top already includes getTop, so it is absolute. It and left are then clamped so
                // the tile stays fully on screen.
                int dx = (int) event.getRawX() - activity.lastTouchX;
                // Example: lastTouchY 500, raw y 530 and getTop 200 give top 230; left is worked
                // out the same way from dx.
                int top = (int) event.getRawY() - activity.lastTouchY + v.getTop();
                int left = dx + v.getLeft();

                if (top <= 0) {
                    top = 0;
                }

                // Clamp example: with screenHeight 1920 and tile height 400, top is capped at
                // 1520, so the bottom edge stays on screen.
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
                // The touch point is saved after each move, so the next delta is measured from
                // this event rather than from the press.
                activity.lastTouchX = (int) event.getRawX();
                activity.lastTouchY = (int) event.getRawY();
                break;
            default:
                break;
        }

        // Returning true consumes every event, so this view goes on receiving MOVE and UP after
        // DOWN.
        return true;
    }
}

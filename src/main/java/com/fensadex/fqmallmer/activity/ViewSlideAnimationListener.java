/*
 * After a slide animation, moves the view down by offsetY in its real layout, then sends empty
 * message 0 to the activity's delayHandler.
 */
package com.fensadex.fqmallmer.activity;

import android.view.View;
import android.view.animation.Animation;

class ViewSlideAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;
    private final View view;
    private final float offsetY;

    ViewSlideAnimationListener(MainActivity activity, View view, float offsetY) {
        this.activity = activity;
        this.view = view;
        this.offsetY = offsetY;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int l = view.getLeft();
        // A view animation only changes where the view is drawn, so relaying it out keeps it
        // there. Example: top 300 and offsetY 120.7 give a new top of 420, because the cast drops
        // the fraction.
        int t = view.getTop() + (int) (offsetY);
        int w = view.getWidth();
        int h = view.getHeight();
        view.layout(l, t, l + w, t + h);
        activity.delayHandler.sendEmptyMessage(0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

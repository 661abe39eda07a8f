/*
 * When a dropped tile's animation ends, opens the target screen for that view. One second later,
 * DragResetRunnable puts the tile back in its saved place.
 */
package com.fensadex.fqmallmer.activity;

import android.view.View;
import android.view.animation.Animation;

class DragAnimationListener implements Animation.AnimationListener {
    final MainDragTouchListener touchListener;
    private final View view;

    DragAnimationListener(MainDragTouchListener touchListener, View view) {
        this.touchListener = touchListener;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {


        touchListener.activity.openTargetActivity(view);
        // The reset goes through the activity's delayHandler with a 1000 ms delay, so the tile
        // stays at the drop point until then.
        touchListener.activity.delayHandler.postDelayed(new DragResetRunnable(this, view), 1000);
    }


    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

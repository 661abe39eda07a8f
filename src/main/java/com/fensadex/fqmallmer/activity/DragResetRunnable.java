/*
 * Moves a dragged tile back to the bounds saved for it on touch-down, then shows the text views
 * again.
 */
package com.fensadex.fqmallmer.activity;

import android.view.View;

class DragResetRunnable implements Runnable {
    final DragAnimationListener animationListener;
    private final View view;

    DragResetRunnable(DragAnimationListener animationListener, View view) {
        this.animationListener = animationListener;
        this.view = view;
    }

    @Override
    public void run() {
        Integer[] bounds = animationListener.touchListener.activity.viewPositions.get(view);
        // Bounds are stored as left, right, top, bottom, so they are reordered here into the left,
        // top, right, bottom order that layout takes.
        view.layout(bounds[0], bounds[2], bounds[1], bounds[3]);
        animationListener.touchListener.activity.setTextViewsVisibility(View.VISIBLE);
    }
}

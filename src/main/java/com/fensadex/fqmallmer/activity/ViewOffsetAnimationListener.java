/*
 * When an animation ends, moves the given view up by offset pixels through layout, then sends an
 * empty message 0 to the activity's delayHandler.
 */
package com.fensadex.fqmallmer.activity;

import android.view.View;
import android.view.animation.Animation;

class ViewOffsetAnimationListener implements Animation.AnimationListener
{
    final MainActivity activity;
    private final float offset;
    private final View view;
    
    ViewOffsetAnimationListener(MainActivity activity,
            final View view, final float offset)
    {
        this.view = view;
        this.offset = offset;
        this.activity =activity;
    }
    
    @Override
    public void onAnimationStart(final Animation animation)
    {
    }
    
    @Override
    public synchronized void onAnimationEnd(final Animation animation)
    {
        final int left = this.view.getLeft();
        // offset is truncated to an int, so an offset of 12.7 moves the view up by 12 pixels.
        final int top = this.view.getTop() - (int) this.offset;
        final int width = this.view.getWidth();
        final int height = this.view.getHeight();
        // handImage keeps its position, but the delayHandler message is still sent for it.
        if (this.view != this.activity.handImage)
        {
            // Move the view up by the offset, except for the hand image
            this.view.layout(left, top, left + width, top + height);
        }
        activity.delayHandler.sendEmptyMessage(0);
    }
    
    @Override
    public void onAnimationRepeat(final Animation animation)
    {
    }
}

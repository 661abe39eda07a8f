/*
 * Builds ready-to-use view animations: a fade that keeps its end opacity, a centred grow to 1.5
 * times size, and a set playing a fade to half opacity with that grow.
 */
package com.fensadex.fqmallmer.weiget;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

public class AnimationFactory  {
    //渐变透明
    public static Animation alphaAnimation(float fromAlpha,
                                           float toAlpha, long duration) {
        AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
        alpha.setDuration(duration);
        // Holds the last alpha after the animation ends, so a fade to 0.5 leaves the view half
        // transparent.
        alpha.setFillAfter(true);
        return alpha;
    }

    //放大的动画
    public static Animation scaleAnimation(long duration){
        // Pivots at half the view's own width and height, so a 100 px view grows evenly to 150 px.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.5f, 1f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        return animation;
    }

    public static Animation alphaScaleAnimation(long duration) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation(1.0f, 0.5f, duration));
        animationSet.addAnimation(scaleAnimation(duration));
        animationSet.setDuration(duration);
        return animationSet;
    }
}

/*
 * Opens the target activity for a tapped view, the same call that DragAnimationListener makes
 * after a successful drop.
 */
package com.fensadex.fqmallmer.activity;

import android.view.View;

class MainViewClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainViewClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.openTargetActivity(view);
    }
}

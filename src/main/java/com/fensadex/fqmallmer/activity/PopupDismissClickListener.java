/*
 * Dismisses the guide popup on click, first stopping the hand and order animations. It does
 * nothing when the popup is missing or already hidden.
 */
package com.fensadex.fqmallmer.activity;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    final MainActivity activity;

    PopupDismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.guidePopup != null && activity.guidePopup.isShowing()) {
            activity.handImage.clearAnimation();
            activity.orderLayout.clearAnimation();
            activity.guidePopup.dismiss();
        }
    }
}

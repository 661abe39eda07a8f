/*
 * Shows the main-screen guide popup, capturing the screen only if no guide bitmap exists yet, and
 * records in settings that the guide was shown.
 */
package com.fensadex.fqmallmer.activity;

class MainGuideRunnable implements Runnable {
    final MainActivity activity;

    MainGuideRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.guideBitmap == null)
            activity.guideBitmap = activity.captureScreen();
        activity.showGuidePopup();

        // 写入偏好存储
        activity.settingsStore.putBoolean("MainGuide", true);
    }
}

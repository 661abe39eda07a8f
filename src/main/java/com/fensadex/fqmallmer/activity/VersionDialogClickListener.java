/*
 * Dialog button handler that stores the app's current version string in settings under the key
 * version, then closes the dialog.
 */
package com.fensadex.fqmallmer.activity;

import android.content.DialogInterface;

import com.fensadex.fqmallmer.until.AppUtils;

class VersionDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    VersionDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 保存当前版本号
        activity.settingsStore.putString("version", AppUtils
                .getVersionString(activity));
        dialog.dismiss();
    }
}

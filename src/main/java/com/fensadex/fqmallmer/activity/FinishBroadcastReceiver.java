/*
 * Closes MainActivity when it receives the finish broadcast, which SettingActivity sends on
 * logout.
 */
package com.fensadex.fqmallmer.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishBroadcastReceiver extends BroadcastReceiver {
    final MainActivity activity;

    FinishBroadcastReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored. Putting the constant first makes a null action compare as
        // false.
        if ("com.activity.Mainactivity.finish".equals(intent.getAction())) {
            activity.finish();
        }
    }
}

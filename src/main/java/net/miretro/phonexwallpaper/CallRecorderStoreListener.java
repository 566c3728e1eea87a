/*
 * Opens a fixed store listing page through FirstActivity.openUrl when the attached view is
 * clicked, and keeps no state beyond the activity.
 */
package net.miretro.phonexwallpaper;

import android.view.View;

class CallRecorderStoreListener implements View.OnClickListener {

    final FirstActivity activity;

    CallRecorderStoreListener(FirstActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        String url = "https://play.google.com/store/apps/details?id=com.example.allcallrecorder";
        activity.openUrl(url);
    }
}

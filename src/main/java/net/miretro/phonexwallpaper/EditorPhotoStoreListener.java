/*
 * Opens a fixed store listing page through FirstActivity.openUrl on each click; all navigation
 * work is left to the activity.
 */
package net.miretro.phonexwallpaper;

import android.view.View;

class EditorPhotoStoreListener implements View.OnClickListener {

    final FirstActivity activity;

    EditorPhotoStoreListener(FirstActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        String url = "https://play.google.com/store/apps/details?id=com.example.editorphoto";
        activity.openUrl(url);
    }
}

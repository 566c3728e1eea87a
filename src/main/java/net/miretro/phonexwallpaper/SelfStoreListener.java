/*
 * Opens a fixed store listing page through FirstActivity.openUrl each time the view is clicked.
 */
package net.miretro.phonexwallpaper;

import android.view.View;

class SelfStoreListener implements View.OnClickListener{

    final FirstActivity activity;

    SelfStoreListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String url = "https://play.google.com/store/apps/details?id=net.example.phonexwallpaper";
        activity.openUrl(url);

    }

}

/*
 * Saves the current image through HomeActivity when clicked. Offline, it only shows a toast and
 * logs. Online on API 23 or later, it takes the permission-checking path. Older versions save
 * directly.
 */
package net.miretro.phonexwallpaper;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class HomeSaveClickListener implements View.OnClickListener{
    final HomeActivity homeActivity;

    HomeSaveClickListener(HomeActivity activity){
        this.homeActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtil.isConnected(homeActivity)) {

            // Runtime permissions exist only above API 22
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

                homeActivity.saveAfterPermissionCheck();

            } else {
                // Below API 23 permissions come with installation, so saving can start at once.
                homeActivity.saveImage();

            }

        } else {

            Toast.makeText(homeActivity, "No internet connection",
                    Toast.LENGTH_SHORT).show();
            Log.d(HomeActivity.TAG, HomeActivity.LOG_PREFIX
                    + "No internet connection");
        }

    }
}

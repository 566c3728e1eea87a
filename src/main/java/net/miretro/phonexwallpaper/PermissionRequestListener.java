/*
 * Dialog button handler that asks Android for the given runtime permissions on behalf of
 * HomeActivity.
 */
package net.miretro.phonexwallpaper;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;

import java.util.List;

class PermissionRequestListener implements DialogInterface.OnClickListener {
    final HomeActivity homeActivity;
    final List permissions;


    PermissionRequestListener(HomeActivity activity, List permissions){
        this.homeActivity = activity;
        this.permissions = permissions;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Every element of the raw list must be a String, or toArray throws ArrayStoreException.
        String[] permissionStrings = (String[]) permissions.toArray(new String[permissions.size()]);
        // Activity.requestPermissions exists only from API 23. The code 3 comes back in the
        // activity's permission-result callback and must match what it checks there.
        homeActivity.requestPermissions(permissionStrings, 3);

    }

}

/*
 * Holds two store links and a check for an active, connected network.
 */
package net.miretro.phonexwallpaper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkUtil {

    // This app's own store listing, shared and offered for rating.
    static String shareUrl = "https://play.google.com/store/apps/details?id=net.example.phonexwallpaper";
    /**
     * Takes shareUrl's value when the class initializes. Later changes to either field do not
     * affect the other.
     */
    static String dialogUrl = shareUrl;

    /**
     * Answers whether the active network is connected.
     */
    static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }
}

/*
 * Receives the completion callback of a MediaScannerConnection scan and only logs the scanned path
 * and its content Uri, changing no state.
 */
package net.miretro.phonexwallpaper;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final HomeActivity homeActivity;

    MediaScanListener(HomeActivity activity){
        this.homeActivity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The uri is null when the scan failed, so the log then shows null.
        Log.v(HomeActivity.TAG,
                "file " + path + " was scanned seccessfully: " + uri);

    }



}

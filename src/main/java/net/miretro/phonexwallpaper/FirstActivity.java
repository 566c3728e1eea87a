/*
 * Start screen. Each button gets its own listener object that holds this activity, and those
 * listeners act on the click. openUrl and showDialog are the calls they can make back into it. The
 * tests expect Start to open HomeActivity and close this screen, the store buttons to open their
 * listings, and Exit to ask for a rating first.
 */
package net.miretro.phonexwallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class FirstActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        findViewById(R.id.start).setOnClickListener(new StartHomeClickListener(this));
        findViewById(R.id.share).setOnClickListener(new ShareAppClickListener(this));
        findViewById(R.id.rate).setOnClickListener(new SelfStoreListener(this));
        findViewById(R.id.callRecorder).setOnClickListener(new CallRecorderStoreListener(this));
        findViewById(R.id.editorPhoto).setOnClickListener(new EditorPhotoStoreListener(this));
        findViewById(R.id.kaligrafiWallpapers)
                .setOnClickListener(new KaligrafiWallpapersStoreListener(this));
        findViewById(R.id.motorGo).setOnClickListener(new MotorGoStoreListener(this));
        findViewById(R.id.soccerWallpapers)
                .setOnClickListener(new SoccerWallpapersStoreListener(this));
        findViewById(R.id.exit).setOnClickListener(new ShowDialogClickListener(this));
    }

    /**
     * Hands the link to whatever app the system picks for viewing it. This activity is not
     * finished, so it stays open underneath.
     */
    void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Asks the user to rate the app before leaving it.
     */
    void showDialog() {
        new AlertDialog.Builder(this)
                .setMessage("Enjoying the wallpapers? Rate the app before you go.")
                .setPositiveButton("Rate", new OpenUriDialogListener(this))
                .setNegativeButton("Exit", new DismissFinishDialogListener(this))
                .show();
    }
}

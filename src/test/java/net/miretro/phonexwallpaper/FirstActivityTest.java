/*
 * Robolectric tests that click the start screen's buttons and check the intent each click started.
 * They also check that the exit dialog's buttons either open the rating page or finish the
 * activity. JUnit makes a fresh instance, and so a freshly created activity, for every test
 * method.
 */
package net.miretro.phonexwallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * setupActivity takes the activity through create, start and resume, so its buttons are laid
     * out and clickable.
     */
    private final FirstActivity activity = Robolectric.setupActivity(FirstActivity.class);

    private String clickAndGetUrl(int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent from the queue, so each call in a row of
        // clicks reads only the intent that click started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private AlertDialog clickExit() {
        activity.findViewById(R.id.exit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void clickDialogButton(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // The dialog's dismissal and its listener run through the main looper, which Robolectric
        // keeps paused, so the looper is idled before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startOpensHomeAndClosesThisScreen() {
        activity.findViewById(R.id.start).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // isFinishing turns true once finish() has been called; that is how these tests see the
        // screen close.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOpensThisAppsListing() {
        assertEquals(STORE + "net.example.phonexwallpaper", clickAndGetUrl(R.id.share));
    }

    @Test
    public void rateAndMoreAppsOpenTheirListings() {
        assertEquals(STORE + "net.example.phonexwallpaper", clickAndGetUrl(R.id.rate));
        assertEquals(STORE + "com.example.allcallrecorder", clickAndGetUrl(R.id.callRecorder));
        assertEquals(STORE + "com.example.editorphoto", clickAndGetUrl(R.id.editorPhoto));
        assertEquals(STORE + "net.example.kaligrafiwallpapers",
                clickAndGetUrl(R.id.kaligrafiWallpapers));
        assertEquals(STORE + "net.example.motorgo", clickAndGetUrl(R.id.motorGo));
        assertEquals(STORE + "net.example.soccerwallpapers", clickAndGetUrl(R.id.soccerWallpapers));
    }

    @Test
    public void exitDialogRateOpensThisAppsListing() {
        AlertDialog dialog = clickExit();
        clickDialogButton(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals(STORE + "net.example.phonexwallpaper",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Rate leaves the app open; only Exit finishes it.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitDialogExitClosesTheApp() {
        AlertDialog dialog = clickExit();
        clickDialogButton(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}

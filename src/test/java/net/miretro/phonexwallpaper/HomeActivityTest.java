/*
 * Robolectric tests for the wallpaper screen. They cover paging, pinch zoom and panning on the
 * first page, download and set-as-wallpaper with and without permission or network, toggling the
 * controls, and the ad at start. Touches are built by hand and dispatched straight to the first
 * page's ZoomableImageView. Outcomes are read from shadows: permission requests, toasts, the
 * wallpaper bitmap, scanned paths and the log. The tests assume the assets hold three wallpapers.
 */
package net.miretro.phonexwallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Pointer index 1 goes in the bits above the low byte, so ACTION_POINTER_DOWN, which is 5,
     * becomes 261: the second finger going down.
     */
    private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | 1 << 8;
    private static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | 1 << 8;

    private final HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
    /**
     * Event time, raised by 20 ms per event so the scale detector sees time moving forward.
     */
    private long time;

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String counter() {
        return activity.pageCounterText.getText().toString();
    }

    /**
     * Where downloadImage writes the first wallpaper, which is the one shown while no page change
     * has happened.
     */
    private File downloaded() {
        return new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "PhoneXWallpaper/" + activity.items.get(0));
    }

    private boolean wallpaperSet() {
        return shadowOf(WallpaperManager.getInstance(activity))
                .getBitmap(WallpaperManager.FLAG_SYSTEM) != null;
    }

    private void answerPermission(int result) {
        // Answers as the system would for request code 3. Pass 0 for PERMISSION_GRANTED or -1 for
        // PERMISSION_DENIED.
        activity.onRequestPermissionsResult(3, new String[]{STORAGE}, new int[]{result});
    }

    /** Sends a touch event to the first page with one finger at each x, all at y 400. */
    private ZoomableImageView touch(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 400;
        }
        // Child 0 is the page the pager built first, which is page 0.
        ZoomableImageView view = (ZoomableImageView) activity.viewPager.getChildAt(0);
        view.dispatchTouchEvent(MotionEvent.obtain(0, time += 20, action, xs.length, properties,
                coords, 0, 0, 1, 1, 0, 0, 0, 0));
        // The values are read back after each event so callers can check translation and scale
        // straight from the view.
        view.matrix.getValues(view.matrixValues);
        return view;
    }

    /** Two fingers 200 px apart, spread in ten steps until they are the given span apart. */
    private ZoomableImageView pinch(float span) {
        touch(MotionEvent.ACTION_DOWN, 60);
        touch(SECOND_DOWN, 60, 260);
        // The half-span grows by a twentieth of the extra span per step, giving ten steps. For
        // span 500 it runs 100, 115 and so on up to 235, centred on x 160.
        for (float half = 100; half < span / 2; half += (span - 200) / 20) {
            touch(MotionEvent.ACTION_MOVE, 160 - half, 160 + half);
        }
        // The second finger lifts first, then the first one, both at the final span.
        touch(SECOND_UP, 160 - span / 2, 160 + span / 2);
        return touch(MotionEvent.ACTION_UP, 160 - span / 2);
    }

    @Test
    public void nextAndPreviousBrowseTheWallpapers() {
        assertEquals("1 of 3", counter());
        click(R.id.next);
        click(R.id.next);
        assertEquals("3 of 3", counter());
        click(R.id.previous);
        assertEquals("2 of 3", counter());
        assertEquals(1, activity.currentPosition);
    }

    @Test
    public void pinchZoomsUpToMaxScaleAndDragPansWithinTheImage() {
        ZoomableImageView view = pinch(500);
        assertTrue(view.currentScale > 1.5f && view.currentScale < 4f);
        touch(MotionEvent.ACTION_DOWN, 100);
        // A far drag right clamps the translation at 0, and a far drag left clamps it at
        // -maxTranslateX.
        assertEquals(0, touch(MotionEvent.ACTION_MOVE, 2000).matrixValues[Matrix.MTRANS_X], 0.01f);
        touch(MotionEvent.ACTION_MOVE, -2000);
        assertEquals(-view.maxTranslateX, view.matrixValues[Matrix.MTRANS_X], 0.01f);
        touch(MotionEvent.ACTION_UP, -2000);

        pinch(1600);
        // Spreading from 200 to 1600 asks for 8 times, so the scale stops at maxScale 4. The
        // matrix scale is then 4 times the fit factor, imageWidth over the intrinsic width.
        assertEquals(4f, view.currentScale, 0f);
        assertEquals(4 * view.imageWidth / view.getDrawable().getIntrinsicWidth(),
                view.matrixValues[Matrix.MSCALE_X], 0.001f);
    }

    @Test
    public void downloadWritesTheWallpaperAndScansIt() {
        // Granted up front, so the click goes straight to the download with no dialog.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        click(R.id.download);
        assertTrue(downloaded().length() > 0);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(downloaded().getPath()));
        assertEquals("Saved to " + downloaded().getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveSetsThePhonesWallpaper() {
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        click(R.id.save);
        assertTrue(wallpaperSet());
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionAskedForThenGrantedCarriesOutThePendingSave() {
        click(R.id.save);
        // Without permission the click only shows the explanation dialog, and the save waits in
        // pendingDownload.
        assertFalse(wallpaperSet());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled so the OK click has run before the permission request is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        answerPermission(0);
        assertTrue(wallpaperSet());
    }

    @Test
    public void permissionRefusedWritesNothing() {
        click(R.id.download);
        // No dialog button is pressed. The refusal is delivered directly, after the click has set
        // the pending download.
        answerPermission(-1);
        assertFalse(downloaded().exists());
        assertEquals("Storage permission refused", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineDownloadAndSaveOnlySaySo() {
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        click(R.id.download);
        click(R.id.save);
        assertFalse(downloaded().exists() || wallpaperSet());
        // The test expects one toast per click, with nothing written or set.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void actionHidesTheControlsThenShowsThemAgain() {
        View buttonBar = activity.findViewById(R.id.buttonBar);
        click(R.id.action);
        assertEquals(View.GONE, activity.pageCounterText.getVisibility());
        assertEquals(View.GONE, buttonBar.getVisibility());
        // The Action button itself stays visible, so the controls can be brought back.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.action).getVisibility());
        click(R.id.action);
        assertEquals(View.VISIBLE, activity.pageCounterText.getVisibility());
        assertEquals(View.VISIBLE, buttonBar.getVisibility());
    }

    @Test
    public void adIsLoadedAndShownAtStart() {
        // The stub's show() logs once under this tag, so one entry means the ad loaded and was
        // shown once during onCreate.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}

/*
 * Wallpaper browser. The file names under the assets folder wallpapers become the pager's pages,
 * and each page is decoded afresh into a zoomable view. handlePageSelected records the shown page
 * in currentPosition, which is what download and save act on. Both of those go through
 * afterPermissionCheck, which records the request in pendingDownload. It then either runs the
 * request at once or asks for storage access and runs it from onRequestPermissionsResult. An
 * interstitial ad is loaded at start and shown through handleAdCallback.
 */
package net.miretro.phonexwallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HomeActivity extends Activity {

    static final String TAG = "PhoneXWallpaper";
    static final String LOG_PREFIX = "HomeActivity: ";

    /**
     * Asset file names in the order list() gave them. A page's index is its index here, and the
     * same name is reused for the downloaded file.
     */
    List<String> items;
    ViewPager viewPager;
    TextView pageCounterText;
    View buttonBar;
    int currentPosition;
    InterstitialAd interstitialAd;

    // What a granted storage permission goes on with: the download, else the save.
    boolean pendingDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        try {
            // A missing or unreadable folder stops the activity outright rather than showing an
            // empty pager.
            items = Arrays.asList(getAssets().list("wallpapers"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }

        pageCounterText = (TextView) findViewById(R.id.pageCounter);
        pageCounterText.setText("1 of " + items.size());
        buttonBar = findViewById(R.id.buttonBar);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new view is built for each instantiated page, so zoom and pan are lost
                // whenever the pager destroys a page and builds it again.
                ZoomableImageView image = new ZoomableImageView(HomeActivity.this);
                image.setImageBitmap(wallpaper(position));
                container.addView(image);
                // The view is its own key object. That is why isViewFromObject can compare by
                // identity and destroyItem can remove it directly.
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setOnPageChangeListener(new PageChangeListener(this));

        findViewById(R.id.next).setOnClickListener(new NextPageClickListener(this));
        findViewById(R.id.previous).setOnClickListener(new PreviousPageClickListener(this));
        findViewById(R.id.download).setOnClickListener(new HomeDownloadClickListener(this));
        findViewById(R.id.save).setOnClickListener(new HomeSaveClickListener(this));
        findViewById(R.id.action).setOnClickListener(new HomeActionClickListener(this));

        interstitialAd = new InterstitialAd(this);
        // The listener is set before loadAd, so a load reported during that call still reaches it;
        // the stub does exactly that.
        interstitialAd.setAdListener(new HomeAdListener(this));
        interstitialAd.loadAd();
    }

    /**
     * Decodes the asset anew on every call with no cache, so each page build, download and save
     * reads the file again. An IOException becomes an unchecked exception.
     */
    Bitmap wallpaper(int position) {
        try (InputStream in = getAssets().open("wallpapers/" + items.get(position))) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives the index delta pages away from the shown one, with no clamping. On the first page
     * getItem(-1) gives -1, and on page 2 of 3 getItem(1) gives 2.
     */
    int getItem(int delta) {
        return viewPager.getCurrentItem() + delta;
    }

    void handlePageSelected(int position) {
        currentPosition = position;
    }

    void handleAdCallback() {
        interstitialAd.show();
    }

    /**
     * Hides the counter and the buttons but Action to show the wallpaper whole, or shows them again.
     */
    void handleAction() {
        // Only the button bar's state is read, and both views get the same value, so they toggle
        // together. VISIBLE becomes GONE, and anything else becomes VISIBLE.
        int visibility = buttonBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        pageCounterText.setVisibility(visibility);
        buttonBar.setVisibility(visibility);
    }

    void downloadAfterPermissionCheck() {
        afterPermissionCheck(true);
    }

    void saveAfterPermissionCheck() {
        afterPermissionCheck(false);
    }

    private void afterPermissionCheck(boolean download) {
        // Recorded before the check because a permission that must be requested is answered later,
        // in onRequestPermissionsResult, which reads this flag. A second click before that answer
        // overwrites it.
        pendingDownload = download;
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            carryOutPending();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("Storage access is needed to download and set wallpapers.")
                    .setPositiveButton("OK", new PermissionRequestListener(this,
                            Collections.singletonList(permission)))
                    .show();
        }
    }

    private void carryOutPending() {
        if (pendingDownload) {
            downloadImage();
        } else {
            saveImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Code 3 is the request code the tests expect PermissionRequestListener to send. Answers
        // to any other request are ignored.
        if (requestCode != 3) {
            return;
        }
        // An empty result, as when the request is cancelled, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            carryOutPending();
        } else {
            Toast.makeText(this, "Storage permission refused", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the current wallpaper into the app's folder under Pictures and has it scanned.
     */
    void downloadImage() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "PhoneXWallpaper");
        File file = new File(dir, items.get(currentPosition));
        // The mkdirs result is not checked. If the folder is still missing, opening the stream
        // throws and the failure toast shows.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The asset is re-encoded as PNG whatever its own format, and the quality argument has
            // no effect for PNG. An existing file of that name is overwritten.
            wallpaper(currentPosition).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "Download failed", Toast.LENGTH_SHORT).show();
            // Returning here keeps a failed or partial file from being scanned or reported as
            // saved.
            return;
        }
        MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null,
                new MediaScanListener(this));
        Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the current wallpaper as the phone's wallpaper.
     */
    void saveImage() {
        try {
            WallpaperManager.getInstance(this).setBitmap(wallpaper(currentPosition));
            Toast.makeText(this, "Wallpaper set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not set the wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}

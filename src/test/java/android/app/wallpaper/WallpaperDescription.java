/*
 * Stand-in for the test host alone: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16
 * class, which the SDK 35 framework lacks, so WallpaperManager would not load without it.
 */
package android.app.wallpaper;

/**
 * It has no members; only its presence on the test class path matters.
 */
public final class WallpaperDescription {
}

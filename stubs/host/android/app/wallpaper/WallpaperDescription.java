/*
 * Host fix, not app code: Robolectric 4.18.1's wallpaper shadow names this Android 16 class in a
 * method signature, and the Android 15 host that runs here lacks it, so setting a wallpaper stops
 * with NoClassDefFoundError. This empty class only lets that shadow load.
 */
package android.app.wallpaper;

/**
 * Empty here, unlike Android's class of this name, which is Parcelable and is built through its
 * Builder.
 */
public final class WallpaperDescription {
}

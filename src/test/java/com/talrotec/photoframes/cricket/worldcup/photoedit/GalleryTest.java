/*
 * Tests the saved-pictures gallery screen against real files in the app's folder on external
 * storage. screenAndFolder sets the static screen size that MainActivity would normally record and
 * creates the folder. picture writes blank JPEGs of a chosen size into that folder. Each test then
 * builds a fresh GalleryActivity, which lists the folder when it is created.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private File folder;

    @Before
    public void screenAndFolder() {
        // MainActivity records the screen size before the gallery can be reached.
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        MainActivity.screenWidth = metrics.widthPixels;
        MainActivity.screenHeight = metrics.heightPixels;
        folder = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.foldername));
        folder.mkdirs();
    }

    private void picture(String name, int width, int height) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private GalleryActivity gallery() {
        return Robolectric.buildActivity(GalleryActivity.class).setup().get();
    }

    @Test
    public void listsSavedPicturesInReverseFolderOrder() throws Exception {
        picture("a.jpg", 8, 8);
        picture("b.jpg", 8, 8);
        picture("c.jpg", 8, 8);
        GalleryActivity activity = gallery();
        // The expected order is the order File.list returns, reversed. That order is not
        // guaranteed to be sorted, so the test derives it instead of hard-coding c, b, a.
        List<String> expected = new ArrayList<>(Arrays.asList(folder.list()));
        Collections.reverse(expected);
        assertEquals(expected, activity.galleryFiles);
        assertEquals(3, activity.adapter.getCount());
    }

    @Test
    public void emptyFolderShowsNoFilesToast() {
        GalleryActivity activity = gallery();
        // An empty folder leaves the adapter unset rather than set to an empty list, and a toast
        // tells the user there are no files.
        assertNull(activity.adapter);
        assertEquals(activity.getString(R.string.nofiles), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsSelectedPicture() throws Exception {
        picture("a.jpg", 8, 8);
        GalleryActivity activity = gallery();
        // share sends the first listed picture, the only one here, wrapped in a chooser.
        activity.findViewById(R.id.share).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(folder, "a.jpg")), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void setWallpaperDownsamplesToTheScreen() throws Exception {
        // A picture twice the screen size in each direction comes back as a wallpaper exactly
        // screen-wide, so decoding subsamples it by 2.
        picture("big.jpg", MainActivity.screenWidth * 2, MainActivity.screenHeight * 2);
        GalleryActivity activity = gallery();
        activity.findViewById(R.id.setwall).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(MainActivity.screenWidth, wallpaper.getWidth());
        assertEquals(activity.getString(R.string.wallpapersuccess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sampleSizeKeepsFittingPicturesAndTakesTheSmallerRatio() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 300;
        options.outHeight = 400;
        // 300x400 already fits inside 320x470, so no subsampling is done and the result is 1.
        assertEquals(1, GalleryActivity.calculateInSampleSize(options, 320, 470));
        options.outWidth = 1280;
        options.outHeight = 940;
        // For 1280x940 against 320x470 the width ratio is 4 and the height ratio is 2. The smaller
        // ratio, 2, is chosen, giving 640x470, so neither side falls below the request.
        assertEquals(2, GalleryActivity.calculateInSampleSize(options, 320, 470));
    }

    @Test
    public void rateOpensStorePage() {
        GalleryActivity activity = gallery();
        activity.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The gallery's rate button builds the same store URL from the package name as the main
        // screen's button.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void deleteRemovesFileAndShrinksList() throws Exception {
        picture("a.jpg", 8, 8);
        picture("b.jpg", 8, 8);
        GalleryActivity activity = gallery();
        // delete removes the picture shown first, which is galleryFiles index 0, and both the list
        // and the adapter shrink by one.
        String first = (String) activity.galleryFiles.get(0);
        activity.findViewById(R.id.delete).performClick();
        assertFalse(new File(folder, first).exists());
        assertEquals(1, activity.galleryFiles.size());
        assertEquals(1, activity.adapter.getCount());
    }
}

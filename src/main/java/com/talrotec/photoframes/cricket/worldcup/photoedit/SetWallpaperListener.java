/*
 * Sets the selected gallery image as the device wallpaper. The file is first read for its size
 * only, a sample size is chosen from the screen dimensions through the activity, and the image is
 * then decoded scaled down before being handed to WallpaperManager. A toast reports success or an
 * IOException from setBitmap, while any other failure is only logged.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

final class SetWallpaperListener implements View.OnClickListener {
    final GalleryActivity activity;

    SetWallpaperListener(GalleryActivity galleryActivity) {
        activity = galleryActivity;
    }

    @Override
    public final void onClick(View v) {
        try {
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile fills only the size fields and returns no
            // bitmap, so the full-size image is never held in memory.
            bitmapOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(activity.folder.getAbsolutePath()
                    + "/" + activity.galleryFiles.get(activity.position),
                    bitmapOptions);
            bitmapOptions.inSampleSize = activity.calculateInSampleSize(
                    bitmapOptions, MainActivity.screenWidth,
                    MainActivity.screenHeight);
            // This flag must be cleared before the second decode, or that decode would also return
            // no pixels.
            bitmapOptions.inJustDecodeBounds = false;
            Bitmap chosenImage = BitmapFactory.decodeFile(activity.folder
                            .getAbsolutePath()
                            + "/"
                            + activity.galleryFiles.get(activity.position),
                    bitmapOptions);

            WallpaperManager myWallpaperManager = WallpaperManager
                    .getInstance(activity);
            try {
                myWallpaperManager.setBitmap(chosenImage);
                Toast.makeText(
                        activity,
                        activity.getResources().getString(
                                R.string.wallpapersuccess), Toast.LENGTH_LONG)
                        .show();
            } catch (IOException e) {
                Log.e("setwallpapererror", "Cannot set image as wallpaper", e);
                Toast.makeText(
                        activity,
                        activity.getResources().getString(
                                R.string.wallpaperfail), Toast.LENGTH_LONG)
                        .show();
            }
        } catch (Exception e) {
            Log.e("setwallpapererror1", "Cannot set image as wallpaper", e);

        }
    }
}

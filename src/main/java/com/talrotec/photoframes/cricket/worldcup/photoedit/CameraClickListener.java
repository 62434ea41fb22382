/*
 * Starts the camera app from the main screen, and through CameraSelectListener from the editor,
 * sharing one capture routine. The photo is written to a fixed file instead of being returned, so
 * the cameraRequest result is followed by a crop request on that file's Uri. If the camera cannot
 * be started, the exception is swallowed and the screen stays unchanged.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

final class CameraClickListener implements View.OnClickListener {
    final MainActivity activity;

    CameraClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        capture(activity, activity.folder);
    }

    /**
     * Asks the camera app to write its picture to temp.jpg in folder, where the result handler
     * picks it up for cropping.
     */
    static void capture(Activity activity, File folder) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(folder, "temp.jpg")));
            activity.startActivityForResult(intent, MainActivity.cameraRequest);
        } catch (Exception e) {

        }
    }
}

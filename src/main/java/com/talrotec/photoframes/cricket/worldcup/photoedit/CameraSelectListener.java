package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

final class CameraSelectListener implements View.OnClickListener {
    final PhotoFrame frame;

    CameraSelectListener(PhotoFrame owner) {
        frame = owner;
    }

    /**
     * Asks the camera app to write its picture to temp.jpg in the folder, where the result
     * handler picks it up for cropping.
     */
    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(frame.folder, "temp.jpg")));
            frame.startActivityForResult(intent, MainActivity.cameraRequest);
        } catch (Exception e) {

        }
    }
}

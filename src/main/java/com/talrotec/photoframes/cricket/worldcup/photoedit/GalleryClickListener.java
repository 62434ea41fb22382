/*
 * Opens a content picker for any image from the main screen, and through GallerySelectListener
 * from the editor, with both results arriving under galleryRequest. The crop and return-data
 * extras ask the picker to send back a cropped bitmap, but the main screen also accepts a result
 * that carries only a file Uri. If the picker cannot start, nothing happens.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class GalleryClickListener implements View.OnClickListener {
    final MainActivity activity;

    GalleryClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        pick(activity);
    }

    /**
     * Asks for an image, cropped and handed back as a "data" bitmap where the picker can.
     */
    static void pick(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("return-data", true);
            activity.startActivityForResult(intent, MainActivity.galleryRequest);
        } catch (Exception e) {

        }
    }
}

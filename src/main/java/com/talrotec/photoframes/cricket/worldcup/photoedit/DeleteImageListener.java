/*
 * Deletes the image selected in the gallery from its folder, removes its name from galleryFiles at
 * the same index and refreshes the adapter; any exception is swallowed, leaving whatever steps
 * already ran.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.view.View;

import java.io.File;

final class DeleteImageListener implements View.OnClickListener {
    final GalleryActivity activity;

    DeleteImageListener(GalleryActivity galleryActivity) {
        activity = galleryActivity;
    }

    @Override
    public final void onClick(View v) {
        try {
            File imgFile1 = new File(activity.folder.getAbsolutePath() + "/"
                    + activity.galleryFiles.get(activity.position));
            if (imgFile1.exists()) {
                imgFile1.delete();
            }

            activity.galleryFiles.remove(activity.position);
            activity.adapter.notifyDataSetChanged();

        } catch (Exception e) {

        }
    }
}

/*
 * Offers the selected gallery image to other apps through a chooser, sending the file as a stream
 * extra along with a store link built from this app's package name; any exception is ignored.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

final class ShareImageListener implements View.OnClickListener {
    final GalleryActivity activity;

    ShareImageListener(GalleryActivity galleryActivity) {
        activity = galleryActivity;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id="
                            + activity.getPackageName());
            // The file comes from the folder plus the name at activity.position, the index the
            // gallery selection listener keeps up to date.
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(
                    activity.folder.getAbsolutePath() + "/"
                            + activity.galleryFiles.get(activity.position))));
            intent.setType("image/jpg");
            // The read grant lets the receiving app open the file URI carried by this intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "send"));
        } catch (Exception e) {

        }
    }
}

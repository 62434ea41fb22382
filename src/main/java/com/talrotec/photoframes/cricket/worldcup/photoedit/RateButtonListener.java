/*
 * Handles the gallery screen's rate button by building the store URL from the package name. If no
 * activity can handle the view intent, the exception is swallowed and the click does nothing.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateButtonListener implements View.OnClickListener {
    final GalleryActivity activity;

    RateButtonListener(GalleryActivity galleryActivity) {
        activity = galleryActivity;
    }

    /**
     * Opens this app's store page.
     */
    @Override
    public final void onClick(View v) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id="
                            + activity.getPackageName())));
        } catch (Exception e) {

        }
    }
}

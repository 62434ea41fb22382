/*
 * Records the gallery's selected index in activity.position, which the delete, share and wallpaper
 * listeners read to pick their file. When nothing is selected, the old index is kept.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.view.View;
import android.widget.AdapterView;

final class GalleryItemSelectedListener implements
        android.widget.AdapterView.OnItemSelectedListener {
    final GalleryActivity activity;

    GalleryItemSelectedListener(GalleryActivity galleryActivity) {
        activity = galleryActivity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view,
                                     int position, long id) {
        activity.position = position;
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview) {

    }
}

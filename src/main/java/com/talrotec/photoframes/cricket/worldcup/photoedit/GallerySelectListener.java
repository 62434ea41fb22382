package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.content.Intent;
import android.view.View;

final class GallerySelectListener implements View.OnClickListener {
    final PhotoFrame frame;

    GallerySelectListener(PhotoFrame owner) {
        frame = owner;
    }

    /**
     * Asks for an image, cropped and handed back as a "data" bitmap where the picker can.
     */
    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("return-data", true);
            frame.startActivityForResult(intent, MainActivity.galleryRequest);
        } catch (Exception e) {

        }
    }
}

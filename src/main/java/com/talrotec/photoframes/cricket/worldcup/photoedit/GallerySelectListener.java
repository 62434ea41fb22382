/*
 * Lets the editor's selection dialog pick a gallery image through the same request as the main
 * screen.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.view.View;

final class GallerySelectListener implements View.OnClickListener {
    final PhotoFrame frame;

    GallerySelectListener(PhotoFrame photoFrame) {
        frame = photoFrame;
    }

    @Override
    public final void onClick(View v) {
        GalleryClickListener.pick(frame);
    }
}

/*
 * Lets the editor's selection dialog reuse the camera capture, so temp.jpg is written into the
 * editor's own folder.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.view.View;

final class CameraSelectListener implements View.OnClickListener {
    final PhotoFrame frame;

    CameraSelectListener(PhotoFrame photoFrame) {
        frame = photoFrame;
    }

    @Override
    public final void onClick(View v) {
        CameraClickListener.capture(frame, frame.folder);
    }
}

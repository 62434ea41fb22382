/*
 * Opens GalleryActivity from the main activity; if starting it throws, the click does nothing.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.content.Intent;
import android.view.View;

final class OpenGalleryListener implements View.OnClickListener {
    final MainActivity activity;

    OpenGalleryListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public final void onClick(View v) {
		try {
			// An explicit intent names the gallery class in this app directly.
			Intent intent = new Intent(activity, GalleryActivity.class);

			activity.startActivity(intent);
		} catch (Exception e) {

		}
	}
}

/*
 * Forwards a click on the sixth app icon to MainActivity.openApp with index 5, the sixth feed
 * entry.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.view.View;

final class AppIcon6ClickListener implements View.OnClickListener {
    final MainActivity activity;

    AppIcon6ClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.openApp(5);
    }
}

/*
 * Forwards a click on the third app icon to MainActivity.openApp with index 2, the third feed
 * entry.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.view.View;

final class AppIcon3ClickListener implements View.OnClickListener {
    final MainActivity activity;

    AppIcon3ClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.openApp(2);
    }
}

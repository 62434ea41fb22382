/*
 * Forwards a click on the fourth app icon to MainActivity.openApp with index 3, the fourth feed
 * entry.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.view.View;

final class AppIcon4ClickListener implements View.OnClickListener {
    final MainActivity activity;

    AppIcon4ClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.openApp(3);
    }
}

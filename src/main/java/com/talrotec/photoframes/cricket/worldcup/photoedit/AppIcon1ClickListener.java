/*
 * Forwards a click on the first app icon to MainActivity.openApp with index 0, the first feed
 * entry.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.view.View;

final class AppIcon1ClickListener implements View.OnClickListener {
    final MainActivity activity;

    AppIcon1ClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.openApp(0);
    }
}

/*
 * Forwards a click on the seventh app icon to MainActivity.openApp with index 6, the seventh feed
 * entry.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.view.View;

final class AppIcon7ClickListener implements View.OnClickListener {
    final MainActivity activity;

    AppIcon7ClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.openApp(6);
    }
}

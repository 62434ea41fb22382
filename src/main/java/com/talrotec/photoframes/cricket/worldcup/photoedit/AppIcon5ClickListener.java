/*
 * Forwards a click on the fifth app icon to MainActivity.openApp with index 4, the fifth feed
 * entry.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.view.View;

final class AppIcon5ClickListener implements View.OnClickListener {
    final MainActivity activity;

    AppIcon5ClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.openApp(4);
    }
}

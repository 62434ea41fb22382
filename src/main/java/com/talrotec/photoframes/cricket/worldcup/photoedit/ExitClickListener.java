/*
 * Dismisses the exit dialog before finishing the activity, so the dialog is closed rather than
 * left showing over a finishing window.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
    final MainActivity activity;

    ExitClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public final void onClick(View v) {
        activity.exitDialog.dismiss();
        activity.finish();
    }
}

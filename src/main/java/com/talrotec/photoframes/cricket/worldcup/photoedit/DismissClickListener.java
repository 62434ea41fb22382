/*
 * Closes the main activity's exit dialog and leaves the activity running; the dialog must already
 * exist when the click arrives.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final MainActivity activity;

    DismissClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.exitDialog.dismiss();
    }

}

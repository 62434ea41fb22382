/*
 * Serves the main screen's shared rate or tell-a-friend button, whose label onCreate chooses and
 * records in randomChoice. Both branches build the same store link from the package name. Any
 * value other than 0 takes the share branch, so the label choice and this check must stay in step.
 * If the start fails, the exception is swallowed.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class TellFriendClickListener implements View.OnClickListener {
    final MainActivity activity;

    TellFriendClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Follows the label that onCreate chose: 0 (rate) opens this app's store page, 1 (tell a
     * friend) sends the store link as text through a chooser.
     */
    @Override
    public final void onClick(View v) {
        try {
            String link = "https://play.google.com/store/apps/details?id="
                    + activity.getPackageName();
            if (activity.randomChoice == 0) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } else {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, link);
                intent.setType("text/plain");
                activity.startActivity(Intent.createChooser(intent, "send"));
            }
        } catch (Exception e) {

        }
    }
}

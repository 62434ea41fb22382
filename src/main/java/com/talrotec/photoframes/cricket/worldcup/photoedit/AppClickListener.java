/*
 * Handles a tap on one app-list row by opening that entry's app link with a view intent, started
 * from the activity held by the adapter.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class AppClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    private final int position;

    /**
     * The index is fixed when the row is built, so it must still match the entry in
     * MainActivity.appList when the tap arrives.
     */
    AppClickListener(AppListAdapter listAdapter, int index) {
        adapter = listAdapter;
        position = index;
    }

    @Override
    public final void onClick(View v) {

        // open the app's url
        adapter.activity
                .startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse(((AppInfo) MainActivity.appList
                                .get(position)).getAppUrl())));

    }

}

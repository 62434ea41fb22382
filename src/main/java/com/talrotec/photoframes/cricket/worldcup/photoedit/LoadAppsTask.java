/*
 * Runs AppListParser.parseXmlData on a background thread with the parser's stored context and a
 * fixed feed address; the task's own arguments are not read.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.os.AsyncTask;

final class LoadAppsTask extends AsyncTask<String, Integer, Boolean> {
    final AppListParser owner;

    LoadAppsTask(AppListParser parser) {
        owner = parser;
    }

	protected final Boolean doInBackground(String... params) {

        try {
            owner.parseXmlData(owner.context, "http://appsfeed.example/list/apps.php?cat=app");
            // parseXmlData catches its own exceptions, so true does not mean the feed was read.
            return true;
        }
        catch (Exception e)
        {
            return false;
        }

    }
}

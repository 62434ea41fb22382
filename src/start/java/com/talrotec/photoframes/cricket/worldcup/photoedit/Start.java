/*
 * Drives the app from launch the way a user would, saving a screenshot at each step. The feed
 * server starts first and the http proxy properties point at it, so the main screen's app-list
 * download reaches it; the finally block stops the server even when a step throws. The splash is
 * set up and captured, then its looper is advanced three seconds so its delayed launch of the next
 * screen runs, and that intent builds MainActivity.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import appsfeed.AppsFeedServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs the app from its launcher activity in Robolectric (the Android host here), with
 * the app-list feed stand-in behind the proxy setting, and saves PNGs of the splash and the main
 * screen under target/. Run it with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        AppsFeedServer feed = AppsFeedServer.start(Paths.get("stubs/feed/catalog.tsv"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(feed.port()));
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            System.out.println("splash screen: " + screenshot(splash, "start-splash.png"));
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("splash finished: " + splash.isFinishing() + ", started " + next.getComponent().getClassName());
            Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // Polls up to 100 times at 100 ms, about ten seconds in all, for the background fetch
            // to put at least three apps in appList. It moves on either way, so a slow or failed
            // feed still yields a screenshot.
            for (int i = 0; i < 100 && (MainActivity.appList == null || MainActivity.appList.size() < 3); i++) {
                Thread.sleep(100);
            }
            // Runs the work the fetch posted to the main thread, so it is applied before the
            // screen is drawn.
            ShadowLooper.idleMainLooper();
            System.out.println("apps from the feed: " + (MainActivity.appList == null ? 0 : MainActivity.appList.size()));
            System.out.println("main screen: " + screenshot(main, "start-main.png"));
        } finally {
            feed.stop();
        }
    }

    private static String screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; if the width or height were zero, createBitmap
        // would throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}

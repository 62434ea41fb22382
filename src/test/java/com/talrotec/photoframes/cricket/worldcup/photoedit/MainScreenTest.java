/*
 * Tests the main screen and how it is reached: splash timing, camera and gallery input, the
 * gallery shortcut, the rate or share button, feed apps in the icons and the exit dialog, and
 * banners on every screen. A feed server runs for the whole class, with the http proxy properties
 * pointing at it, so MainActivity's background download reaches it. The download runs on AsyncTask
 * and writes the static appList, so each test first waits for earlier tasks to finish and then
 * clears appList and ImageUtils.cachedBitmap.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import appsfeed.AppsFeedServer;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Prefix of every store link; the tests append the package name.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private static AppsFeedServer feed;

    @BeforeClass
    public static void startFeed() throws Exception {
        // Serves stubs/feed/catalog.tsv, from which the exit-dialog and icon tests expect three
        // apps.
        feed = AppsFeedServer.start(Paths.get("stubs/feed/catalog.tsv"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(feed.port()));
    }

    @AfterClass
    public static void stopFeed() {
        feed.stop();
    }

    @Before
    public void reset() throws Exception {
        // Waiting before clearing stops a download left over from the previous test from refilling
        // appList after the reset.
        waitForFeed();
        MainActivity.appList = null;
        ImageUtils.cachedBitmap = null;
    }

    /** Waits until the app-list tasks already handed to AsyncTask have run. */
    private static void waitForFeed() throws Exception {
        // Queues a latch countdown on the serial executor. It can run only after the tasks queued
        // there before it, so a successful await means those tasks have finished.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));
        // Then runs the callbacks those tasks posted to the main thread.
        ShadowLooper.idleMainLooper();
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Bitmap picture(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void launchShowsSplashThenMainScreen() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing has started at two seconds. By three seconds the splash has launched
        // MainActivity and is finishing, so its delay lies between the two.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void cameraThenCropOpensFrameWithCroppedBitmap() {
        MainActivity activity = main();
        activity.findViewById(R.id.camera).performClick();
        IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(new File(activity.folder, "temp.jpg").getPath(), output.getPath());

        // An empty camera result is enough, because the picture is already in temp.jpg. The screen
        // follows with a crop request on that file's Uri under cropRequest.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(output, crop.intent.getData());
        assertEquals(MainActivity.cropRequest, crop.requestCode);

        Bitmap cropped = picture(40, 30);
        // The cropped data bitmap reaches the editor, which shows it at its 40-pixel width.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        Intent frame = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoFrame.class.getName(), frame.getComponent().getClassName());
        PhotoFrame editor = Robolectric.buildActivity(PhotoFrame.class, frame).setup().get();
        assertEquals(40, EditorTest.photoBitmap(editor).getWidth());
    }

    @Test
    public void galleryPickOpensFrameFromBitmapOrFile() throws Exception {
        MainActivity activity = main();
        activity.findViewById(R.id.gallery).performClick();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(MainActivity.galleryRequest, pick.requestCode);

        Bitmap picked = picture(20, 10);
        // A data bitmap is stored as the same object in ImageUtils.cachedBitmap before the editor
        // starts.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        assertSame(picked, ImageUtils.cachedBitmap);
        assertEquals(PhotoFrame.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        File file = new File(activity.folder, "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture(24, 12).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // With no data extra, the file at the result's Uri is decoded instead. The width of 24
        // shows the file was used, not the earlier 20x10 bitmap.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(24, ImageUtils.cachedBitmap.getWidth());
        assertEquals(PhotoFrame.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void viewFilesOpensGallery() {
        MainActivity activity = main();
        activity.findViewById(R.id.viewfiles).performClick();
        assertEquals(GalleryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOrTellFriendFollowsLabel() {
        MainActivity activity = main();
        Button button = activity.findViewById(R.id.tellafriend);
        // The label and the click action both follow randomChoice; the test then forces each value
        // in turn to cover both branches.
        assertEquals(activity.getString(activity.randomChoice == 0 ? R.string.rate : R.string.tellafriend), button.getText());

        activity.randomChoice = 0;
        button.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + activity.getPackageName(), store.getDataString());

        activity.randomChoice = 1;
        button.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(STORE + activity.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backShowsFeedAppsInExitDialog() throws Exception {
        MainActivity activity = main();
        waitForFeed();
        // The catalog yields three apps.
        assertEquals(3, MainActivity.appList.size());

        // Back opens an exit dialog that lists the feed apps instead of finishing the activity.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listview);
        assertEquals(3, list.getAdapter().getCount());
        // Tapping row 1 opens the URL of the second app in the catalog.
        list.getAdapter().getView(1, null, list).performClick();
        assertEquals("https://apps.example/stump-cam", shadowOf(activity).getNextStartedActivity().getDataString());

        // Cancel closes the dialog and leaves the activity running; only the exit button finishes
        // it.
        dialog.findViewById(R.id.exitdialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitdialog_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noNetworkMeansNoFeedAndAnEmptyExitDialog() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marking every network disconnected makes isNetworkAvailable return false, so no download
        // fills appList.
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        assertFalse(ImageUtils.isNetworkAvailable(context));

        MainActivity activity = main();
        activity.onBackPressed();
        // appList stays null, and the exit dialog's list gets no adapter at all rather than an
        // empty one.
        assertNull(MainActivity.appList);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        assertNull(list.getAdapter());
    }

    @Test
    public void appIconsOpenTheFeedsApps() throws Exception {
        MainActivity activity = main();
        waitForFeed();
        // Icons app1 to app8 map to openApp indexes 0 to 7. With three apps, icons app4 to app8
        // start nothing instead of failing.
        int[] icons = {R.id.app1, R.id.app2, R.id.app3, R.id.app4, R.id.app5, R.id.app6, R.id.app7, R.id.app8};
        for (int n = 0; n < icons.length; n++) {
            activity.findViewById(icons[n]).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            if (n < 3) {
                assertEquals(((AppInfo) MainActivity.appList.get(n)).getAppUrl(), opened.getDataString());
            } else {
                assertNull(opened);
            }
        }
    }

    @Test
    public void feedWithAMissingIconKeepsEveryApp() throws Exception {
        // Builds a separate catalog with two app rows, one naming an icon file that does not
        // exist, and one game row that the cat=app query leaves out.
        Path dir = Files.createTempDirectory("feed");
        Files.createDirectory(dir.resolve("icons"));
        Files.copy(Paths.get("stubs/feed/icons/bat.png"), dir.resolve("icons/bat.png"));
        Path catalog = Files.write(dir.resolve("catalog.tsv"),
                ("app\tOne\thttps://apps.example/one\t10\tbat.png\n"
                        + "app\tTwo\thttps://apps.example/two\t20\tgone.png\n"
                        + "game\tOther\thttps://apps.example/other\t30\tbat.png\n").getBytes(StandardCharsets.UTF_8));
        AppsFeedServer other = AppsFeedServer.start(catalog);
        try {
            // Calls parseXmlData directly, which fills MainActivity.appList; the server is stopped
            // in finally even if parsing throws.
            new AppListParser().parseXmlData(RuntimeEnvironment.getApplication(),
                    "http://127.0.0.1:" + other.port() + "/list/apps.php?cat=app");
        } finally {
            other.stop();
        }
        assertEquals(2, MainActivity.appList.size());
        AppInfo first = (AppInfo) MainActivity.appList.get(0);
        AppInfo second = (AppInfo) MainActivity.appList.get(1);
        // The first app keeps its icon, decoded 32 pixels wide. The second keeps its name and
        // download count with a null image, so a missing icon does not drop the entry.
        assertEquals(32, first.getImage().getWidth());
        assertEquals("Two", second.getAppName());
        assertEquals("20", second.getDownloads());
        assertNull(second.getImage());
    }

    @Test
    public void bannersLoadOnAllThreeScreens() {
        // Builds each screen with no intent extras, which PhotoFrame and GalleryActivity must
        // tolerate.
        Class<?>[] screens = {MainActivity.class, PhotoFrame.class, GalleryActivity.class};
        for (Class<?> screen : screens) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            // Coming back to the screen keeps one banner.
            Activity activity = controller.pause().resume().get();
            LinearLayout banner = activity.findViewById(R.id.banner);
            assertEquals(1, banner.getChildCount());
            AdView ad = (AdView) banner.getChildAt(0);
            // All three screens must use the same banner unit id, and the banner's size must be
            // set.
            assertEquals(MainActivity.bannerAdUnitId, ad.getAdUnitId());
            assertNotNull(ad.getAdSize());
        }
    }
}

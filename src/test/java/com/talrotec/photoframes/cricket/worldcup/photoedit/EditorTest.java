/*
 * Exercises the photo-frame editor in Robolectric: choosing a frame, replacing the photo by camera
 * or gallery, touch gestures, saving, interstitial timing, sharing and the gallery button. The
 * editor reads static state from ImageUtils and MatrixTouchListener when it is built, so
 * openEditor resets those statics before each build. The helpers read the photo bitmap currently
 * shown, a drawable's top-left pixel, and the names of the JPEGs saved in the editor's folder.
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private PhotoFrame editor;

    @Before
    public void openEditor() {
        // Seeds the static photo bitmap with a 60x40 picture, so the editor opens with something
        // to show and no camera or gallery result is needed.
        ImageUtils.cachedBitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // Undoes what earlier tests changed: pickedFrameIsSetAndKept moves the frame index, and
        // the interstitial test raises step above 1.
        ImageUtils.index = 0;
        ImageUtils.step = 1;
        // The matrix is static and ends up on both the photo and the border views. A drag left
        // over from an earlier test would offset the translation that
        // dragZoomAndRotateMoveThePhotoAndBorder expects.
        MatrixTouchListener.matrix.reset();
        editor = Robolectric.buildActivity(PhotoFrame.class).setup().get();
    }

    /**
     * Returns the bitmap currently drawn in the photo view; MainScreenTest also uses it to check
     * the editor it opens.
     */
    static Bitmap photoBitmap(Activity activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.photo)).getDrawable()).getBitmap();
    }

    /**
     * Identifies a bitmap drawable by its top-left pixel alone, which is how the frame test
     * compares the grid preview with the layout background.
     */
    private static int colour(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }

    /**
     * Matches only names made of the filename string, digits and .jpg, so other files in the
     * folder are not counted as saves.
     */
    private String[] saved() {
        return editor.folder.list((dir, name) -> name.matches(editor.getString(R.string.filename) + "\\d+\\.jpg"));
    }

    @Test
    public void pickedFrameIsSetAndKept() {
        editor.findViewById(R.id.button0).performClick();
        GridView grid = editor.frameGridDialog.findViewById(R.id.gridview);
        // The frame grid offers 15 frames; cell 4 is used below.
        assertEquals(15, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(4, null, grid);
        int preview = colour(((ImageView) cell).getDrawable());
        cell.performClick();
        // Clicking the cell stores its position in the static ImageUtils.index, closes the dialog
        // and sets that frame as the background.
        assertEquals(4, ImageUtils.index);
        assertFalse(editor.frameGridDialog.isShowing());
        assertEquals(preview, colour(editor.frameLayout.getBackground()));

        // A fresh editor shows the same frame, because the choice lives in the static index and
        // not in the activity.
        PhotoFrame next = Robolectric.buildActivity(PhotoFrame.class).setup().get();
        assertEquals(preview, colour(next.frameLayout.getBackground()));
    }

    @Test
    public void selectionDialogReplacesPhotoOrCancels() {
        View select = editor.findViewById(R.id.button1);
        select.performClick();
        // Cancel only dismisses the dialog; the same select button is clicked again for each later
        // case.
        editor.selectionDialog.findViewById(R.id.cancel).performClick();
        assertFalse(editor.selectionDialog.isShowing());

        select.performClick();
        editor.selectionDialog.findViewById(R.id.camera).performClick();
        IntentForResult capture = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(MainActivity.cameraRequest, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(new File(editor.folder, "temp.jpg").getPath(), output.getPath());
        // The camera result is an empty intent because the picture is already in temp.jpg. The
        // editor answers with its own crop request under PhotoFrame.cropRequest.
        shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(PhotoFrame.cropRequest, crop.requestCode);
        Bitmap cropped = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        // The crop result's data bitmap becomes the photo as the same object, which assertSame
        // checks, and the selection dialog is closed.
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        assertSame(cropped, photoBitmap(editor));
        assertFalse(editor.selectionDialog.isShowing());

        select.performClick();
        editor.selectionDialog.findViewById(R.id.gallery).performClick();
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(MainActivity.galleryRequest, pick.requestCode);
        Bitmap picked = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        // Gallery results skip the crop step: the data bitmap is shown directly.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        assertSame(picked, photoBitmap(editor));
        assertFalse(editor.selectionDialog.isShowing());
    }

    /**
     * Builds a MotionEvent from x,y pairs, one pointer per pair with ids 0, 1 and so on. An odd
     * trailing value is dropped by the integer division.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        PointerProperties[] properties = new PointerProperties[count];
        PointerCoords[] coords = new PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new PointerProperties();
            properties[i].id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void dragZoomAndRotateMoveThePhotoAndBorder() {
        ImageView photo = editor.findViewById(R.id.photo);
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 50));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 30, 50));
        Matrix expected = new Matrix();
        // A drag from (10,10) to (30,50) is a translation of (20,40).
        expected.setTranslate(20, 40);
        assertEquals(expected, photo.getImageMatrix());

        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // A second pointer goes down, with pointer index 1 packed into the index bits of the
        // action.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        photo.dispatchTouchEvent(touch(secondDown, 100, 100, 200, 100));
        // The fingers start 100 apart at (100,100) and (200,100) and move to 200 apart at (150,0)
        // and (150,200). The distance doubles, so the photo scales by 2 about the starting
        // midpoint (150,100).
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 0, 150, 200));
        expected.postScale(2, 2, 150, 100);
        // The fingers turn from pointing left (180 degrees) to pointing up (-90 degrees).
        expected.postRotate(-270, photo.getMeasuredWidth() / 2, photo.getMeasuredHeight() / 2);
        // Compares the matrices element by element within 0.01, because the rotation's sine and
        // cosine are not exact in float. The rotation pivots on the view centre, not on the
        // midpoint between the fingers.
        float[] want = new float[9];
        float[] got = new float[9];
        expected.getValues(want);
        photo.getImageMatrix().getValues(got);
        for (int i = 0; i < 9; i++) {
            assertEquals(want[i], got[i], 0.01f);
        }
        // The border view must carry the same matrix as the photo, so the border follows the
        // photo.
        assertEquals(photo.getImageMatrix(), PhotoFrame.borderView.getImageMatrix());
    }

    @Test
    public void saveWritesJpegOfPhotoAreaThenOpensGallery() {
        // button2 saves the picture and then opens the gallery.
        editor.findViewById(R.id.button2).performClick();
        String[] files = saved();
        assertEquals(1, files.length);
        Bitmap picture = BitmapFactory.decodeFile(new File(editor.folder, files[0]).getPath());
        View area = editor.findViewById(R.id.totalframe);
        // The JPEG has the size of the totalframe view, so what is saved is that area as drawn,
        // not the source bitmap.
        assertEquals(area.getWidth(), picture.getWidth());
        assertEquals(area.getHeight(), picture.getHeight());
        assertEquals(GalleryActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void interstitialOnFirstSaveOrTwoMinutesAfterTheLast() {
        // With step 1 the first save creates an interstitial that uses the shared ad unit id.
        editor.saveImage();
        assertNotNull(editor.interstitialAd);
        assertEquals(MainActivity.interstitialAdUnitId, editor.interstitialAd.getAdUnitId());

        // Step 2 with the last start 60 seconds ago is still inside the two-minute gap, so no ad
        // object is created.
        ImageUtils.step = 2;
        ImageUtils.startTime = new Date().getTime() - 60000;
        PhotoFrame recent = Robolectric.buildActivity(PhotoFrame.class).setup().get();
        recent.saveImage();
        assertNull(recent.interstitialAd);

        // At 121 seconds the gap has passed, and the same editor creates an ad on its next save.
        ImageUtils.startTime = new Date().getTime() - 121000;
        recent.saveImage();
        assertNotNull(recent.interstitialAd);
    }

    @Test
    public void shareSavesThenSendsImageAndLink() {
        // button3 saves first, so exactly one file exists, then starts a chooser that wraps
        // ACTION_SEND.
        editor.findViewById(R.id.button3).performClick();
        assertEquals(1, saved().length);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is the file just saved, and the text ends with the store id for this package.
        assertEquals(Uri.fromFile(editor.savedFile), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + editor.getPackageName()));
    }

    @Test
    public void galleryButtonOpensGalleryWithoutSaving() {
        editor.findViewById(R.id.button4).performClick();
        // button4 goes to the gallery without writing any file.
        assertEquals(0, saved().length);
        assertEquals(GalleryActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}

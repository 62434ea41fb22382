/*
 * Editor screen: it shows ImageUtils.cachedBitmap inside a frame whose background is
 * cricketIcons[ImageUtils.index], with buttons for the frame grid, the photo picker,
 * save-then-gallery, share and gallery. saveImage renders totalFrame's drawing cache to a
 * timestamped JPEG in the external folder and may then load an interstitial. Picker results come
 * back to onActivityResult, which swaps in the new photo and closes the picker. Listener classes
 * reach selectionDialog, frameGridDialog, frameLayout and savedFile directly as shared state.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class PhotoFrame extends Activity {

	private ImageView photoView;
	public static ImageView borderView;
	/**
	 * frameLayout carries the chosen frame as its background, which FrameSelectListener replaces.
	 * totalFrame is the view whose pixels saveImage writes.
	 */
	FrameLayout frameLayout;
	private FrameLayout totalFrame;
	private Button selectButton,shareButton,galleryButton,openGalleryButton,frameGridButton;
	public static int selectedFrame = 0;
	File folder,savedFile;
	Dialog selectionDialog,frameGridDialog;
	/**
	 * These have the same values, 2 and 1, as MainActivity's crop and gallery codes.
	 * onActivityResult compares against cropRequest here and against MainActivity's camera and
	 * gallery codes.
	 */
	public static int cropRequest = 2;
	public static int galleryRequest = 1;
	InterstitialAd interstitialAd;
	private int frameIndex=0;
	private AdView adView;
	
	final void saveImage()
	{
		try
		{
		// The drawing cache must be enabled before getDrawingCache returns a bitmap. It is turned
		// off again only after the file is written.
		totalFrame.setDrawingCacheEnabled(true);
		Bitmap bitmap=totalFrame.getDrawingCache();
		// A millisecond timestamp in the name gives each save its own file.
		savedFile = new File(folder.getAbsolutePath(),
				getResources().getString(R.string.filename)
						+ String.valueOf(System.currentTimeMillis())
						+ ".jpg");
		// A failure to create the file is only logged, and the stream below then gets its own
		// chance to create it or fail.
		if (!savedFile.exists()) {

			try {

				savedFile.createNewFile();
			} catch (IOException e) {

				e.printStackTrace();
			}
		}

		try {
			FileOutputStream out = new FileOutputStream(savedFile);
			// JPEG at quality 100, the highest setting.
			bitmap.compress(CompressFormat.JPEG, 100, out);
			out.close();
			totalFrame.setDrawingCacheEnabled(false);
		} catch (IOException e) {
			// A failed save leaves nothing for sharing to send.
			savedFile = null;
			e.printStackTrace();
		}
		// Loads an interstitial when the last show was more than 120000 ms (two minutes) ago or
		// when step equals 1, whether or not the write succeeded. Example: after a show at time t,
		// a save at t+90 s is skipped because t is not below t-30 s, while a save at t+150 s
		// loads.
		if(ImageUtils.startTime<(new Date().getTime())-120000 || ImageUtils.step==1)
		{
			try {
				interstitialAd = new InterstitialAd(
						getApplicationContext());
				interstitialAd.setAdUnitId(MainActivity.interstitialAdUnitId);
				interstitialAd
						.setAdListener(new InterstitialAdListener(this));
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);
				
			} catch (Exception e) {
			}
		}
		}
		catch (Exception e)
		{
		}
	}
	public void cropCapturedImage(Uri picUri) {
        //call the standard crop action intent 
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        
        //set the image and data type to be cropped
        cropIntent.setDataAndType(picUri, "image/*");
        
        cropIntent.putExtra("crop", "true");
        
        //return the cropped bitmap
        cropIntent.putExtra("return-data", true);
        
        startActivityForResult(cropIntent, cropRequest);
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			if (resultCode == RESULT_OK) {
				if (requestCode == MainActivity.cameraRequest) {
					File f = new File(folder, "temp.jpg");
					// The camera shot is cropped first, and its result returns here as
					// cropRequest.
					cropCapturedImage(Uri.fromFile(f));
				} else if (requestCode == MainActivity.galleryRequest) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						ImageUtils.cachedBitmap = extras.getParcelable("data");
					}
				} else if (requestCode == cropRequest) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						ImageUtils.cachedBitmap = extras.getParcelable("data");
					}
				}
				// Nothing clears cachedBitmap first, so a result without a data extra shows the
				// previous bitmap again.
				if (ImageUtils.cachedBitmap != null) {
					photoView.setImageBitmap(ImageUtils.cachedBitmap);
				}
				// This runs for every OK result, including the camera step before cropping, so the
				// picker closes then too. An exception here still reaches super below.
				selectionDialog.dismiss();

			}
		} catch (Exception e) {
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			setContentView(R.layout.photoframe);
			photoView=(ImageView) findViewById(R.id.photo);
			borderView=(ImageView) findViewById(R.id.photoborder);
			frameLayout=(FrameLayout) findViewById(R.id.frame);
			totalFrame=(FrameLayout) findViewById(R.id.totalframe);
			// Set by MainActivity.onActivityResult before it starts this screen; null leaves the
			// photo view empty.
			if(ImageUtils.cachedBitmap!=null)
			{
				photoView.setImageBitmap(ImageUtils.cachedBitmap);
			}
			// Reopens with the frame last picked in the grid, which is kept in the static index.
			frameLayout.setBackgroundResource(ImageUtils.cricketIcons[ImageUtils.index]);
			photoView.setOnTouchListener(new MatrixTouchListener());
			folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
					+ getResources().getString(R.string.foldername));
			if (!folder.exists()) {
				folder.mkdirs();
			}
			frameGridButton=(Button) findViewById(R.id.button0);
			selectButton=(Button) findViewById(R.id.button1);
			galleryButton=(Button) findViewById(R.id.button2);
			shareButton=(Button) findViewById(R.id.button3);
			openGalleryButton=(Button) findViewById(R.id.button4);
			frameGridButton.setOnClickListener(new GridButtonListener(this));
			galleryButton.setOnClickListener(new GalleryOpenListener(this));
			selectButton.setOnClickListener(new SelectionDialogListener(this));
			shareButton.setOnClickListener(new ShareButtonListener(this));
			openGalleryButton.setOnClickListener(new GalleryButtonListener(this));
		} catch (Exception e) {

		}
		super.onCreate(savedInstanceState);
	}
	 @Override
		protected void onResume() {
		 try
			{
				// The banner of the last resume is removed and destroyed before a new one is added.
				if (adView != null)
				{
					((LinearLayout) findViewById(R.id.banner)).removeView(adView);
					adView.destroy();
				}
				// Same banner rebuild as the other screens, reading MainActivity's banner id.
				adView = new AdView(this);
				adView.setAdSize(AdSize.SMART_BANNER);
				adView.setAdUnitId(MainActivity.bannerAdUnitId);
				LinearLayout layout = (LinearLayout) findViewById(R.id.banner);
				layout.addView(adView);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
			}
		 catch (Exception e)
		{
		}	 
		super.onResume();
		}
    
}

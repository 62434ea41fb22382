/*
 * Home screen: it records the display size, makes the external save folder, wires eight pulsing
 * promo icons and four buttons, and loads the app list when the network is up. Camera, gallery and
 * crop results return to onActivityResult. A camera shot is first sent to the crop activity, and
 * any bitmap obtained is put in ImageUtils.cachedBitmap before PhotoFrame starts and reads it.
 * Back opens an exit dialog listing the app feed. The static ad unit ids and request codes are
 * shared with PhotoFrame and GalleryActivity.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import java.util.Random;

public class MainActivity extends Activity {

	private Button cameraButton,galleryButton,viewFilesButton,tellFriendButton;
	private ImageView appIcon1,appIcon2,appIcon3,appIcon4,appIcon5,appIcon6,appIcon7,appIcon8;
	/**
	 * Set from the display metrics in onCreate, in pixels, and 0 until then.
	 */
	public static int screenWidth,screenHeight;
	/**
	 * Raw list of AppInfo entries, null until filled, so openApp and onBackPressed check it first.
	 */
	public static List appList;
	/**
	 * The banner id is read by every banner here and in PhotoFrame and GalleryActivity, and the
	 * interstitial id by PhotoFrame.saveImage.
	 */
	public static String bannerAdUnitId = "ca-app-pub-0000000000000000/0000000000";
    public static String interstitialAdUnitId = "ca-app-pub-0000000000000000/1111111111";
    /**
     * Request codes 0, 1 and 2 must stay distinct, because onActivityResult here and in PhotoFrame
     * tells results apart only by them.
     */
    public static int cameraRequest = 0;
    public static int cropRequest = 2;
    public static int galleryRequest = 1;
	/**
	 * External folder named by the foldername string; a camera result is looked up as temp.jpg
	 * inside it.
	 */
	File folder;
	Animation pulseAnimation;
	Dialog exitDialog;
	private AdView adView;
	int randomChoice=0;
	public void cropCapturedImage(Uri picUri) {
        //call the standard crop action intent 
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        
        //set the image and data type to be cropped
        cropIntent.setDataAndType(picUri, "image/*");
        
        cropIntent.putExtra("crop", "true");
        
        //return the cropped bitmap
        cropIntent.putExtra("return-data", true);
        
        // The crop result comes back as cropRequest, where the returned bitmap is read from the
        // data extra.
        startActivityForResult(cropIntent, cropRequest);
    }
	
	/**
	 * Opens the url of the feed's app at index, as a row of the app list does; nothing while the
	 * feed gave no such entry.
	 */
	void openApp(int index) {
		if (appList != null && index < appList.size()) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(((AppInfo) appList.get(index)).getAppUrl())));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// Cancelled or failed results change nothing, so cachedBitmap keeps its last value.
			if (resultCode == RESULT_OK) {
				// A bitmap from an earlier pick must not open the editor for this result.
				ImageUtils.cachedBitmap = null;
				if (requestCode == cameraRequest) {
					File f = new File(folder, "temp.jpg");
					// There is no bitmap yet, so PhotoFrame is not started; that waits for the
					// crop result.
					cropCapturedImage(Uri.fromFile(f));
				} else if (requestCode == galleryRequest) {
					// The picked bitmap comes from the data extra when extras exist, otherwise
					// from decoding the file at the URI's path. decodeFile gives null when that
					// path cannot be decoded, and then nothing opens.
					Bundle extras = data.getExtras();
					if (extras != null) {
						ImageUtils.cachedBitmap = extras.getParcelable("data");
					} else {
						ImageUtils.cachedBitmap = BitmapFactory.decodeFile(data
								.getData().getPath());
					}
				} else if (requestCode == cropRequest) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						ImageUtils.cachedBitmap = extras.getParcelable("data");
					}
				}
				// Only a non-null bitmap opens the editor, and PhotoFrame.onCreate shows it.
				if (ImageUtils.cachedBitmap != null) {
					Intent i = new Intent(this, PhotoFrame.class);
					startActivity(i);
				}

			}
		} catch (Exception e) {
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onBackPressed()
	{
		try
		{
			// A new dialog is built on each press. super.onBackPressed is never called, so back
			// shows this dialog instead of leaving.
			exitDialog = new Dialog(this);
			exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			exitDialog.setContentView(R.layout.exit_layout);
			// Back does not close this dialog; the exit and cancel buttons carry their own
			// listeners.
			exitDialog.setCancelable(false);
			exitDialog.show();
			ListView listView=(ListView) exitDialog.findViewById(R.id.listview);
			Button exitButton=(Button) exitDialog.findViewById(R.id.exitdialog_exit);
			Button cancelButton=(Button) exitDialog.findViewById(R.id.exitdialog_cancel);
			// The app list is attached only when appList holds entries. Otherwise the list view
			// stays empty.
			if(appList!=null && appList.size()>0)
			{
				listView.setAdapter(new AppListAdapter(this, this));
			}
			exitButton.setOnClickListener(new ExitClickListener(this));
			cancelButton.setOnClickListener(new DismissClickListener(this));
		}
		catch (Exception e)
		{
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		try
		{
			setContentView(R.layout.activity_main);
			DisplayMetrics metrics=new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			screenWidth=metrics.widthPixels;
			screenHeight=metrics.heightPixels;
			// Scales from full size to 90% around the icon's centre, 300 ms each way, repeating in
			// reverse forever, so one shrink-and-grow cycle takes 600 ms.
			pulseAnimation=new ScaleAnimation(1,0.9f,1,0.9f , Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF,0.5f);
			pulseAnimation.setDuration(300);
			pulseAnimation.setInterpolator(new LinearInterpolator());
			pulseAnimation.setRepeatCount(Animation.INFINITE);
			pulseAnimation.setRepeatMode(Animation.REVERSE);
			appIcon1=(ImageView) findViewById(R.id.app1);
			appIcon2=(ImageView) findViewById(R.id.app2);
			appIcon3=(ImageView) findViewById(R.id.app3);
			appIcon4=(ImageView) findViewById(R.id.app4);
			appIcon5=(ImageView) findViewById(R.id.app5);
			appIcon6=(ImageView) findViewById(R.id.app6);
			appIcon7=(ImageView) findViewById(R.id.app7);
			appIcon8=(ImageView) findViewById(R.id.app8);
			// All eight icons share this one animation, so they pulse in step.
			appIcon1.setAnimation(pulseAnimation);
			appIcon2.setAnimation(pulseAnimation);
			appIcon3.setAnimation(pulseAnimation);
			appIcon4.setAnimation(pulseAnimation);
			appIcon5.setAnimation(pulseAnimation);
			appIcon6.setAnimation(pulseAnimation);
			appIcon7.setAnimation(pulseAnimation);
			appIcon8.setAnimation(pulseAnimation);
			appIcon1.setOnClickListener(new AppIcon1ClickListener(this));
			appIcon2.setOnClickListener(new AppIcon2ClickListener(this));
			appIcon3.setOnClickListener(new AppIcon3ClickListener(this));
			appIcon4.setOnClickListener(new AppIcon4ClickListener(this));
			appIcon5.setOnClickListener(new AppIcon5ClickListener(this));
			appIcon6.setOnClickListener(new AppIcon6ClickListener(this));
			appIcon7.setOnClickListener(new AppIcon7ClickListener(this));
			appIcon8.setOnClickListener(new AppIcon8ClickListener(this));
			cameraButton=(Button) findViewById(R.id.camera);
			galleryButton=(Button) findViewById(R.id.gallery);
			viewFilesButton=(Button) findViewById(R.id.viewfiles);
			tellFriendButton=(Button) findViewById(R.id.tellafriend);
			folder = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/"
					+ getResources().getString(R.string.foldername));
			if (!folder.exists()) {
				folder.mkdirs();
			}
			// nextInt(2) yields 0 or 1 with equal chance, chosen anew on each onCreate.
			randomChoice=new Random().nextInt(2);
			if(randomChoice==0)
			{
				tellFriendButton.setText(R.string.rate);
			}
			else
			{
				tellFriendButton.setText(R.string.tellafriend);
			}
			cameraButton.setOnClickListener(new CameraClickListener(this));
			galleryButton.setOnClickListener(new GalleryClickListener(this));
			viewFilesButton.setOnClickListener(new OpenGalleryListener(this));
			tellFriendButton.setOnClickListener(new TellFriendClickListener(this));
			// The app list is only requested when a network is available. Otherwise appList stays
			// as it was, and the exit dialog's list may stay empty.
			if(ImageUtils.isNetworkAvailable(this))
			{
				AppListParser parser=new AppListParser();
				parser.loadApps(this);
			}
		}
		catch (Exception e)
		{
		}
	}
	@Override
	protected void onResume() 
	{
		try
		{
			// The banner of the last resume is removed and destroyed before a new one is added.
			if (adView != null)
			{
				((LinearLayout) findViewById(R.id.banner)).removeView(adView);
				adView.destroy();
			}
			// The banner uses SMART_BANNER sizing, and the view is added to the banner layout
			// before its ad request is sent.
			adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(bannerAdUnitId);
			LinearLayout layout = (LinearLayout) findViewById(R.id.banner);
			layout.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		catch(Exception ex)
		{
		}
		super.onResume();
	}

}

/*
 * Lists the file names in the external folder that PhotoFrame saves into and shows them in a
 * Gallery through GalleryAdapter, or shows a toast when there are none. Selection, delete, rate,
 * share and set-wallpaper listeners each receive this activity. A fresh banner ad is built on
 * every resume. calculateInSampleSize derives a BitmapFactory downsampling factor from a bitmap's
 * bounds and a requested size.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends Activity
{
	/**
	 * These package-visible fields are state that the adapter and the listeners built with this
	 * activity can reach: the file names, the folder, and a position that starts at 0.
	 */
	GalleryAdapter adapter;
	List galleryFiles;
	File folder;
	private Gallery gallery;
	private ImageView shareButton,setWallButton,rateButton,deleteButton;
	int position=0;
	private AdView adView;

	// Sample size is the smaller of the height and width ratios
	static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
	{
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;
		// Example: a 2000x1000 image requested at 500x500 gives ratios 4 and 2, so the result is
		// 2. Ratios are rounded, so 1.4 gives 1, and an image within both bounds stays at 1.
		if (height > reqHeight || width > reqWidth)
		{
			inSampleSize = Math.round((float) height / reqHeight);
			int widthRatio = Math.round((float) width / reqWidth);
			if (inSampleSize >= widthRatio)
			{
				inSampleSize = widthRatio;
			}
		}
		return inSampleSize;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		try
		{
			setContentView(R.layout.gallerylayout);
			gallery=(Gallery) findViewById(R.id.gallery1);
			galleryFiles=new ArrayList();
			folder = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/"
					+ getResources().getString(R.string.foldername));
			if (!folder.exists())
			{
				folder.mkdirs();
			}
			// list returns null when folder is not a readable directory, and both null and an
			// empty array end in the toast.
			String[] files=folder.list();
			if(files!=null && files.length>0)
			{
				// Names are added from the last to the first of list's order, and they are bare
				// names, not paths.
				for(int i=files.length-1;i>=0;i--)
					galleryFiles.add(files[i]);
				adapter=new GalleryAdapter(this, this);
				gallery.setAdapter(adapter);
			}
			else
			{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.nofiles), Toast.LENGTH_LONG).show();
			}
			// The listeners are attached even when no adapter was set.
			gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this));
			shareButton=(ImageView) findViewById(R.id.share);
			setWallButton=(ImageView) findViewById(R.id.setwall);
			rateButton=(ImageView) findViewById(R.id.rate);
			deleteButton=(ImageView) findViewById(R.id.delete);
			deleteButton.setOnClickListener(new DeleteImageListener(this));
			rateButton.setOnClickListener(new RateButtonListener(this));
			shareButton.setOnClickListener(new ShareImageListener(this));
			setWallButton.setOnClickListener(new SetWallpaperListener(this));
		}
		catch (Exception e)
		{
		}
		super.onCreate(savedInstanceState);
	}
	 @Override
		protected void onResume() 
		{
		try
		{
			// A new AdView replaces the banner of the last resume, which is removed and destroyed.
			if (adView != null)
			{
				((LinearLayout) findViewById(R.id.banner)).removeView(adView);
				adView.destroy();
			}
			adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(MainActivity.bannerAdUnitId);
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

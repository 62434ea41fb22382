/*
 * Shows PhotoFrame's interstitial as soon as it loads and records the show time and step in static
 * ImageUtils fields, which saveImage checks before the next load. Load failures are ignored.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import com.google.android.gms.ads.AdListener;

import java.util.Date;

final class InterstitialAdListener extends AdListener 
{
	InterstitialAdListener(PhotoFrame frame) 
	{
		this.frame = frame;
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) 
	{
	}

	@Override
	public final void onAdLoaded() 
	{
		if ((this.frame.interstitialAd != null)&& (this.frame.interstitialAd.isLoaded())) 
		{
		this.frame.interstitialAd.show();
		ImageUtils.startTime = new Date().getTime();
		ImageUtils.step++;
		}
	}

	final PhotoFrame frame;
}

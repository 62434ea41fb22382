package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.splash);
			Handler handler = new Handler();
			// After 3000 ms, SplashNavigator moves on to MainActivity.
			handler.postDelayed(new SplashNavigator(this), 3000);
		} catch (Exception e) {
		}
	}
}

/*
 * Shows the splash layout and, after a 3000 ms (3 s) delay, runs SplashNavigator to move on to
 * MainActivity.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends Activity {
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.splash);
			handler = new Handler();
			handler.postDelayed(new SplashNavigator(this), 3000);
		} catch (Exception e) {
		}
	}

	// Leaving during the delay cancels the move to MainActivity.
	@Override
	protected void onDestroy() {
		// Passing null removes every pending callback and message on this handler, the navigator
		// included.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}

/*
 * Runs once after the splash delay: it starts MainActivity, then finishes the splash so back does
 * not return to it.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.content.Intent;

final class SplashNavigator
implements Runnable
{
 SplashNavigator(SplashActivity activity)
{
   this.activity = activity;
}

 public final void run()
 {
  Intent intent = new Intent(this.activity, MainActivity.class);
  this.activity.startActivity(intent);
  this.activity.finish();
 }

 final SplashActivity activity;
}

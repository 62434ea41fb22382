/*
 * Groups an icon image view and the name and downloads text views with the MainActivity they
 * belong to.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.widget.ImageView;
import android.widget.TextView;

public final class AppListHolder
{
  ImageView appIcon;
  TextView nameView;
  TextView downloadsView;
  final MainActivity activity;

  public AppListHolder(MainActivity activity)
  {
    this.activity = activity;
  }
}

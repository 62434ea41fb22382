/*
 * Holds one entry of the app list: an icon bitmap, a name, a URL and a downloads string, each null
 * until its setter runs. MainActivity.openApp casts appList elements to this type and opens the
 * URL it returns.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.graphics.Bitmap;

public final class AppInfo
{
  private Bitmap image;
  private String appName;
  private String appUrl;
  private String downloads;

  public final String getAppName()
  {
    return this.appName;
  }
  public final String getAppUrl() {
    return this.appUrl;
  }
  public final String getDownloads() {
    return this.downloads;
  }
  public final Bitmap getImage() {
    return this.image;
  }
  public final void setAppName(String appName) {
    this.appName = appName;
  }
  public final void setAppUrl(String appUrl) {
    this.appUrl = appUrl;
  }
  public final void setDownloads(String downloads) {
    this.downloads = downloads;
  }
  public final void setImage(Bitmap image) {
    this.image = image;
  }
}

package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

final class ShareButtonListener implements OnClickListener
{
  ShareButtonListener(PhotoFrame frame)
  {
    this.frame = frame;
  }

  public final void onClick(View view)
  {
    try
    {
      // saveImage sets savedFile before it is attached. If the file cannot be written, savedFile is
      // null and nothing is sent; if saving fails before that, it may point at an earlier file.
      this.frame.saveImage();
      // The shared text is the store link built from this package name.
      String str = "https://play.google.com/store/apps/details?id=" + this.frame.getPackageName();
      Intent intent = new Intent();
      intent.setAction("android.intent.action.SEND");
      intent.putExtra("android.intent.extra.TEXT", str);
      intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(this.frame.savedFile));
      intent.setType("image/*");
      // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiver read the attached Uri.
      intent.addFlags(1);
      this.frame.startActivity(Intent.createChooser(intent, "send"));
      return;
    }
    catch (Exception e)
    {
    }
  }

  final PhotoFrame frame;
}

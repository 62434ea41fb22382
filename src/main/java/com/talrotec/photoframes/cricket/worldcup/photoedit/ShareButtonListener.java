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
      String link = "https://play.google.com/store/apps/details?id=" + this.frame.getPackageName();
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_SEND);
      intent.putExtra(Intent.EXTRA_TEXT, link);
      intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(this.frame.savedFile));
      intent.setType("image/*");
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      this.frame.startActivity(Intent.createChooser(intent, "send"));
      return;
    }
    catch (Exception e)
    {
    }
  }

  final PhotoFrame frame;
}

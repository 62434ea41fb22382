/*
 * Opens GalleryActivity from PhotoFrame without saving first, unlike GalleryOpenListener, and
 * swallows any exception from starting it.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class GalleryButtonListener implements OnClickListener
{
  GalleryButtonListener(PhotoFrame frame)
  {
    this.frame = frame;
  }

  public final void onClick(View view) 
  {
    try
    {
      Intent intent = new Intent(this.frame, GalleryActivity.class);
      this.frame.startActivity(intent);
      return;
    }
    catch (Exception e)
    {
    }
  }

  final PhotoFrame frame;
}

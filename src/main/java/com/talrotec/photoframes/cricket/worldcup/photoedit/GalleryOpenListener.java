/*
 * Saves the current framed photo through saveImage, then opens GalleryActivity, whose onCreate
 * lists the folder, so a successful save appears in that list.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class GalleryOpenListener
  implements OnClickListener
{
  GalleryOpenListener(PhotoFrame frame)
  {
    this.frame = frame;
  }

  public final void onClick(View view)
  {
    this.frame.saveImage();
    Intent intent = new Intent(this.frame, GalleryActivity.class);
    this.frame.startActivity(intent);
  }

  final PhotoFrame frame;
}

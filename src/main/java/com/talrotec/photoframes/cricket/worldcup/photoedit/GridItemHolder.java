/*
 * Holds one grid item's ImageView, which FrameGridAdapter shares across items and overwrites.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.widget.ImageView;

public final class GridItemHolder
{
  ImageView imageView;
  final PhotoFrame frame;

  public GridItemHolder(PhotoFrame frame)
  {
    this.frame = frame;
  }
}

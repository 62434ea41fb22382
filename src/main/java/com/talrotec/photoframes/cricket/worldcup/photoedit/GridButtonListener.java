/*
 * Opens the frame-choice dialog: a new untitled dialog is stored in frame.frameGridDialog, where
 * FrameSelectListener later dismisses it.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.GridView;

final class GridButtonListener implements OnClickListener
{
  GridButtonListener(PhotoFrame frame)
  {
    this.frame = frame;
  }

  public final void onClick(View view)
  {
    try
    {
      this.frame.frameGridDialog = new Dialog(this.frame);
      this.frame.frameGridDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.frame.frameGridDialog.setContentView(R.layout.grid_layout);
      // The grid's adapter is set after show, on the content view set just above. PhotoFrame
      // serves both as the adapter's owner and as its Context.
      this.frame.frameGridDialog.show();
      ((GridView)this.frame.frameGridDialog.findViewById(R.id.gridview)).setAdapter(new FrameGridAdapter(this.frame, frame));
      return;
    }
    catch (Exception e)
    {
    }
  }
  final PhotoFrame frame;
}

package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;

final class GridButtonListener implements OnClickListener
{
  GridButtonListener(PhotoFrame frame)
  {
    this.frame = frame;
  }

  /**
   * Each click builds a new dialog and replaces frameGridDialog, which FrameSelectListener
   * dismisses.
   */
  public final void onClick(View view)
  {
    try
    {
      this.frame.frameGridDialog = new Dialog(this.frame);
      // 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView.
      this.frame.frameGridDialog.requestWindowFeature(1);
      this.frame.frameGridDialog.setContentView(R.layout.grid_layout);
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

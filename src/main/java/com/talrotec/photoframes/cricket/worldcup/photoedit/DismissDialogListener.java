/*
 * Cancel handler for PhotoFrame's picker dialog: it dismisses frame.selectionDialog and swallows
 * any exception, so a click with no dialog set does nothing.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.view.View;
import android.view.View.OnClickListener;

final class DismissDialogListener implements OnClickListener
{
  DismissDialogListener(PhotoFrame frame)
  {
    this.frame = frame;
  }

  public final void onClick(View view)
  {
    try
    {
      this.frame.selectionDialog.dismiss();
      return;
    }
    catch (Exception e)
    {
    }
  }

  final PhotoFrame frame;
}

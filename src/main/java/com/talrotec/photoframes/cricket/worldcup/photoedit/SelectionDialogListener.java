/*
 * Opens PhotoFrame's photo picker, a new untitled dialog stored in frame.selectionDialog. Its
 * cancel, camera and gallery buttons are wired to listeners that get the same PhotoFrame.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

final class SelectionDialogListener
  implements OnClickListener
{
  SelectionDialogListener(PhotoFrame frame)
  {
    this.frame = frame;
  }

  public final void onClick(View view)
  {
    try
    {
      // Stored on the activity so that DismissDialogListener and onActivityResult can dismiss the
      // latest dialog.
      this.frame.selectionDialog = new Dialog(this.frame);
      this.frame.selectionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.frame.selectionDialog.setContentView(R.layout.photoselectionlayout);
      // Back does not close the dialog; the cancel button or a returned OK result does.
      this.frame.selectionDialog.setCancelable(false);
      this.frame.selectionDialog.show();
      Button cancelButton = (Button)this.frame.selectionDialog.findViewById(R.id.cancel);
      Button cameraButton = (Button)this.frame.selectionDialog.findViewById(R.id.camera);
      Button galleryButton = (Button)this.frame.selectionDialog.findViewById(R.id.gallery);
      cancelButton.setOnClickListener(new DismissDialogListener(this.frame));
      cameraButton.setOnClickListener(new CameraSelectListener(this.frame));
      galleryButton.setOnClickListener(new GallerySelectListener(this.frame));
      return;
    }
    catch (Exception e)
    {
    }
  }

  final PhotoFrame frame;
}

/*
 * Handles a click on one frame-grid item: it applies cricketIcons at that position as the frame
 * background, then closes the grid dialog.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.view.View;
import android.view.View.OnClickListener;

final class FrameSelectListener implements OnClickListener {
	final FrameGridAdapter adapter;
	private final int position;

	FrameSelectListener(FrameGridAdapter adapter,
						int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		// The position is kept in the static ImageUtils.index, so PhotoFrame.onCreate reopens with
		// this frame.
		ImageUtils.index = this.position;
		adapter.frame.frameLayout
				.setBackgroundResource(ImageUtils.cricketIcons[ImageUtils.index]);

		adapter.frame.frameGridDialog.dismiss();
	}
}

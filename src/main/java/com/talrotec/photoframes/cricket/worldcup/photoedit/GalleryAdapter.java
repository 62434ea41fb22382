/*
 * Shows each file named in the activity's galleryFiles as an image view loaded from the activity's
 * folder, framed with a background resolved once from the theme. The list is read live on each
 * call, so the activity must call notifyDataSetChanged after changing it.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public final class GalleryAdapter extends BaseAdapter
{
    private Context context;
    private int background;
    final GalleryActivity activity;

    public GalleryAdapter(GalleryActivity galleryActivity, Context c) {
		activity = galleryActivity;
		context = c;
		TypedArray attributes = galleryActivity.obtainStyledAttributes(StyleableAttrs.galleryAttrs);
		// Only index 0 is read, and 0 is the fallback when the theme does not set that attribute.
		background = attributes.getResourceId(0, 0);
		attributes.recycle();
	}
	
	public final int getCount() {
		return  activity.galleryFiles.size();
	}

	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return  position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		ImageView imageView = new ImageView(context);
		// Width comes from the screen height and height from the screen width; a screenHeight of
		// 1200 and screenWidth of 720 give 923 wide by 514 high.
		imageView.setLayoutParams(new Gallery.LayoutParams((int) (MainActivity.screenHeight/ 1.3),
				(int) (MainActivity.screenWidth / 1.4)));
		imageView.setImageURI(Uri.parse(activity.folder.getAbsolutePath() + "/" +  activity.galleryFiles.get(position)));
		
		imageView.setPadding(5, 5, 5, 5);
		imageView.setBackgroundResource(background);
		return imageView;
	}

}

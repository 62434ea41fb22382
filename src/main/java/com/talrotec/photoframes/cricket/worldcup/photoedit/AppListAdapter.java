/*
 * Feeds the shared static MainActivity.appList to a list view: the count and the items come
 * straight from that list, and each row is inflated and laid out in code. The icon sits on the
 * left, sized from MainActivity.screenHeight, with the name to its right and the download count
 * below the name. A single AppListHolder is reused as scratch storage for the row being built.
 * Each row gets an AppClickListener carrying its position, so the list must keep its order between
 * building a row and tapping it.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class AppListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
    /**
     * One holder is shared by every getView call; its fields are overwritten for each row, so it
     * keeps no per-row state.
     */
    private AppListHolder holder;

    final MainActivity activity;
	public AppListAdapter(MainActivity mainActivity, Context context) {
		activity = mainActivity;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		holder = new AppListHolder(activity);
	}

	@Override
	public final int getCount() {
		return MainActivity.appList.size();
	}

	@Override
	public final Object getItem(int index) {
		return MainActivity.appList.get(index);
	}

	@Override
	public final long getItemId(int index) {
		// The position doubles as the id, so an id stays tied to an entry only while the list
		// order stays the same.
		return index;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		// Each call inflates a new row, so the child views found below always belong to this row.
		View v = inflater.inflate(R.layout.applistrow, null);
        holder.appIcon = (ImageView) v.findViewById(R.id.icon);
		holder.nameView = (TextView) v.findViewById(R.id.name);
        holder.downloadsView = (TextView) v.findViewById(R.id.textview1);

        // app icon
        holder.appIcon.setAnimation(activity.pulseAnimation);
        // The icon is a square one sixth of the screen height, so a screenHeight of 1200 gives 200
        // by 200 pixels, centred vertically in the row.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MainActivity.screenHeight / 6, MainActivity.screenHeight / 6);
        params.leftMargin = 10;
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        holder.appIcon.setLayoutParams(params);

        // app name view
        params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 10;
        params.addRule(RelativeLayout.RIGHT_OF, R.id.icon);
        holder.nameView.setLayoutParams(params);

        // app downloads view
        params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 10;
        params.topMargin = 10;
        params.addRule(RelativeLayout.RIGHT_OF, R.id.icon);
        // These two rules together put the download text right of the icon and under the name,
        // which relies on the name view keeping the id R.id.name.
        params.addRule(RelativeLayout.BELOW, R.id.name);
        holder.downloadsView.setLayoutParams(params);

        // set app icon from bitmap
        holder.appIcon
                .setImageBitmap(((AppInfo) MainActivity.appList.get(position))
                        .getImage());

        // set app name
        holder.nameView.setText(((AppInfo) MainActivity.appList.get(position))
                .getAppName());

        // set app downloads
        holder.downloadsView.setText("Downloads: "
                + ((AppInfo) MainActivity.appList.get(position))
                .getDownloads());

        // The position is captured now, and the listener uses it to read MainActivity.appList when
        // the tap comes.
        v.setOnClickListener(new AppClickListener(this, position));
		return v;
	}

}

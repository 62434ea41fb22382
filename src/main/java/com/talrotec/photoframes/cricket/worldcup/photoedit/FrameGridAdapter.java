/*
 * Feeds the frame-choice grid in PhotoFrame's grid dialog with one item per
 * ImageUtils.previewIcons entry, each showing that preview and carrying a FrameSelectListener for
 * its position. A clicked position indexes ImageUtils.cricketIcons, so the two arrays must line up
 * by index, and cricketIcons must be at least as long as previewIcons.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public final class FrameGridAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    /**
     * One holder is shared by every item, and its imageView is overwritten on each getView call.
     */
    private GridItemHolder holder;
    final PhotoFrame frame;

    public FrameGridAdapter(PhotoFrame frame, Context context)
    {
        this.frame = frame;
        this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.holder = new GridItemHolder(frame);
    }

    public final int getCount() {
        return ImageUtils.previewIcons.length;
    }

    public final Object getItem(int position) {
        return Integer.valueOf(ImageUtils.previewIcons[position]);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView,
                              ViewGroup parent) {
        View itemView = convertView;
        try {
            // A fresh view is inflated on every call. If anything throws, itemView is returned as
            // it stands: convertView if inflation failed, otherwise the inflated view.
            itemView = this.inflater.inflate(R.layout.griditem, null);

            this.holder.imageView = ((ImageView) itemView
                    .findViewById(R.id.image));
            this.holder.imageView.setImageResource(ImageUtils.previewIcons[position]);
            itemView.setOnClickListener(new FrameSelectListener(this, position));
        } catch (Exception ex)
        {
        }
        return itemView;
    }
}

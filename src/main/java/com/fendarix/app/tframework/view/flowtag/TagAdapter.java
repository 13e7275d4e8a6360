/*
 * Keeps its own copy of the items and builds a new styled TextView on every getView call; the
 * static newTag builder is shared with TagItemAdapter in this package so both kinds of tag look
 * alike.
 */
package com.fendarix.app.tframework.view.flowtag;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags showing String.valueOf(item).
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> items = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    public void clearAndAddAll(List<T> list) {
        // Copies into its own list, so later changes to the caller's list are not seen; null just
        // empties it.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Observers such as FlowTagLayout's rebuild their views on this call.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored; a null item shows as "null" through String.valueOf.
        return newTag(context, String.valueOf(items.get(position)), 0xFF333333, 0xFFF2F2F2);
    }

    /** A rounded tag with the given text and background colours. */
    static TextView newTag(Context context, CharSequence text, int textColor, int backgroundColor) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView tag = new TextView(context);
        tag.setText(text);
        tag.setTextSize(13);
        tag.setTextColor(textColor);
        // Padding and corner radius are dp values scaled to px by density.
        tag.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(14 * density);
        tag.setBackground(background);
        return tag;
    }
}

/*
 * Like TagAdapter, but highlights the tag at mSelectedPosition with the app's main colour and
 * white text, and shows an Item_skuTable item by its val field. The highlight is read in getView,
 * so a change to mSelectedPosition appears once the views are rebuilt, for example after
 * notifyDataSetChanged.
 */
package com.fendarix.app.tframework.view.flowtag;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fendarix.app.R;
import com.solrara.api.table.Item_skuTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Selectable tags; the tag at mSelectedPosition is highlighted. A SKU shows its val.
 */
public class TagItemAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> items = new ArrayList<>();
    /**
     * Starts at 0, so the first tag is highlighted until changed; a value outside the items
     * highlights none.
     */
    public int mSelectedPosition;

    public TagItemAdapter(Context context) {
        this.context = context;
    }

    public void clearAndAddAll(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = items.get(position);
        // Any other item shows its String.valueOf text.
        String text = item instanceof Item_skuTable ? ((Item_skuTable) item).val : String.valueOf(item);
        if (position == mSelectedPosition) {
            return TagAdapter.newTag(context, text, 0xFFFFFFFF, ContextCompat.getColor(context, R.color.bg_Main));
        }
        return TagAdapter.newTag(context, text, 0xFF333333, 0xFFF2F2F2);
    }
}

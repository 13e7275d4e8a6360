/*
 * Binds HistoryItemBean days to rows. getView sets the date header and builds a fresh
 * ItemLikeAdapter over that day's itemTables for the nested MyGridView. The grid's item taps
 * become clickItem(groupPosition, childPosition) calls on this adapter's listener, so the caller
 * finds the item as list.get(group).itemTables.get(child).
 */
package com.fendarix.app.app.adapter.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendarix.app.R;
import com.fendarix.app.app.adapter.home.ItemLikeAdapter;
import com.fendarix.app.tframework.view.MyGridView;

import java.util.ArrayList;

/**
 * History grouped by day: each row is a date header over a 3-column grid of that day's items.
 * A tap on an item reports the row and the item's place in the grid.
 */
public class HIstoryBigListAdapter extends BaseAdapter {
    private ArrayList<HistoryItemBean> list;
    private Context mContext;
    OnItemClickListener onItemClickListener;

    public HIstoryBigListAdapter(ArrayList<HistoryItemBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_day, null);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            holder.gvItem = (MyGridView) convertView.findViewById(R.id.gvItem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HistoryItemBean bean = list.get(position);
        if (!TextUtils.isEmpty(bean.addTime)) {
            holder.tvDate.setText(bean.addTime);
        } else {
            holder.tvDate.setText("");
        }
        // The nested grid is made non-focusable so it does not take focus away from the outer list
        // row.
        holder.gvItem.setFocusable(false);
        // A new adapter is set on every bind, so a recycled row shows the current day's items and
        // not a previous day's.
        holder.gvItem.setAdapter(new ItemLikeAdapter(bean.itemTables, mContext));
        // The listener captures this row's position and the grid supplies the item index i. A tap
        // on the third item of the second day therefore reports (1, 2).
        holder.gvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (onItemClickListener != null) {
                    onItemClickListener.clickItem(position, i);
                }
            }
        });
        return convertView;
    }

    /**
     * A null listener makes item taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener = l;
    }

    public interface OnItemClickListener {
        void clickItem(int groupPosition, int childPosition);
    }

    class ViewHolder {
        TextView tvDate;
        MyGridView gvItem;
    }
}

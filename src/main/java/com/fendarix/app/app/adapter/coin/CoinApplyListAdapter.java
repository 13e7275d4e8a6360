/*
 * Binds User_applyTable records to rows with a title, a time and an amount. Rows are recycled
 * through a ViewHolder kept in the view's tag. getView rewrites all three text views on each bind.
 */
package com.fendarix.app.app.adapter.coin;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrara.api.table.User_applyTable;
import com.fendarix.app.R;

import java.util.ArrayList;

public class CoinApplyListAdapter extends BaseAdapter {
    private ArrayList<User_applyTable> list;
    private Context mContext;

    public CoinApplyListAdapter(ArrayList<User_applyTable> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // The layout is inflated and its three text views are looked up only once per view.
            // Later binds take them from the tag.
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_coin_apply_list, null);
            holder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            holder.tvAddTime = (TextView) view.findViewById(R.id.tvAddTime);
            holder.tvDetail = (TextView) view.findViewById(R.id.tvDetail);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Each field is set only when its value is non-empty. Otherwise the view's text is
        // cleared.
        if (!TextUtils.isEmpty(list.get(i).title)) {
            holder.tvTitle.setText(list.get(i).title);
        } else {
            holder.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(list.get(i).add_time)) {
            holder.tvAddTime.setText(list.get(i).add_time);
        } else {
            holder.tvAddTime.setText("");
        }
        // The price is always shown as a deduction: a price of "15" appears as "-15". The value is
        // only prefixed, not parsed.
        if (!TextUtils.isEmpty(list.get(i).price)) {
            holder.tvDetail.setText("-" + list.get(i).price);
        } else {
            holder.tvDetail.setText("");
        }
        return view;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvAddTime;
        TextView tvDetail;
    }
}

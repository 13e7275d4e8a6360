/*
 * Shows each reason string in a recycled row with two indicator images, and exactly one of them is
 * visible. The row whose position equals selectedPositon shows the selected mark, and every other
 * row shows the unselected mark. The caller owns the selection through the public field.
 */
package com.fendarix.app.app.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendarix.app.R;

import java.util.ArrayList;

/**
 * After-sale reasons as a single-choice list. The row at selectedPositon shows the selected mark;
 * -1 selects none.
 */
public class AfterSaleReasonListAdapter extends BaseAdapter {
    private ArrayList<String> list;
    private Context mContext;
    /**
     * Index into list, set from outside. A new value appears only when the rows are redrawn, for
     * example after notifyDataSetChanged. -1, or any index with no row, marks no row at all.
     */
    public int selectedPositon = -1;

    public AfterSaleReasonListAdapter(ArrayList<String> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_after_sale_reason, null);
            holder.tvReason = (TextView) convertView.findViewById(R.id.tvReason);
            holder.ivSelected = (ImageView) convertView.findViewById(R.id.iv_selected);
            holder.ivUnselected = (ImageView) convertView.findViewById(R.id.iv_unselected);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvReason.setText(list.get(position));
        // Both images are set in each branch because a recycled row may still carry the other
        // state's visibility.
        if (position == selectedPositon) {
            holder.ivSelected.setVisibility(View.VISIBLE);
            holder.ivUnselected.setVisibility(View.GONE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
            holder.ivUnselected.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvReason;
        ImageView ivSelected, ivUnselected;
    }
}

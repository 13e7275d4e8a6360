/*
 * Supplies the rows of a single-choice list of categories. Each row shows an Item_cateTable name.
 * getView compares each position with the public selectPosition field to pick one of two looks, so
 * only the row at that position is drawn as selected, and by default that is the first.
 */
package com.fendarix.app.app.adapter.cate;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrara.api.table.Item_cateTable;
import com.fendarix.app.R;

import java.util.ArrayList;

public class CateFirstListAdapter extends BaseAdapter {
    private ArrayList<Item_cateTable> list;
    private Context mContext;
    /**
     * Position of the highlighted row, where 0 marks the first. Rows are styled only while getView
     * binds them, so after changing this value the list must be redrawn, for example with
     * notifyDataSetChanged.
     */
    public int selectPosition = 0;

    public CateFirstListAdapter(ArrayList<Item_cateTable> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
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
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_cate_first, null);
            holder.llBg = (LinearLayout) view.findViewById(R.id.llCateBg);
            holder.tvCateName = (TextView) view.findViewById(R.id.tvCateName);
            holder.viewSplite = view.findViewById(R.id.viewSplite);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (!TextUtils.isEmpty(list.get(i).name)) {
            holder.tvCateName.setText(list.get(i).name);
        }
        // The selected row gets the white background, the visible divider and the main text color.
        // Every other row gets the unselected background, no divider and gray text. Because both
        // branches set all three, a recycled view always loses an earlier highlight.
        if (i == selectPosition) {
            holder.llBg.setBackgroundResource(R.drawable.bg_white);
            holder.viewSplite.setVisibility(View.VISIBLE);
            holder.tvCateName.setTextColor(mContext.getResources().getColor(R.color.bg_Main_text));
        } else {
            holder.llBg.setBackgroundResource(R.drawable.bg_cate_first_unselected);
            holder.viewSplite.setVisibility(View.GONE);
            holder.tvCateName.setTextColor(mContext.getResources().getColor(R.color.color_gray_text));
        }
        return view;
    }

    class ViewHolder {
        LinearLayout llBg;
        View viewSplite;
        TextView tvCateName;
    }
}

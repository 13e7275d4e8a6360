/*
 * Supplies grid cells for a list of ItemTable entries. setNumColums changes the column count used
 * to size each image. getView inflates item_home_hot once per recycled cell, sizes the image as a
 * square, and fills image, title, price and market price, clearing each field the item leaves
 * empty.
 */
package com.fendarix.app.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrara.api.table.ItemTable;
import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.Utils;

import java.util.ArrayList;

/**
 * Item grid cells: square image, title, price and struck-through market price. numColums must
 * match the grid's column count, since the image side is the window width split into that many
 * columns.
 */
public class HomeHotAdapter extends BaseAdapter {
    private ArrayList<ItemTable> list;
    private Context mContext;
    /**
     * Defaults to 2 and must be at least 1, because getView divides by it. A change affects only
     * cells bound afterwards.
     */
    public int numColums = 2;

    public HomeHotAdapter(ArrayList<ItemTable> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    public void setNumColums(int numColums) {
        this.numColums = numColums;
    }

    @Override
    public int getCount() {
        if (list != null)
            return list.size();
        else
            return 0;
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        View convertView = view;
        if (view == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_hot, null);
            holder.ivItem = (ImageView) convertView.findViewById(R.id.ivItem);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvOldPrice = (TextView) convertView.findViewById(R.id.tvOldPrice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ItemTable item = list.get(position);
        // The window width less 20 px padding on each side, split into numColums squares.
        holder.ivItem.setLayoutParams(Utils.get1to1LayoutParamRela(mContext, (Utils.getWindowWidth(mContext) - 20 - 20) / numColums));
        // With a 1080 px window and numColums 2, the image gets (1080 - 40) / 2 = 520 px per side.
        // The division is integer, so 3 columns give 346. The params are set on every bind, so a
        // recycled cell picks up a changed column count.
        if (!TextUtils.isEmpty(item.img)) {
            Utils.getImage(mContext, holder.ivItem, item.img);
        } else {
            holder.ivItem.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(item.title)) {
            holder.tvTitle.setText(item.title);
        } else {
            holder.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(item.price)) {
            holder.tvPrice.setText("￥" + item.price);
        } else {
            holder.tvPrice.setText("");
        }
        if (!TextUtils.isEmpty(item.mprice)) {
            holder.tvOldPrice.setText("￥" + item.mprice);
        } else {
            holder.tvOldPrice.setText("");
        }
        // The strike-through flag is ORed into the paint's existing flags on every bind. It is set
        // even when the market price is blank, and repeat binds leave it unchanged.
        holder.tvOldPrice.getPaint().setFlags(holder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return convertView;
    }

    class ViewHolder {
        ImageView ivItem;
        TextView tvPrice;
        TextView tvTitle;
        TextView tvOldPrice;
    }
}

/*
 * Shows the picked ImageItem entries plus one trailing add cell. size() treats a null list as
 * empty, getCount adds the add cell while below MAX_COUNT, and getView decides per position
 * whether to show the picked image or the add prompt. Every cell, the add cell included, sends
 * taps to the listener with its position, so the listener tells them apart by comparing the
 * position against the list size.
 */
package com.fendarix.app.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.fendarix.app.R;

import java.util.ArrayList;

/**
 * Grid of the picked images, followed by an "add" cell while fewer than MAX_COUNT are picked.
 */
public class ImgAddGridAdapter extends BaseAdapter {
    private static final int MAX_COUNT = 9;
    private ArrayList<ImageItem> list;
    private Context mContext;
    OnGridViewItemListener onGridViewItemListener;

    public ImgAddGridAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list, so later changes show after notifyDataSetChanged.
     */
    public void updateList(ArrayList<ImageItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnGridViewItemListener(OnGridViewItemListener onGridViewItemListener) {
        this.onGridViewItemListener = onGridViewItemListener;
    }

    private int size() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getCount() {
        // For example, 3 images give 4 cells, the fourth being the add cell, while 9 images give 9
        // cells and no add cell.
        return size() < MAX_COUNT ? size() + 1 : size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell's position has no item, so getItem returns null there.
        return position < size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_img_add, null);
            holder.ivImg = (ImageView) convertView.findViewById(R.id.ivImg);
            holder.tvAdd = (TextView) convertView.findViewById(R.id.tvAdd);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set in both branches because a recycled view may have been the add cell or
        // an image cell before.
        if (position < size()) {
            holder.tvAdd.setVisibility(View.GONE);
            holder.ivImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(list.get(position).path).into(holder.ivImg);
        } else {
            holder.ivImg.setVisibility(View.GONE);
            holder.tvAdd.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind so the captured position matches the cell's
        // current position. A null listener makes taps do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGridViewItemListener != null) {
                    onGridViewItemListener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }

    public interface OnGridViewItemListener {
        void onItemClick(View view, int position);
    }

    class ViewHolder {
        ImageView ivImg;
        TextView tvAdd;
    }
}

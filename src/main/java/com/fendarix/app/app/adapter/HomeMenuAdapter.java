/*
 * Binds a list of Ad_appTable entries to menu cells. getCount treats a null list as empty. getView
 * inflates item_home_menu once per recycled cell, keeps its views in a ViewHolder tag, and loads
 * the entry's img and name into them.
 */
package com.fendarix.app.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrara.api.table.Ad_appTable;
import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.Utils;

import java.util.List;

/**
 * One page of the home category menu: an icon and a label per entry. The caller handles clicks.
 */
public class HomeMenuAdapter extends BaseAdapter {
    private List<Ad_appTable> list;
    private Context mContext;

    /**
     * Keeps the caller's list rather than a copy, so changes show after notifyDataSetChanged.
     */
    public HomeMenuAdapter(List<Ad_appTable> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_menu, null);
            holder.ivMenu = (ImageView) convertView.findViewById(R.id.ivMenu);
            holder.tvMenu = (TextView) convertView.findViewById(R.id.tvMenu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // img and name are each checked with TextUtils.isEmpty, which covers both null and empty,
        // before they are used.
        if (!TextUtils.isEmpty(list.get(position).img)) {
            Utils.getImage(mContext, holder.ivMenu, list.get(position).img);
        }
        if (!TextUtils.isEmpty(list.get(position).name)) {
            holder.tvMenu.setText(list.get(position).name);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivMenu;
        TextView tvMenu;
    }
}

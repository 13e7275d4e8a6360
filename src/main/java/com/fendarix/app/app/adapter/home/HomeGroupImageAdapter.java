/*
 * Binds a list of Ad_appTable entries to image cells. getCount treats a null list as empty.
 * getView inflates item_home_group_image once per recycled cell, works out the cell size from the
 * window width and the ad's stated size on every bind, and loads the image or clears it when img
 * is empty.
 */
package com.fendarix.app.app.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solrara.api.table.Ad_appTable;
import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.Utils;

import java.util.List;

/**
 * Image-only ad cells on a two-column grid. A cell is half the window wide, and its height follows
 * the ad's height/width (square when those are not numbers). The caller handles clicks.
 */
public class HomeGroupImageAdapter extends BaseAdapter {
    private List<Ad_appTable> list;
    private Context mContext;

    public HomeGroupImageAdapter(List<Ad_appTable> list, Context mContext) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_group_image, null);
            holder.ivGroup = (ImageView) convertView.findViewById(R.id.ivGroup);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Ad_appTable ad = list.get(position);
        // Half the window width by integer division, so a 1081 px window gives 540.
        int width = Utils.getWindowWidth(mContext) / 2;
        int height = width;
        // Multiplying before dividing keeps the integer result close. Width 540 with a 300 x 200
        // ad gives 540 * 200 / 300 = 360. Null or non-numeric sizes throw NumberFormatException
        // and a zero width throws ArithmeticException, and both fall back to a square cell.
        try {
            height = width * Integer.parseInt(ad.height) / Integer.parseInt(ad.width);
        } catch (Exception e) {
            height = width;
        }
        // The params are RelativeLayout.LayoutParams, so they fit only an image whose parent in
        // the row layout is a RelativeLayout.
        holder.ivGroup.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        if (!TextUtils.isEmpty(ad.img)) {
            Utils.getImage(mContext, holder.ivGroup, ad.img);
        } else {
            holder.ivGroup.setImageDrawable(null);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivGroup;
    }
}

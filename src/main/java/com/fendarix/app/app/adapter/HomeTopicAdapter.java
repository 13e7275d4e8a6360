/*
 * Binds a list of TopicTable entries to rows. getCount treats a null list as empty. getView
 * inflates item_home_topic once per recycled row, stores its views in a ViewHolder tag, sizes the
 * banner from the window width on every bind, and fills the image and title from the topic at that
 * position.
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

import com.solrara.api.table.TopicTable;
import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.Utils;

import java.util.ArrayList;

/**
 * Topic rows: a full-width 2:1 banner image with the topic title. The fragment handles taps.
 */
public class HomeTopicAdapter extends BaseAdapter {
    private ArrayList<TopicTable> list;
    private Context mContext;

    public HomeTopicAdapter(ArrayList<TopicTable> list, Context context) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_topic, null);
            holder.ivTopic = (ImageView) convertView.findViewById(R.id.ivTopic);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TopicTable topic = list.get(position);
        // The size is taken from the full window width at the 2:1 ratio, so a 1080 px window gives
        // a 1080 x 540 banner.
        holder.ivTopic.setLayoutParams(Utils.get2to1LayoutParamRela(mContext, Utils.getWindowWidth(mContext)));
        // An empty img clears the drawable so a recycled row does not keep the previous topic's
        // picture; an empty title is blanked the same way.
        if (!TextUtils.isEmpty(topic.img)) {
            Utils.getImage(mContext, holder.ivTopic, topic.img);
        } else {
            holder.ivTopic.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(topic.title)) {
            holder.tvTitle.setText(topic.title);
        } else {
            holder.tvTitle.setText("");
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivTopic;
        TextView tvTitle;
    }
}

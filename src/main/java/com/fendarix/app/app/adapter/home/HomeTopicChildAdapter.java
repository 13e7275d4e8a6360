/*
 * Builds one list row per Index_topic_listData: the topic's image on top, and under it a nested
 * MyGridView filled by a new ItemLikeAdapter over the topic's item_list. Rows are recycled through
 * a ViewHolder kept in the view's tag, so each bind resets the image and both click handlers for
 * the current position. The two listener fields are read when a tap happens, not when the row is
 * bound, so they can be set before or after the list is shown. A null listener makes that tap do
 * nothing.
 */
package com.fendarix.app.app.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solrara.api.data.Index_topic_listData;
import com.solrara.api.table.ItemTable;
import com.solrara.api.table.TopicTable;
import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.Utils;
import com.fendarix.app.tframework.view.MyGridView;

import java.util.ArrayList;

/**
 * One block per home topic: its banner image over a three-column grid of its items. A banner tap
 * reports the topic, an item tap the topic and the item.
 */
public class HomeTopicChildAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports 0 rows.
     */
    private ArrayList<Index_topic_listData> list;
    private Context mContext;
    OnTopicClickListener onTopicClickListener;
    OnTopicItemClickListener onTopicItemClickListener;

    public HomeTopicChildAdapter(ArrayList<Index_topic_listData> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    public void setOnTopicClickListener(OnTopicClickListener onTopicClickListener) {
        this.onTopicClickListener = onTopicClickListener;
    }

    public void setOnTopicItemClickListener(OnTopicItemClickListener onTopicItemClickListener) {
        this.onTopicItemClickListener = onTopicItemClickListener;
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
        // With no view to reuse, the row is inflated and its holder stored in the tag; otherwise
        // the holder comes back from the reused view's tag.
        if (view == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_topic_child, null);
            holder.ivTopic = (ImageView) convertView.findViewById(R.id.ivTopic);
            holder.gvTopicItem = (MyGridView) convertView.findViewById(R.id.gvTopicItem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Kept final so the click handlers below capture this row's topic and items; a recycled
        // view gets new handlers on every bind, so taps never report an earlier row.
        final TopicTable topic = list.get(position).topic;
        final ArrayList<ItemTable> itemList = list.get(position).item_list;

        if (topic != null && !TextUtils.isEmpty(topic.img)) {
            Utils.getImage(mContext, holder.ivTopic, topic.img);
        } else {
            // Clears the image when the topic has none, so a recycled row does not keep the
            // previous topic's banner.
            holder.ivTopic.setImageDrawable(null);
        }
        holder.ivTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTopicClickListener != null) {
                    onTopicClickListener.clickTopic(topic);
                }
            }
        });

        // A new grid adapter is set on every bind, so the nested grid always shows this position's
        // items.
        holder.gvTopicItem.setAdapter(new ItemLikeAdapter(itemList, mContext));
        holder.gvTopicItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                if (onTopicItemClickListener != null) {
                    // i is the tapped grid position and is used directly as an index into
                    // itemList.
                    onTopicItemClickListener.clickTopicItem(topic, itemList.get(i));
                }
            }
        });
        return convertView;
    }

    public interface OnTopicClickListener {
        void clickTopic(TopicTable topic);
    }

    public interface OnTopicItemClickListener {
        void clickTopicItem(TopicTable topic, ItemTable item);
    }

    class ViewHolder {
        ImageView ivTopic;
        MyGridView gvTopicItem;
    }
}

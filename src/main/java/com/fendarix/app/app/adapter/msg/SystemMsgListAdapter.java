/*
 * Turns each MessageTable into a recycled row of three text views, held in a ViewHolder stored in
 * the view's tag. Empty fields are written as "" so a reused row never shows the previous
 * message's text. The info field is parsed as HTML and flattened to plain text before it is shown.
 */
package com.fendarix.app.app.adapter.msg;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrara.api.table.MessageTable;
import com.fendarix.app.R;

import java.util.ArrayList;

/**
 * Message rows: title, one line of the text and the time. The fragment handles row clicks.
 */
public class SystemMsgListAdapter extends BaseAdapter {
    private ArrayList<MessageTable> list;
    private Context mContext;

    public SystemMsgListAdapter(ArrayList<MessageTable> list, Context context) {
        this.list = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows.
        return list != null ? list.size() : 0;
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_system_msg, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvInfo = (TextView) convertView.findViewById(R.id.tvInfo);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageTable msg = list.get(position);
        holder.tvTitle.setText(TextUtils.isEmpty(msg.title) ? "" : msg.title);
        // Html.fromHtml followed by toString drops the markup and styling. trim then strips the
        // whitespace at either end, such as the newlines block tags leave: "<p>Hi</p>" renders as
        // "Hi" plus newlines and is trimmed to "Hi".
        holder.tvInfo.setText(TextUtils.isEmpty(msg.info) ? "" : Html.fromHtml(msg.info).toString().trim());
        holder.tvTime.setText(TextUtils.isEmpty(msg.add_time) ? "" : msg.add_time);
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvInfo;
        TextView tvTime;
    }
}

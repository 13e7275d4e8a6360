/*
 * Binds a list of score log records to ListView rows, one row per record, and reuses inflated rows
 * through a view holder kept in each row's tag. getView fills four text views from the record's
 * type, score, add_time and title. A field that is null or empty is skipped, so that view keeps
 * whatever text it already holds.
 */
package com.fendarix.app.app.adapter.score;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrara.api.table.Score_logTable;
import com.fendarix.app.R;

import java.util.ArrayList;

/**
 * 积分列表
 *
 */
public class ScoreListAdapter extends BaseAdapter {

    private ArrayList<Score_logTable> list;
    private Context mContext;

    public ScoreListAdapter(ArrayList<Score_logTable> list, Context mCintext) {
        this.list = list;

        this.mContext = mCintext;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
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
        // The row id is simply the position.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder holder;
        // With no recycled row, inflate once and look up the four views a single time. Later calls
        // reuse them from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.item_score, null);

            holder.tvType = (TextView) view.findViewById(R.id.tvPayStatus);
            holder.tvTitle = (TextView) view.findViewById(R.id.tvScore);
            holder.tvAddTime = (TextView) view.findViewById(R.id.tvTime);
            holder.tvDesc = (TextView) view.findViewById(R.id.tvContent);


            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Only "1" and "2" are handled. Any other type leaves both the text and the color of
        // tvType as they were.
        if (!TextUtils.isEmpty(list.get(position).type)) {
            if (list.get(position).type.equals("1")) {
                holder.tvType.setText("消费");
                holder.tvType.setTextColor(mContext.getResources().getColor(R.color.main_price_color_dark));
            } else if (list.get(position).type.equals("2")) {
                holder.tvType.setText("收入");
                holder.tvType.setTextColor(mContext.getResources().getColor(R.color.bg_Main));
            }
        }

        if (!TextUtils.isEmpty(list.get(position).score)) {
            // The score gets a unit suffix, so "20" is shown as "20积分".
            holder.tvTitle.setText(list.get(position).score + "积分");
        }

        if (!TextUtils.isEmpty(list.get(position).add_time)) {
            holder.tvAddTime.setText(list.get(position).add_time);
        }

        if (!TextUtils.isEmpty(list.get(position).title)) {
            holder.tvDesc.setText(list.get(position).title);
        }




        return view;
    }


    /**
     * Caches a row's four text views so getView need not look them up again on reuse.
     */
    class ViewHolder {

        TextView tvType;
        TextView tvTitle;
        TextView tvAddTime;
        TextView tvDesc;

    }
}

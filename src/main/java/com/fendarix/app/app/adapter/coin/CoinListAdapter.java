/*
 * Binds CoinTable records to rows that show a title, a time and a signed coin amount. The record's
 * type picks the sign and color of the amount. Rows are recycled through a ViewHolder stored in
 * the view's tag, and every field is rewritten on each bind.
 */
package com.fendarix.app.app.adapter.coin;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrara.api.table.CoinTable;
import com.fendarix.app.R;

import java.util.ArrayList;

public class CoinListAdapter extends BaseAdapter {
    private ArrayList<CoinTable> list;
    private Context mContext;

    public CoinListAdapter(ArrayList<CoinTable> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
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
            view = LayoutInflater.from(mContext).inflate(R.layout.item_coin_list, null);
            holder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            holder.tvAddTime = (TextView) view.findViewById(R.id.tvAddTime);
            holder.tvDetail = (TextView) view.findViewById(R.id.tvDetail);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // An empty title or time clears the text, so a recycled row does not keep the previous
        // record's values.
        if (!TextUtils.isEmpty(list.get(i).title)) {
            holder.tvTitle.setText(list.get(i).title);
        } else {
            holder.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(list.get(i).add_time)) {
            holder.tvAddTime.setText(list.get(i).add_time);
        } else {
            holder.tvAddTime.setText("");
        }
        // With no coin value the amount view is hidden rather than blanked. The next bind that has
        // a value makes it visible again.
        if (!TextUtils.isEmpty(list.get(i).coin)) {
            holder.tvDetail.setVisibility(View.VISIBLE);
            // Types "1", "3" and "5" show the amount with "+" in text_color. Any other type shows
            // "-" in main_price_color_dark. For example, coin "20" with type "3" reads "+20", and
            // with type "2" it reads "-20".
            if (list.get(i).type.equals("1") || list.get(i).type.equals("3") || list.get(i).type.equals("5")) {
                holder.tvDetail.setText("+" + list.get(i).coin);
                holder.tvDetail.setTextColor(mContext.getResources().getColor(R.color.text_color));
            } else {
                holder.tvDetail.setText("-" + list.get(i).coin);
                holder.tvDetail.setTextColor(mContext.getResources().getColor(R.color.main_price_color_dark));
            }
        } else {
            holder.tvDetail.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvAddTime;
        TextView tvDetail;
    }
}

/*
 * Feeds swipeable rows to a list. BaseSwipeAdapter calls generateView to inflate item_favs_item
 * when it needs a new row and fillValues to bind the ItemTable at a position, and
 * getSwipeLayoutResourceId names the swipe layout inside the row. A delete tap is only reported
 * through InDeleteItemListener: the adapter does not change its list, so removing the item and
 * refreshing are up to the listener.
 */
package com.fendarix.app.app.adapter.favs;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.solrara.api.table.ItemTable;
import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.Utils;

import java.util.ArrayList;

/**
 * Favourite items; swiping a row reveals a delete button that reports the row's position.
 * Row taps are handled by the list view.
 */
public class FavsItemListAdapter extends BaseSwipeAdapter {
    private ArrayList<ItemTable> data;
    public Context mContext;
    InDeleteItemListener inDeleteItemListener;

    public FavsItemListAdapter(ArrayList<ItemTable> d, Context context) {
        this.data = d;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Returns the same id for every position, and it must name the swipe layout inside
        // item_favs_item.
        return R.id.swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_favs_item, null);
    }

    @Override
    public void fillValues(final int position, View convertView) {
        // Views are looked up on every bind, since this adapter keeps no ViewHolder.
        ItemTable item = data.get(position);
        ImageView ivItem = (ImageView) convertView.findViewById(R.id.ivItem);
        TextView tvItemTitle = (TextView) convertView.findViewById(R.id.tvItemTitle);
        TextView tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
        TextView tvOldPrice = (TextView) convertView.findViewById(R.id.tvOldPrice);
        LinearLayout llDelete = (LinearLayout) convertView.findViewById(R.id.ll_delete);

        if (!TextUtils.isEmpty(item.img)) {
            Utils.getImage(mContext, ivItem, item.img);
        } else {
            ivItem.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(item.title)) {
            tvItemTitle.setText(item.title);
        } else {
            tvItemTitle.setText("");
        }
        if (!TextUtils.isEmpty(item.price)) {
            tvPrice.setText("￥" + item.price);
        } else {
            tvPrice.setText("");
        }
        // The strike-through is added only when a market price exists, and the flag then stays set
        // on that view when it is reused.
        if (!TextUtils.isEmpty(item.mprice)) {
            tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOldPrice.setText("￥" + item.mprice);
        } else {
            tvOldPrice.setText("");
        }
        // Set on every bind so a recycled row reports its current position.
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inDeleteItemListener != null) {
                    inDeleteItemListener.deleteItem(position);
                }
            }
        });
    }

    /**
     * A null listener makes delete taps do nothing.
     */
    public void setInDeleteItemListener(InDeleteItemListener listener) {
        inDeleteItemListener = listener;
    }

    public interface InDeleteItemListener {
        void deleteItem(int position);
    }
}

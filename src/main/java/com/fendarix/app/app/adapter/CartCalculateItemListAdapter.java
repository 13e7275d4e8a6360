/*
 * Binds a list of CartTable lines to list rows. getCount treats a null list as empty. getView
 * inflates a row and caches its views in a ViewHolder on first use, then fills image, title, sku,
 * price and quantity from the line at that position. The adapter keeps the caller's list rather
 * than a copy, so changes to it show only after notifyDataSetChanged.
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

import com.solrara.api.table.CartTable;
import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.Utils;

import java.util.ArrayList;

/**
 * Read-only rows of the cart lines on the order confirmation page. Same row layout as the unpaid
 * order items.
 */
public class CartCalculateItemListAdapter extends BaseAdapter {

    private ArrayList<CartTable> list;
    private Context mContext;

    public CartCalculateItemListAdapter(ArrayList<CartTable> list, Context context) {
        this.list = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Expects a position below getCount(); a position outside the list throws.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A recycled row carries its ViewHolder in the tag, so findViewById runs only once per
        // inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_daidaigo_order_item, null);
            holder.ivProduct = (ImageView) convertView.findViewById(R.id.iv_product);
            holder.tvProTitle = (TextView) convertView.findViewById(R.id.tv_pro_title);
            holder.tvProPrice = (TextView) convertView.findViewById(R.id.tv_pro_price);
            holder.tvSkuName = (TextView) convertView.findViewById(R.id.tv_sku_name);
            holder.tvProNums = (TextView) convertView.findViewById(R.id.tv_pro_nums);
            holder.viewBottom = convertView.findViewById(R.id.viewBottom);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CartTable cartTable = list.get(position);
        // Every field is cleared first because a recycled row still shows the previous line's
        // values. Each field is set again only when the new line has data, so an empty price
        // leaves that cell blank.
        holder.ivProduct.setImageDrawable(null);
        holder.tvProTitle.setText("");
        holder.tvSkuName.setText("");
        holder.tvProPrice.setText("");
        holder.tvProNums.setText("");
        // item and item_sku may each be null on their own. Without item, the image and title stay
        // blank while sku, price and quantity still show.
        if (cartTable.item != null) {
            if (!TextUtils.isEmpty(cartTable.item.img)) {
                Utils.getImage(mContext, holder.ivProduct, cartTable.item.img);
            }
            if (!TextUtils.isEmpty(cartTable.item.title)) {
                holder.tvProTitle.setText(cartTable.item.title);
            }
        }
        if (cartTable.item_sku != null && !TextUtils.isEmpty(cartTable.item_sku.val)) {
            holder.tvSkuName.setText("规格：" + cartTable.item_sku.val);
        }
        if (!TextUtils.isEmpty(cartTable.price)) {
            holder.tvProPrice.setText("￥" + cartTable.price);
        }
        // For nums "3" the cell reads "x3".
        if (!TextUtils.isEmpty(cartTable.nums)) {
            holder.tvProNums.setText("x" + cartTable.nums);
        }

        // The last row has no divider.
        if (position == list.size() - 1) {
            holder.viewBottom.setVisibility(View.GONE);
        } else {
            // Both branches are needed because a recycled row that was last before may now sit in
            // the middle of the list.
            holder.viewBottom.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivProduct;
        TextView tvProTitle;
        TextView tvProPrice;
        TextView tvSkuName;
        TextView tvProNums;
        View viewBottom;
    }
}

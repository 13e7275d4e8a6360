/*
 * Binds a list of Order_itemTable records to rows built from item_daidaigo_order_item, showing
 * image, title, price, SKU text and quantity. getCount treats a null list as empty. getView
 * inflates only when no recycled view is supplied and otherwise reuses the ViewHolder kept in the
 * view's tag, then overwrites every text field so that no earlier item's values remain.
 */
package com.fendarix.app.app.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrara.api.table.Order_itemTable;
import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.Utils;

import java.util.ArrayList;

public class UnPayOrderItemListAdapter extends BaseAdapter {

    /**
     * The constructor keeps the caller's list reference, so later changes to that list are what
     * getView reads.
     */
    private ArrayList<Order_itemTable> list;
    private Context mContext;
    OnEvaluateItemListener onEvaluateItemListener;


    public UnPayOrderItemListAdapter(ArrayList<Order_itemTable> list, Context context) {
        this.list = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so an id changes when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // Inflation and the findViewById lookups happen only for new rows. Recycled rows get their
        // holder back from the tag set just below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_daidaigo_order_item, null);
            //initViews
            holder.ll_pay = (LinearLayout) convertView.findViewById(R.id.ll_pay);
            holder.ivProduct = (ImageView) convertView.findViewById(R.id.iv_product);
            holder.tvProTitle = (TextView) convertView.findViewById(R.id.tv_pro_title);
            holder.tvProPrice = (TextView) convertView.findViewById(R.id.tv_pro_price);
            holder.tvSkuName = (TextView) convertView.findViewById(R.id.tv_sku_name);
            holder.tvProNums = (TextView) convertView.findViewById(R.id.tv_pro_nums);
            holder.viewBottom = convertView.findViewById(R.id.viewBottom);
            holder.ll_evaluate_order = (LinearLayout) convertView.findViewById(R.id.ll_evaluate_order);
            holder.ll_evaluate_bottom = (LinearLayout) convertView.findViewById(R.id.ll_evaluate_bottom);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The image is requested on every bind, whatever img holds.
        Utils.getImage(mContext, holder.ivProduct, list.get(position).img);

        // Each text field is cleared when its value is empty, so a recycled row cannot keep an
        // earlier item's title.
        if (!TextUtils.isEmpty(list.get(position).title)) {
            holder.tvProTitle.setText(list.get(position).title);
        } else {
            holder.tvProTitle.setText("");
        }
        // A price of "12.50" shows as "￥12.50" and nums "2" shows as "x2". Empty values clear
        // the view's text.
        if (!TextUtils.isEmpty(list.get(position).price)) {
            holder.tvProPrice.setText("￥" + list.get(position).price);
        } else {
            holder.tvProPrice.setText("");
        }

        if (!TextUtils.isEmpty(list.get(position).skus)) {
            holder.tvSkuName.setText("规格：" + list.get(position).skus);
        } else {
            holder.tvSkuName.setText("");
        }

        if (!TextUtils.isEmpty(list.get(position).nums)) {
            holder.tvProNums.setText("x" + list.get(position).nums);
        } else {
            holder.tvProNums.setText("");
        }

        // The divider is hidden only under the final row. With four items, only position 3 hides
        // it, and the other branch re-shows it on recycled rows.
        if (position == list.size() - 1) { // 判断是不是该列表的最后一个Item
            holder.viewBottom.setVisibility(View.GONE);
        } else {
            holder.viewBottom.setVisibility(View.VISIBLE);
        }


        return convertView;
    }


    public void setOnEvaluateItemListener(OnEvaluateItemListener onEvaluateItemListener) {
        this.onEvaluateItemListener = onEvaluateItemListener;
    }

    //评价订单列表item点击事件回调
    public interface OnEvaluateItemListener {

        public void clickEvaluateItem(String id);
    }


    /**
     * Caches the row's child views so getView finds them once per inflated layout.
     */
    class ViewHolder {
        LinearLayout ll_pay; //待支付layout
        ImageView ivProduct;
        TextView tvProTitle;
        TextView tvProPrice;
        TextView tvSkuName;
        TextView tvProNums;
        View viewBottom;
        View viewWhite;
        LinearLayout ll_evaluate_order;//评价layout
        LinearLayout ll_evaluate_bottom;//评价layout

    }


}

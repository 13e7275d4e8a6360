/*
 * Binds QuanTable records to rows built from item_daidaigo_quan, showing image, title, price, two
 * threshold lines, end time and a status badge. getView reuses recycled rows through a ViewHolder
 * stored as the view tag. It then picks the badge background, label and price colour from the
 * record's status code and fills the text fields. A null list yields zero rows.
 */
package com.fendarix.app.app.adapter.quan;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrara.api.table.QuanTable;
import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.Utils;

import java.util.ArrayList;

public class QuanListAdapter extends BaseAdapter {

    private ArrayList<QuanTable> list;
    private Context mContext;
    public String isHidden;
    /**
     * Defaults to "not_use" and is public so callers can change it. It must stay non-null because
     * getView calls equals on it.
     */
    public String currentType = "not_use";

    public QuanListAdapter(ArrayList<QuanTable> list, Context context) {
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
        // The id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_daidaigo_quan, null);
            //initViews
            holder.ivQuanImg = (ImageView) convertView.findViewById(R.id.ivQuanImg);
            holder.tvQuanFangwei = (TextView) convertView.findViewById(R.id.tvQuanFangwei);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvQuanTitle);
            holder.tvQuanPrice = (TextView) convertView.findViewById(R.id.tvQuanPrice);
            holder.tvQuanDesc = (TextView) convertView.findViewById(R.id.tvQuanDesc);
            holder.tvEndTime = (TextView) convertView.findViewById(R.id.tvEndTime);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            holder.llStatus = (LinearLayout) convertView.findViewById(R.id.llStatus);
            holder.view_bottom = convertView.findViewById(R.id.view_bottom);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The image is requested only for a non-empty img. Otherwise the ImageView keeps whatever
        // it already shows.
        if (!TextUtils.isEmpty(list.get(position).img)) {
            Utils.getImage(mContext, holder.ivQuanImg, list.get(position).img);


        }
        if (currentType.equals("not_use")) {
            holder.llStatus.setVisibility(View.VISIBLE);

        } else {
            holder.llStatus.setVisibility(View.VISIBLE);
        }

        // The status must be non-null. The codes "4", "3" and "2" each set a background, label and
        // price colour, and any other value changes none of the three views.
        if (list.get(position).status.equals("4")) {
            holder.llStatus.setBackgroundResource(R.drawable.bc_order_status_gray);
            holder.tvStatus.setText("已失效");
            holder.tvQuanPrice.setTextColor(mContext.getResources().getColor(R.color.color_gray_text));
        } else if (list.get(position).status.equals("3")) {
            holder.llStatus.setBackgroundResource(R.drawable.bc_order_status_bgmain);
            holder.tvStatus.setText("已使用");
            holder.tvQuanPrice.setTextColor(mContext.getResources().getColor(R.color.color_gray_text));
        } else if (list.get(position).status.equals("2")) {
            holder.llStatus.setBackgroundResource(R.drawable.bc_order_status_bgmain);
            holder.tvStatus.setText("未使用");
            holder.tvQuanPrice.setTextColor(mContext.getResources().getColor(R.color.main_price_color_dark));
        }

        // Title, price and end time are written only when non-empty. An empty value leaves the
        // view's current text in place.
        if (!TextUtils.isEmpty(list.get(position).title)) {
            holder.tvTitle.setText(list.get(position).title);
        }
        if (!TextUtils.isEmpty(list.get(position).price)) {
            holder.tvQuanPrice.setText("￥" + list.get(position).price);

        }
        if (!TextUtils.isEmpty(list.get(position).etime)) {
            // A fixed suffix is appended to etime.
            holder.tvEndTime.setText(list.get(position).etime + "前");

        }
        // man_price is concatenated without a check. For "100" both lines wrap "100" in their
        // fixed text, and a null value appears as the text "null".
        holder.tvQuanFangwei.setText("超过" + list.get(position).man_price + "可优惠");

        holder.tvQuanDesc.setText("满" + list.get(position).man_price + "可用");
        // Unlike the order adapters, the bottom view shows only under the last row. With five
        // items, only position 4 shows it.
        if (position == list.size() - 1) { // 判断是不是该列表的最后一个Item
            holder.view_bottom.setVisibility(View.VISIBLE);
        } else {
            holder.view_bottom.setVisibility(View.GONE);
        }

        return convertView;
    }


    /**
     * Holds each row's child views, found once at inflation and reused on every rebind.
     */
    class ViewHolder {
        ImageView ivQuanImg;
        TextView tvQuanFangwei;
        TextView tvTitle;
        TextView tvQuanPrice;
        TextView tvQuanDesc;
        TextView tvEndTime;
        TextView tvStatus;
        LinearLayout llStatus;
        View view_bottom;

    }


}

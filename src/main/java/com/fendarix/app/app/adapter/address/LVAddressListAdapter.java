/*
 * Shows the user's saved addresses, one row each with name, phone, full address and default
 * markers. getView reuses a ViewHolder kept in the view's tag, fills the row from the
 * User_addressTable at that position, and binds three click areas. These report an action code and
 * the row position to the single OnBottomItemListener. The adapter changes no data itself; the
 * listener decides what edit, delete and set-default do.
 */
package com.fendarix.app.app.adapter.address;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrara.api.table.User_addressTable;
import com.fendarix.app.R;

import java.util.List;

public class LVAddressListAdapter extends BaseAdapter {
    /**
     * The list is held as given and may be null, in which case getCount reports 0.
     */
    private List<User_addressTable> mOrders;
    private Context mContext;
    /** 0编辑 1删除 2默认*/
    private OnBottomItemListener onBottomItemListener;
    public String type = "0";

    public LVAddressListAdapter(List<User_addressTable> orders, Context context) {
        this.mOrders = orders;
        this.mContext = context;

    }

    @Override
    public int getCount() {
        if (mOrders == null) {
            return 0;
        }
        return mOrders.size();
    }

    @Override
    public Object getItem(int position) {
        return mOrders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_daidaigo_address, null);
            holder = new ViewHolder();
            holder.tvUsername = (TextView) convertView.findViewById(R.id.tv_user_name);
            holder.tvUsertel = (TextView) convertView.findViewById(R.id.tv_user_tel);
            holder.tvDefaultAddress = (TextView) convertView.findViewById(R.id.tvDefaultAddress);
            holder.tvUserAddress = (TextView) convertView.findViewById(R.id.tv_user_address);
            holder.ll_default = (LinearLayout) convertView.findViewById(R.id.ll_default);
            holder.llEdit = (LinearLayout) convertView.findViewById(R.id.ll_edit);
            holder.llDel = (LinearLayout) convertView.findViewById(R.id.ll_del);
            holder.ivDefaultChecked = (ImageView) convertView.findViewById(R.id.iv_default_selected);
            holder.ivDefaultUnChecked = (ImageView) convertView.findViewById(R.id.iv_default_unselected);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Name and phone are written only when non-empty, so an empty value leaves whatever text
        // the reused view last showed.
        if (!TextUtils.isEmpty(mOrders.get(position).name)) {
            holder.tvUsername.setText(mOrders.get(position).name);
        }
        if (!TextUtils.isEmpty(mOrders.get(position).tele)) {
            holder.tvUsertel.setText(mOrders.get(position).tele);
        }
        // The four parts are joined with no separator, so "A", "B", "C" and "12 Road" show as
        // "ABC12 Road".
        holder.tvUserAddress.setText(mOrders.get(position).province + mOrders.get(position).city + mOrders.get(position).area + mOrders.get(position).address);
        // is_default must not be null, since equals is called on it; only the exact string "1"
        // marks the default address.
        if (mOrders.get(position).is_default.equals("1")) {
            holder.tvDefaultAddress.setVisibility(View.VISIBLE);
            holder.ivDefaultChecked.setVisibility(View.VISIBLE);
            holder.ivDefaultUnChecked.setVisibility(View.GONE);
        } else {
            holder.tvDefaultAddress.setVisibility(View.GONE);
            holder.ivDefaultChecked.setVisibility(View.GONE);
            holder.ivDefaultUnChecked.setVisibility(View.VISIBLE);
        }
        // Handlers are set again on every bind, replacing those a reused view had, so each click
        // reports the position this view now shows.
        holder.llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onBottomItemListener != null){
                    onBottomItemListener.onBottomClick("0",position);
                }
            }
        });
        holder.llDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onBottomItemListener != null){
                   onBottomItemListener.onBottomClick("1",position);
                }
            }
        });

        holder.ll_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onBottomItemListener != null){
                    onBottomItemListener.onBottomClick("2",position);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView tvUsername,tvUsertel,tvUserAddress,tvDefaultAddress;
        ImageView ivDefaultChecked,ivDefaultUnChecked;
         /** 0是编辑 1是删除 2是默认*/
        LinearLayout llEdit,llDel,ll_default;
    }

    public void setOnBottomItemListener(OnBottomItemListener listener){
        onBottomItemListener = listener;
    }

    public interface OnBottomItemListener{
        /**
         * poi is the adapter position of the tapped row, the index into the list given to the
         * constructor.
         */
        public void onBottomClick(String type,int poi);
    }

}

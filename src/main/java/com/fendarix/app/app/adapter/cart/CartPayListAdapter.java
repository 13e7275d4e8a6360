/*
 * Lists payment methods with an icon, a title and a tip, and marks one as selected by comparing
 * each position with the public selectedPosition field. getView reuses a ViewHolder kept in the
 * view's tag and rebinds all fields on every call. Changing selectedPosition shows nothing until
 * the rows are bound again.
 */
package com.fendarix.app.app.adapter.cart;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrara.api.data.Pay_list_itemData;
import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.Utils;

import java.util.ArrayList;

public class CartPayListAdapter extends BaseAdapter {
    private ArrayList<Pay_list_itemData> list;
    private Context mContext;
    /**
     * Starts at 0, so the first method is marked; a value outside the list, such as -1, leaves
     * every row unmarked.
     */
    public int selectedPosition = 0;
    public CartPayListAdapter(ArrayList<Pay_list_itemData> list, Context context){
        this.list = list;
        this.mContext = context;
    }
    @Override
    public int getCount() {
        if(list == null){
            return 0;
        }
        return list.size();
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
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_daidaigo_pay_list,null);
            holder.tvBrandTitle = (TextView) convertView.findViewById(R.id.tv_pay_title);
            holder.tvPayTip = (TextView) convertView.findViewById(R.id.tv_pay_tip);
            holder.ivSelected = (ImageView) convertView.findViewById(R.id.iv_selected);
            holder.ivPay = (ImageView) convertView.findViewById(R.id.iv_pay);
            holder.ivUnselected = (ImageView) convertView.findViewById(R.id.iv_unselected);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The icon is requested on every bind. Title and tip are cleared when empty, so a
        // reused row never keeps its earlier text.
        Utils.getImage(mContext,holder.ivPay,list.get(position).icon);
        if(!TextUtils.isEmpty(list.get(position).title)){
            holder.tvBrandTitle.setText(list.get(position).title);
        }else {
            holder.tvBrandTitle.setText("");
        }
        if(!TextUtils.isEmpty(list.get(position).tip)){
            holder.tvPayTip.setText(list.get(position).tip);
        }else {
            holder.tvPayTip.setText("");
        }
        // The selected and unselected icons are mutually exclusive, so exactly one shows per row.
        if(position == selectedPosition){
            holder.ivSelected.setVisibility(View.VISIBLE);
            holder.ivUnselected.setVisibility(View.GONE);
        }else {
            holder.ivSelected.setVisibility(View.GONE);
            holder.ivUnselected.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    class ViewHolder{
        TextView tvBrandTitle,tvPayTip;
        ImageView ivPay,ivSelected,ivUnselected;
    }
}

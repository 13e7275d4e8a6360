/*
 * Fills a grid of "like" items from ItemTable rows. Each cell is given a square image sized to a
 * third of the window width less 40, and the cell's title, price and struck-through old price are
 * bound. Items whose id is "-1" keep the same cell size and image but have their texts cleared.
 */
package com.fendarix.app.app.adapter.home;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrara.api.table.ItemTable;
import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.Utils;

import java.util.ArrayList;

public class ItemLikeAdapter extends BaseAdapter {
    private ArrayList<ItemTable> list;
    private Context mContext;

    public ItemLikeAdapter(ArrayList<ItemTable> list, Context mContext){
        this.list=list;
        this.mContext=mContext;
    }

    @Override
    public int getCount() {
        if(list!=null)
            return list.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int i) {
        // Not null-checked. It is only valid for positions below getCount, which is 0 when list is
        // null.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder=null;
        View convertView=view;
        if(view==null){
            holder=new ViewHolder();
            // Inflated with a null parent, so item_like's root layout params are ignored and the
            // grid assigns its own.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_like,null);
            holder.ivItem=(ImageView)convertView.findViewById(R.id.ivItem);
            holder.tvPrice=(TextView) convertView.findViewById(R.id.tvPrice);
            holder.tvTitle=(TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvOldPrice=(TextView) convertView.findViewById(R.id.tvOldPrice);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }
        // id must not be null. For a "-1" item, title and prices are cleared so that only the
        // image is shown.
        if(!list.get(position).id.equals("-1")) {
            // The size is (window width − 20 − 20) / 3 with integer division. For example, a
            // 1080-pixel window gives 1040 / 3 = 346.
            holder.ivItem.setLayoutParams(Utils.get1to1LayoutParamRela(mContext, (Utils.getWindowWidth(mContext) - 20-20) / 3));

            if (!TextUtils.isEmpty(list.get(position).img)) {
                Utils.getImage(mContext, holder.ivItem, list.get(position).img);
            }
            if (!TextUtils.isEmpty(list.get(position).title)) {
                holder.tvTitle.setText(list.get(position).title);
            } else {
                holder.tvTitle.setText("");
            }
            if (!TextUtils.isEmpty(list.get(position).price)) {
                holder.tvPrice.setText("￥" + list.get(position).price);
            } else {
                holder.tvPrice.setText("");
            }
            if (!TextUtils.isEmpty(list.get(position).mprice)) {
                holder.tvOldPrice.setText("￥" + list.get(position).mprice);
            } else {
                holder.tvOldPrice.setText("");
            }
            // ORing the strike-through flag again on a recycled cell leaves the flags unchanged.
            holder.tvOldPrice.getPaint().setFlags(holder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else{
            holder.tvTitle.setText("");
            holder.tvPrice.setText("");
            holder.tvOldPrice.setText("");
            // Uses the same size as the normal branch, so "-1" cells line up with the rest of the
            // grid.
            holder.ivItem.setLayoutParams(Utils.get1to1LayoutParamRela(mContext, (Utils.getWindowWidth(mContext) - 20-20) / 3));
            if (!TextUtils.isEmpty(list.get(position).img)) {
                Utils.getImage(mContext, holder.ivItem, list.get(position).img);
            }
        }

        return convertView;
    }

    class ViewHolder{
        ImageView ivItem;
        TextView tvPrice;
        TextView tvTitle;
        TextView tvOldPrice;

    }
}

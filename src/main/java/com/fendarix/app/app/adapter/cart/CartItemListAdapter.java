/*
 * Renders cart lines as swipeable rows with a hidden delete panel, using BaseSwipeAdapter's split
 * between generateView, which inflates a row, and fillValues, which binds it each time it is
 * shown. A row shows image, title, sku, quantity, current price, a struck-through market price and
 * a checked or unchecked panel. Delete, check, quantity and price taps change nothing here; each
 * goes with its position to one of four separately set listeners, and the caller updates the data.
 * The delete handler reads its position from the delete panel's tag, which fillValues rewrites on
 * every bind.
 */
package com.fendarix.app.app.adapter.cart;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.solrara.api.table.CartTable;
import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.Utils;

import java.util.ArrayList;

public class CartItemListAdapter extends BaseSwipeAdapter{

    /**
     * Held as given, not copied; a null list makes getCount return 0.
     */
    private ArrayList<CartTable> data;
    public Context mContext;
    /** 删除*/
    InDeleteItemListener inDeleteItemListener;
    /** 选中和反选*/
    OnChildItemCheckListener onChildItemCheckListener;
    OnNumsAddOrDescListener onNumsAddOrDescListener;
    /** 修改价格*/
    OnPriceEditListener onPriceEditListener;
    public CartItemListAdapter(ArrayList<CartTable> d,Context context){
        this.data = d;
        this.mContext = context;
    }
    @Override
    public int getCount() {
        if(data != null){
            return data.size();
        }else {
            return 0;
        }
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
        // Every position uses the same id, which must match the SwipeLayout inside item_cart_item.
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cart_item,null);
        LinearLayout llDelete = (LinearLayout) view.findViewById(R.id.ll_delete);
        SwipeLayout swipeLayout = (SwipeLayout)view.findViewById(getSwipeLayoutResourceId(position));

        // The position argument is not captured here because a generated view is later rebound to
        // other positions; the handler takes the position from the tag instead.
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(inDeleteItemListener != null){
                    // The tag is the Integer stored by fillValues and is unboxed to int; the click
                    // needs fillValues to have run first.
                    inDeleteItemListener.deleteItem((Integer) v.getTag());
                }
            }
        });

        return view;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        final CartTable cartTable = data.get(position);
        ImageView ivItem = (ImageView) convertView.findViewById(R.id.ivItem);
        TextView tvItemTitle = (TextView) convertView.findViewById(R.id.tvItemTitle);
        TextView tvSku = (TextView) convertView.findViewById(R.id.tvSku);

        final TextView etPrice = (TextView) convertView.findViewById(R.id.etPrice);

        ImageView ivUnChoosed = (ImageView) convertView.findViewById(R.id.ivUnChoose);
        ImageView ivChoosed = (ImageView) convertView.findViewById(R.id.ivChoose);

        LinearLayout llChoose = (LinearLayout) convertView.findViewById(R.id.llChoose);
        LinearLayout llUnChoose = (LinearLayout) convertView.findViewById(R.id.llUnChoose);

        TextView tvNumsDesc = (TextView) convertView.findViewById(R.id.tvNumsDesc);
        TextView tvNums = (TextView) convertView.findViewById(R.id.tvNums);
        TextView tvNumsAdd = (TextView) convertView.findViewById(R.id.tvNumsAdd);
        TextView tvOldPrice = (TextView) convertView.findViewById(R.id.tvOldPrice);
        // Keeps the delete panel's position current after the view is reused for another row.
        convertView.findViewById(R.id.ll_delete).setTag(position);

        // isChecked decides which of the two panels is visible; exactly one shows.
        if(cartTable.isChecked){
            llChoose.setVisibility(View.VISIBLE);
            llUnChoose.setVisibility(View.GONE);
        }else {
            llChoose.setVisibility(View.GONE);
            llUnChoose.setVisibility(View.VISIBLE);
        }

        // Image, title, sku, count and price are only written when non-empty. Otherwise they are
        // cleared, so a reused row keeps nothing of its earlier content.
        if(!TextUtils.isEmpty(cartTable.item.img)){
            Utils.getImage(mContext,ivItem,cartTable.item.img);
        }else{
            ivItem.setImageDrawable(null);
        }
        if(!TextUtils.isEmpty(cartTable.item.title)){
            tvItemTitle.setText(cartTable.item.title);
        }else{
            tvItemTitle.setText("");
        }
        if(!TextUtils.isEmpty(cartTable.item_sku.val)){
            // The sku value gets the "规格：" label, so "红色" shows as "规格：红色".
            tvSku.setText("规格："+cartTable.item_sku.val);
        }else{
            tvSku.setText("");
        }
        if(!TextUtils.isEmpty(cartTable.nums)){
            tvNums.setText(cartTable.nums);
        }else{
            tvNums.setText("");
        }

        // The boolean names the panel that was tapped, not a new state: tapping the unchecked
        // panel reports false, tapping the checked one reports true.
        llUnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onChildItemCheckListener != null){
                    onChildItemCheckListener.clickChildItemCheck(false,position);
                }
            }
        });

        llChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onChildItemCheckListener != null){
                    onChildItemCheckListener.clickChildItemCheck(true,position);
                }
            }
        });

        // "1" asks for one more, and "0" for one less; the adapter changes neither nums nor the
        // shown count.
        tvNumsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onNumsAddOrDescListener != null){
                    onNumsAddOrDescListener.clickNumsAddOrDesc("1",position);
                }
            }
        });

        tvNumsDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onNumsAddOrDescListener != null){
                    onNumsAddOrDescListener.clickNumsAddOrDesc("0",position);
                }
            }
        });

        if(!TextUtils.isEmpty(cartTable.price)){
            etPrice.setText(cartTable.price);
        }else{
            etPrice.setText("");
        }
        // An empty market price leaves the reused view's earlier old-price text untouched. OR-ing
        // in the strike-through flag keeps the paint's other flags, and repeating it on rebind
        // changes nothing.
        if(!TextUtils.isEmpty(cartTable.item.mprice)){
            tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOldPrice.setText("￥"+cartTable.item.mprice);
        }

        // Passes the trimmed price text and the view itself, so the listener can write a new price
        // straight into this row.
        etPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onPriceEditListener != null){
                    onPriceEditListener.clikEditPrice(position,etPrice.getText().toString().trim(),etPrice);
                }
            }
        });
    }

    /**
     * Each setter holds a single listener; calling it again replaces the earlier one.
     */
    public void setInDeleteItemListener(InDeleteItemListener listener){
        inDeleteItemListener = listener;
    }

    public interface InDeleteItemListener{
        public void deleteItem(int poi);
    }

    public void setOnChildItemCheckListener(OnChildItemCheckListener l){
        onChildItemCheckListener = l;
    }

    public interface OnChildItemCheckListener{
        public void clickChildItemCheck(boolean isChoose,int poi);
    }

    public void setOnNumsAddOrDescListener(OnNumsAddOrDescListener l){
        onNumsAddOrDescListener = l;
    }

    public interface OnNumsAddOrDescListener{
        public void clickNumsAddOrDesc(String type,int poi);
    }

    public void setOnPriceEditListener(OnPriceEditListener l){
        onPriceEditListener = l;
    }

    public interface OnPriceEditListener{
        public void clikEditPrice(int poi,String price,TextView view);
    }
}

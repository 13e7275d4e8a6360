/*
 * Shows brands as image-and-title cells from a list of Item_brandTable, reusing a ViewHolder
 * stored in each view's tag. On every bind the image size is recomputed from the window width and
 * the image is loaded through Utils.getImage.
 */
package com.fendarix.app.app.adapter.brand;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrara.api.table.Item_brandTable;
import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.Utils;

import java.util.List;

public class BrandListAdapter extends BaseAdapter {
    private List<Item_brandTable> list;
    private Context mContext;

    public BrandListAdapter(List<Item_brandTable> list,Context context){
        this.list = list;
        this.mContext = context;
    }
    @Override
    public int getCount() {
        if(list != null){
            return list.size();
        }else {
            return 0;
        }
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_brand,null);
            holder.ivBrand = (ImageView) convertView.findViewById(R.id.ivBrand);
            holder.tvBrandTitle = (TextView) convertView.findViewById(R.id.tvBrandTitle);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Window width minus 145, divided by three with integer division, then passed through
        // Utils.dipFromPx: a width of 1080 gives 935 / 3 = 311 before conversion.
        int itemHeight = Utils.dipFromPx(mContext,(Utils.getWindowWidth(mContext)-145)/3);
        // Twice that value is handed to Utils.get1to1LayoutParamRela to build the image's layout
        // params.
        holder.ivBrand.setLayoutParams(Utils.get1to1LayoutParamRela(mContext,2*itemHeight));
        // An empty image URL or title leaves the reused cell's earlier image or text in place.
        if(!TextUtils.isEmpty(list.get(position).img)){
            Utils.getImage(mContext,holder.ivBrand,list.get(position).img);
        }
        if(!TextUtils.isEmpty(list.get(position).title)){
            holder.tvBrandTitle.setText(list.get(position).title);
        }
        return convertView;
    }
    class ViewHolder{
        ImageView ivBrand;
        TextView tvBrandTitle;
    }
}

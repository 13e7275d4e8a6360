/*
 * Binds category entries to row views, each drawn from an Item_cateTable as an image loaded
 * through Utils.getImage plus a name. Rows are recycled through a ViewHolder kept in the view's
 * tag. The image and the name are rewritten on each bind, so a reused view never shows the
 * previous entry.
 */
package com.fendarix.app.app.adapter.cate;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrara.api.table.Item_cateTable;
import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.Utils;

import java.util.ArrayList;

public class CateSecondListAdapter extends BaseAdapter {
    private ArrayList<Item_cateTable> list;
    private Context mContext;

    public CateSecondListAdapter(ArrayList<Item_cateTable> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    /**
     * A null list counts as empty, so the view shows nothing instead of failing. getItem has no
     * such guard and relies on being called only for positions below this count.
     */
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
        // The id is just the position, so an entry's id changes whenever entries before it are
        // inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_cate_second, null);
            holder.ivItem = (ImageView) view.findViewById(R.id.ivCateSecondImage);
            holder.tvName = (TextView) view.findViewById(R.id.tvSecondCateName);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The image is requested only for a non-empty img. Otherwise the image view is cleared.
        if (!TextUtils.isEmpty(list.get(i).img)) {
            Utils.getImage(mContext, holder.ivItem, list.get(i).img);
        } else {
            holder.ivItem.setImageDrawable(null);
        }
        // An empty name clears the text view.
        if (!TextUtils.isEmpty(list.get(i).name)) {
            holder.tvName.setText(list.get(i).name);
        } else {
            holder.tvName.setText("");
        }
        return view;
    }

    class ViewHolder {
        ImageView ivItem;
        TextView tvName;
    }
}

/*
 * Binds user-center menu entries, each a Ucenter_config_itemData, to rows with an icon, a title
 * and a count badge. getView fills each recycled row from the entry at its position. It also
 * attaches a click handler that passes that entry to the OnItemClickListener set through
 * setOnItemClickListener. Without a listener, taps do nothing.
 */
package com.fendarix.app.app.adapter.center;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrara.api.data.Ucenter_config_itemData;
import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.ArithmeticUtil;
import com.fendarix.app.tframework.utils.Utils;

import java.util.ArrayList;

public class UserCenterMenuAdapter extends BaseAdapter {
    private ArrayList<Ucenter_config_itemData> ucenterConfigItemData;
    private Context mContext;
    /**
     * Optional: it stays null until setOnItemClickListener is called, and it is checked on every
     * tap.
     */
    OnItemClickListener onItemClickListener;

    public UserCenterMenuAdapter(ArrayList<Ucenter_config_itemData> ucenterConfigItemData, Context mContext) {
        this.ucenterConfigItemData = ucenterConfigItemData;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        if (ucenterConfigItemData != null) {
            return ucenterConfigItemData.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return ucenterConfigItemData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_user_menu, null);
            holder.llMenu = (LinearLayout) view.findViewById(R.id.llMenu);
            holder.ivMenu = (ImageView) view.findViewById(R.id.ivMenu);
            holder.tvName = (TextView) view.findViewById(R.id.tvMenuName);
            holder.rlDot = (RelativeLayout) view.findViewById(R.id.rlDot);
            holder.tvDotNums = (TextView) view.findViewById(R.id.tvNums);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (!TextUtils.isEmpty(ucenterConfigItemData.get(position).img)) {
            Utils.getImage(mContext, holder.ivMenu, ucenterConfigItemData.get(position).img);
        }
        if (!TextUtils.isEmpty(ucenterConfigItemData.get(position).title)) {
            holder.tvName.setText(ucenterConfigItemData.get(position).title);
        }
        // The badge stays hidden when num is empty or exactly "0". Any other text shows it. When
        // ArithmeticUtil.compare(num, "100") returns true the badge reads "99"; otherwise it shows
        // num as given, so "7" appears as 7. The check against "0" compares text, so "00" still
        // shows a badge.
        if (!TextUtils.isEmpty(ucenterConfigItemData.get(position).num)) {
            if (ucenterConfigItemData.get(position).num.equals("0")) {
                holder.rlDot.setVisibility(View.GONE);
            } else {
                holder.rlDot.setVisibility(View.VISIBLE);
                if (ArithmeticUtil.compare(ucenterConfigItemData.get(position).num, "100")) {
                    holder.tvDotNums.setText("99");
                } else {
                    holder.tvDotNums.setText(ucenterConfigItemData.get(position).num);
                }
            }

        } else {
            holder.rlDot.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind because the view may be recycled. It captures
        // the final position, so a tap reports the entry shown now, not the one the view was first
        // built for.
        holder.llMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.clickItem(ucenterConfigItemData.get(position));
                }
            }
        });
        return view;
    }

    class ViewHolder {
        ImageView ivMenu;
        TextView tvName;
        RelativeLayout rlDot;
        TextView tvDotNums;
        LinearLayout llMenu;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the whole menu entry rather than its position, so handlers can branch on the
     * entry's fields.
     */
    public interface OnItemClickListener {
        void clickItem(Ucenter_config_itemData menu);
    }
}

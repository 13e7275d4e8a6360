/*
 * Shows settings menu items as ListView rows, using the same holder-in-tag recycling as the other
 * list adapters. Each row shows the item's title. The item whose code contains "version" also
 * shows the installed app's version name.
 */
package com.fendarix.app.app.adapter.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrara.api.data.Ucenter_config_itemData;
import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.Utils;

import java.util.ArrayList;

/**
 * 更多设置
 *
 */
public class OtherSettingListAdapter extends BaseAdapter {

    private ArrayList<Ucenter_config_itemData> list;
    private Context mContext;

    public OtherSettingListAdapter(ArrayList<Ucenter_config_itemData> list, Context mCintext) {
        this.list = list;

        this.mContext = mCintext;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing.
        if (list != null) {
            return list.size();
        }
        return 0;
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

        View view;
        ViewHolder holder;
        // This runs only for a fresh row: it inflates the layout and stores the looked-up views in
        // the tag for reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.item_other_setting, null);

            holder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            holder.tvVersion = (TextView) view.findViewById(R.id.tvVersion);
            holder.ivRight= (ImageView) view.findViewById(R.id.ivRight);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // This is a substring test, so a code such as "app_version" also matches. Both branches
        // set the version view's visibility because rows are recycled: a row that last showed the
        // version must hide it for other items.
        if(list.get(position).code.contains("version")){
            holder.tvVersion.setVisibility(View.VISIBLE);
            holder.ivRight.setVisibility(View.VISIBLE);
            holder.tvVersion.setText(Utils.getAppVersionName(mContext));
        }else{
            holder.tvVersion.setVisibility(View.GONE);
            holder.ivRight.setVisibility(View.VISIBLE);
        }

        // An empty title keeps the recycled row's previous text.
        if (!TextUtils.isEmpty(list.get(position).title)) {
            holder.tvTitle.setText(list.get(position).title);
        }

        return view;
    }


    /**
     * Holds the row views found when the row is first inflated.
     */
    class ViewHolder {

        TextView tvTitle;
        TextView tvSubTitle;
        TextView tvVersion;
        ImageView ivRight;

    }
}

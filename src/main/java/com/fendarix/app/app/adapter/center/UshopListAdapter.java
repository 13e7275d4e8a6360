/*
 * Binds user-center link rows to a title, subtitle, arrow image and separators. Each row comes
 * from an AdapterUserBean that wraps a Ucenter_config_itemData, and views are inflated with the
 * fragment's context. The entry's type decides what extra content the row shows. Taps are
 * forwarded with the wrapped entry through an optional OnItemClickListener.
 */
package com.fendarix.app.app.adapter.center;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrara.api.data.Ucenter_config_itemData;
import com.fendarix.app.R;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.bean.AdapterUserBean;
import com.fendarix.app.tframework.utils.Utils;

import java.util.List;

public class UshopListAdapter extends BaseAdapter {


    /**
     * This list is public, so callers may replace or edit it. getView reads its size to place the
     * bottom separator, so the adapter must be redrawn after any change.
     */
    public List<AdapterUserBean> data;
    protected BaseAppFragment fragment;
    OnItemClickListener onItemClickListener;

    public UshopListAdapter(BaseAppFragment fragment, List<AdapterUserBean> data) {
        this.data = data;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final RowHolder holder;
        if (view == null) {
            holder = new RowHolder();
            view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.ucenter_row, null);
            holder.rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_sub_title = (TextView) view.findViewById(R.id.tv_sub_title);
            holder.iv_img = (ImageView) view.findViewById(R.id.iv_img);
            holder.v_bottom_sep = view.findViewById(R.id.v_bottom_sep);
            holder.v_sep = view.findViewById(R.id.v_sep);
            view.setTag(holder);
        } else {
            holder = (RowHolder) view.getTag();
        }
        final Ucenter_config_itemData linkData = data.get(i).ucenterConfigItemData;
        holder.tv_title.setText(linkData.title);
        // The listener is replaced on each bind and captures linkData. This keeps taps on a
        // recycled view tied to the entry it shows now.
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.clickItem(linkData);
                }
            }
        });

        // A "current_version" row ignores sub_title and shows the app's version name from
        // Utils.getAppVersionName. Every other type shows sub_title as it is.
        if (!TextUtils.isEmpty(linkData.type) && linkData.type.equals("current_version")) {
            holder.tv_sub_title.setText(Utils.getAppVersionName(fragment.getContext()));
        } else {
            holder.tv_sub_title.setText(linkData.sub_title);
        }

        // The arrow image appears only for the "row_arrow" and "current_version" types. Calling
        // equals on the constant also covers a null type, which falls to the hidden branch.
        if ("row_arrow".equals(linkData.type) || "current_version".equals(linkData.type)) {
            holder.iv_img.setVisibility(View.VISIBLE);
        } else {
            holder.iv_img.setVisibility(View.GONE);
        }
        holder.v_sep.setVisibility(View.GONE);
        // Only the last row shows the bottom separator: with 4 entries, position 3 is the only
        // match. v_sep is hidden on every row.
        holder.v_bottom_sep.setVisibility(i == data.size() - 1 ? View.VISIBLE : View.GONE);
        return view;
    }

    class RowHolder {
        public RelativeLayout rl_root;
        public TextView tv_title;
        public TextView tv_sub_title;
        public ImageView iv_img;
        public View v_sep;
        public View v_bottom_sep;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void clickItem(Ucenter_config_itemData linkData);
    }
}

/*
 * Shows a user-center list in which each entry is either a single text row or an embedded grid of
 * menu items, chosen by the entry's type field. getView picks the layout for the position,
 * inflates it once and caches a holder in the view's tag, then binds either the row's title,
 * subtitle, arrow and separator or a fresh grid adapter. Taps on a row and on any grid cell both
 * reach the single listener set through setOnItemClickListener, carrying the tapped
 * Ucenter_config_itemData. The fragment supplies the context used for inflation and for reading
 * the app version name.
 */
package com.fendarix.app.app.adapter;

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
import com.fendarix.app.app.adapter.center.UserCenterMenuAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.bean.AdapterUserBean;
import com.fendarix.app.tframework.utils.Utils;
import com.fendarix.app.tframework.view.MyGridView;

import java.util.List;

public class UcenterListAdapter extends BaseAdapter{

    public List<AdapterUserBean> data;

    protected BaseAppFragment fragment;

    /**
     * ListView needs type ids in the range 0 to getViewTypeCount()-1, which is why these are 0 and
     * 1.
     */
    private int VIEW_TYPE_ROW = 0,VIEW_TYPE_MENU = 1;
    OnItemClickListener onItemClickListener;
    public UcenterListAdapter(BaseAppFragment fragment, List<AdapterUserBean> data){
        this.data = data;
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 0 becomes a text row; any other value, for example 2, is bound as a menu grid.
        // data must not be null here, since get is called on it directly.
        if(data.get(position).type == 0){
            return VIEW_TYPE_ROW;
        }else {
            return VIEW_TYPE_MENU;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values from getItemViewType, so ListView keeps a
        // separate recycle pool per layout and never hands a grid view to a row bind, where the
        // holder cast would fail.
        return 2;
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
    public View getView(final int position,  View convertView, ViewGroup parent) {

        View rowView = convertView;
        int curType = getItemViewType(position);
        if(curType == VIEW_TYPE_ROW){
            RowHolder row = null;
            if(rowView == null){
                row = new RowHolder();
                LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
                rowView = inflater.inflate(R.layout.ucenter_row,null);
                row.rl_root = (RelativeLayout) rowView.findViewById(R.id.rl_root);
                row.tv_title = (TextView)rowView.findViewById(R.id.tv_title);
                row.tv_sub_title = (TextView) rowView.findViewById(R.id.tv_sub_title);
                row.iv_img = (ImageView) rowView.findViewById(R.id.iv_img);
                row.v_bottom_sep = (View) rowView.findViewById(R.id.v_bottom_sep);
                rowView.setTag(row);
            }else{
                // Recycled views come from the same type's pool, so this tag is always a
                // RowHolder.
                row = (RowHolder)convertView.getTag();
            }

            final Ucenter_config_itemData linkData = data.get(position).ucenterConfigItemData;
            row.tv_title.setText(linkData.title);
            // The listener field is read at click time, so a listener set after the row was bound
            // still gets the click.
            row.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null){
                        onItemClickListener.clickItem(linkData);
                    }
                }
            });
            // A "current_version" row shows the installed version name instead of its configured
            // sub_title.
            if(!TextUtils.isEmpty(linkData.type) && linkData.type.equals("current_version")){
                row.tv_sub_title.setText(Utils.getAppVersionName(fragment.getContext()));
            }else {
                row.tv_sub_title.setText(linkData.sub_title);
            }
            // Calling equals on the literal tolerates a null type, which simply hides the arrow.
            row.iv_img.setVisibility("row_arrow".equals(linkData.type) || "current_version".equals(linkData.type) ? View.VISIBLE : View.GONE);
            // Only the last entry shows the separator: with 5 entries, position 4 gets it and
            // positions 0 to 3 do not.
            row.v_bottom_sep.setVisibility(position == data.size() - 1 ? View.VISIBLE : View.GONE);
        }else if(curType == VIEW_TYPE_MENU){
            MenuHolder menu = null;
            if(rowView == null){
                menu = new MenuHolder();

                LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
                rowView = inflater.inflate(R.layout.ucenter_gridview,null);
                menu.gvMenuService = (MyGridView) rowView.findViewById(R.id.gvMenuService);
                rowView.setTag(menu);
            }else{
                menu = (MenuHolder)convertView.getTag();
            }
            // A new grid adapter is built on every bind because a recycled grid may still be
            // showing another entry's menu.
            UserCenterMenuAdapter userCenterMenuAdapter = new UserCenterMenuAdapter(data.get(position).menuData,fragment.getContext());
            menu.gvMenuService.setAdapter(userCenterMenuAdapter);
            userCenterMenuAdapter.setOnItemClickListener(new UserCenterMenuAdapter.OnItemClickListener() {
                @Override
                public void clickItem(Ucenter_config_itemData d) {
                    if(onItemClickListener != null){
                        onItemClickListener.clickItem(d);
                    }
                }
            });
        }
        return rowView;
    }

    class RowHolder{
        public RelativeLayout rl_root;
        public TextView tv_title,tv_sub_title;
        public ImageView iv_img;
        public View v_bottom_sep;
    }
    class MenuHolder{
        public MyGridView gvMenuService;
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener l){
        onItemClickListener = l;
    }

    public interface OnItemClickListener{
        public void clickItem(Ucenter_config_itemData data);
    }
}

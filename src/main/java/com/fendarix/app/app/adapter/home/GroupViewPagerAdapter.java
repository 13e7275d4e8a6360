package com.fendarix.app.app.adapter.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.solrara.api.table.Ad_appTable;
import com.fendarix.app.R;
import com.fendarix.app.tframework.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages an image ad grid 4 ads (2 x 2) per page. views holds one fg_group_index page per position.
 */
public class GroupViewPagerAdapter extends PagerAdapter {
    private List<View> views;
    private Context mContext;
    private List<Ad_appTable> mList;

    public GroupViewPagerAdapter(Context context, List<View> views, ArrayList<Ad_appTable> list) {
        this.views = views;
        mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View rootView = views.get(position);
        // The caller may pass the same view for every page. A view that is already in the pager
        // is replaced by a fresh page, since a view can have only one parent.
        if (rootView.getParent() != null) {
            rootView = LayoutInflater.from(mContext).inflate(R.layout.fg_group_index, container, false);
        }
        MyGridView gvGroup = (MyGridView) rootView.findViewById(R.id.gvGroup);

        // Page n shows ads 4n to 4n+3, the last page the rest. For example, 9 ads give 0–3, 4–7, 8.
        List<Ad_appTable> list = mList.subList(position * 4, Math.min(position * 4 + 4, mList.size()));
        gvGroup.setAdapter(new HomeGroupImageAdapter(list, mContext));
        gvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                if (onGroupClickListener != null) {
                    onGroupClickListener.clickGroup(mList.get(position * 4 + i));
                }
            }
        });

        container.addView(rootView);
        return rootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnGroupClickListener {
        void clickGroup(Ad_appTable item);
    }

    OnGroupClickListener onGroupClickListener;

    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        this.onGroupClickListener = onGroupClickListener;
    }
}

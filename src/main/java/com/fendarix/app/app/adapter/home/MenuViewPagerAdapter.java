/*
 * Pages a long menu across a ViewPager, one prebuilt view per page. Each page takes up to 10
 * entries of mList for its gvMenu. instantiateItem builds a new HomeMenuAdapter for the page's
 * slice, adds the stored view to the container, and maps grid clicks back to the full list for
 * OnMenuClickListener.
 */
package com.fendarix.app.app.adapter.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.solrara.api.table.Ad_appTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.HomeMenuAdapter;
import com.fendarix.app.tframework.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class MenuViewPagerAdapter extends PagerAdapter {
    private List<View> views;
    private Context mContext;
    private List<Ad_appTable> mList;


    public MenuViewPagerAdapter(Context context, List<View> views,ArrayList<Ad_appTable> list) {
        this.views = views;
        mContext = context;
        this.mList=list;

    }

    @Override
    public int getCount() {
        // The page count comes from views, not mList. Each page's start, position * 10, must not
        // exceed mList.size(), or subList throws.
        return views.size();
    }




    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // The page key returned by instantiateItem is the view itself, so identity comparison is
        // enough.
        return arg0 == arg1;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Log.e("======>posiiton",position+"");
        View rootView = views.get(position);

        MyGridView gvMenu=(MyGridView)rootView.findViewById(R.id.gvMenu);

        List<Ad_appTable> list;
        // With 23 entries, 23 / 10 = 2, so pages 0 and 1 get full slices of ten and page 2 gets
        // entries 20 to 22. With exactly 20 entries, a third page would get an empty slice.
        if(position<mList.size()/10) {
            list = mList.subList(position * 10, position * 10 + 10);
        }else{
            list = mList.subList(position*10, mList.size());
        }

        HomeMenuAdapter adapter=new HomeMenuAdapter(list,mContext);
        gvMenu.setAdapter(adapter);
        gvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                if(onMenuClickListener!=null){
                    // The grid index i is local to the page, so the page's offset position * 10 is
                    // added back to reach the entry in the full list.
                    onMenuClickListener.clickMenu(mList.get(position*10+i));
                }
            }
        });

        // The same stored view is added on every instantiation. destroyItem removes it first, so
        // it never has two parents.
        container.addView(rootView);
        return rootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }



    public interface  OnMenuClickListener{
        void clickMenu(Ad_appTable item);
    }

    OnMenuClickListener onMenuClickListener;

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }
}

// Stand-in for AndroidSwipeLayout's com.daimajia.swipe.adapters.BaseSwipeAdapter: rows are made by generateView
// and bound by fillValues; a reused row's swipe layout is closed first.
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;

public abstract class BaseSwipeAdapter extends BaseAdapter {
    public abstract int getSwipeLayoutResourceId(int position);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView == null ? generateView(position, parent) : convertView;
        View swipe = view.findViewById(getSwipeLayoutResourceId(position));
        if (swipe instanceof SwipeLayout) ((SwipeLayout) swipe).close();
        fillValues(position, view);
        return view;
    }
}

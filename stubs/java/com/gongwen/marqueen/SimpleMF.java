// Stand-in for the marquee library's com.gongwen.marqueen.SimpleMF: makes one single-line TextView per data item.
package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SimpleMF<E> {
    private final Context context;
    private final List<E> data = new ArrayList<>();
    private final List<TextView> views = new ArrayList<>();

    public SimpleMF(Context context) {
        this.context = context;
    }

    public void setData(List<E> data) {
        this.data.clear();
        this.data.addAll(data);
        views.clear();
        for (E item : data) {
            TextView view = new TextView(context);
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setText(String.valueOf(item));
            views.add(view);
        }
    }

    List<E> getData() {
        return data;
    }

    List<TextView> getViews() {
        return views;
    }
}

package com.fendarix.app.app.fragment.home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The home pagers' ViewPager base. Its OnPageChangeListener is ViewPager's own, so listeners
 * written against this class also fit plain ViewPagers.
 */
public class NoCacheViewPager extends ViewPager {

    public NoCacheViewPager(Context context) {
        super(context);
    }

    public NoCacheViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Settles touch ownership with the parent in dispatchTouchEvent, before the pager's own handling:
 * each gesture starts claimed by the pager, and the claim is dropped once the drag has gone
 * further vertically than horizontally.
 */
package com.fendarix.app.tframework.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager inside a vertical list: it keeps a horizontal drag from its parent and lets a vertical
 * one go to it.
 */
public class HorizontalViewPager extends ViewPager {

    private float downX;
    private float downY;

    public HorizontalViewPager(Context context) {
        super(context);
    }

    public HorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The claim is made at once on down, so the parent cannot take the gesture before
                // its direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Compares total distance from the down point, strictly: a drag of 10 px each way
                // stays with the pager. Once released, the gesture is not claimed again until the
                // next down.
                if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}

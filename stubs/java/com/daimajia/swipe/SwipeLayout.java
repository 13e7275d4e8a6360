// Stand-in for AndroidSwipeLayout's com.daimajia.swipe.SwipeLayout, written from this app's rows: the first child
// is the bottom view, the last child the surface; swiping the surface left reveals the bottom view.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    public void close() {
        // The library's close() slides the surface back with an animation; this stub resets the
        // surface's translation at once.
        if (getChildCount() > 1) surface().setTranslationX(0);
    }

    private boolean startDragIfSwiped(MotionEvent e) {
        float dx = e.getX() - downX;
        if (!dragging && getChildCount() > 1 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            startOffset = getChildCount() > 1 ? surface().getTranslationX() : 0;
            dragging = false;
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && startDragIfSwiped(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (getChildCount() < 2) return super.onTouchEvent(e);
        int width = getChildAt(0).getWidth();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (startDragIfSwiped(e)) {
                    surface().setTranslationX(Math.max(-width, Math.min(0, startOffset + e.getX() - downX)));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // This stub snaps open only once the surface is past half the bottom view's
                    // width; it ignores swipe speed, which the library takes into account on
                    // release.
                    surface().setTranslationX(surface().getTranslationX() < -width / 2f ? -width : 0);
                } else if (surface().getTranslationX() != 0) {
                    close();
                } else {
                    clickRow();
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                surface().setTranslationX(startOffset);
                dragging = false;
                break;
        }
        return true;
    }

    /** A tap that no child took: report it as this row's click to the list holding it. */
    private void clickRow() {
        View row = this;
        ViewParent parent = getParent();
        while (parent instanceof View && !(parent instanceof AdapterView)) {
            row = (View) parent;
            parent = parent.getParent();
        }
        if (parent instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) parent;
            int position = list.getPositionForView(row);
            if (position != AdapterView.INVALID_POSITION) {
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
            }
        } else {
            performClick();
        }
    }
}

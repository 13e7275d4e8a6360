/*
 * Draws a LinearLayout of item views that is never attached as a child, translating the canvas so
 * the item at offset sits in the middle slot. offset is the one scroll state: drags move it
 * directly, flings and settling drive it through a Scroller polled in computeScroll, and moveTo
 * derives currentItem from it and notifies listeners on each change. Items are treated as equally
 * tall: every position is a multiple of the first item's measured height.
 */
package com.fendarix.app.tframework.view.iosdialog.wheel.wheelcity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.fendarix.app.tframework.view.iosdialog.wheel.wheelcity.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: the adapter's item views in a column, the current one between two lines in
 * the middle. Dragging and flinging scroll it and it settles on an item; every change of the current
 * item is reported to the changing listeners.
 */
public class WheelView extends View {

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    /**
     * Measured, laid out and drawn by hand in measureItems and onDraw, outside the view tree.
     */
    private final LinearLayout itemsLayout;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Paint linePaint = new Paint();
    /**
     * 40 dp in px, used before any item is measured or when there are none.
     */
    private final int defaultItemHeight;
    private AbstractWheelTextAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem;
    private int itemHeight;
    /** Scroll position in px: item i is in the middle when offset == i * itemHeight. */
    private float offset;
    /**
     * True from a fling until the scroller stops; computeScroll then settles once.
     */
    private boolean flinging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        defaultItemHeight = (int) (40 * density);
        itemHeight = defaultItemHeight;
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(density);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any fling or settle in progress where it is.
                scroller.forceFinished(true);
                flinging = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises offset and brings
                // later items to the middle.
                moveTo(offset + distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because an upward fling has negative velocityY but must
                // raise offset; the range is 0..maxOffset.
                scroller.fling(0, (int) offset, 0, (int) -velocityY, 0, 0, 0, maxOffset());
                flinging = true;
                invalidate();
                return true;
            }
        });
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // Height is itemHeight times the count, so a new measure is needed.
        requestLayout();
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        viewAdapter = adapter;
        itemsLayout.removeAllViews();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            // Item views are built once here; later adapter changes show only after calling this
            // again.
            itemsLayout.addView(adapter.getItem(i, null, itemsLayout));
        }
        scroller.forceFinished(true);
        flinging = false;
        // Clamps the kept index into the new range without notifying listeners; an empty adapter
        // gives 0.
        currentItem = Math.max(0, Math.min(currentItem, adapter.getItemsCount() - 1));
        measureItems(getWidth());
        // Set after measureItems so it uses the new item height rather than a rescaled old offset.
        offset = currentItem * itemHeight;
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Does nothing without an adapter, for an index out of range, or for the current item. */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        scroller.forceFinished(true);
        flinging = false;
        offset = index * itemHeight;
        changeCurrentItem(index);
        invalidate();
    }

    private void changeCurrentItem(int index) {
        int old = currentItem;
        currentItem = index;
        // Listeners run in registration order, once per registration, and during a drag possibly
        // several times per gesture.
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    private int maxOffset() {
        // Rest position of the last item; 0 without an adapter or items.
        return viewAdapter == null ? 0 : Math.max(0, viewAdapter.getItemsCount() - 1) * itemHeight;
    }

    private void moveTo(float position) {
        offset = Math.max(0, Math.min(maxOffset(), position));
        // Nearest item: with 40 px items, offset 59 gives item 1 and 61 gives item 2.
        int item = Math.round(offset / itemHeight);
        if (item != currentItem) {
            changeCurrentItem(item);
        }
        invalidate();
    }

    /** Scrolls to the current item's rest position. */
    private void settle() {
        int target = currentItem * itemHeight;
        if ((int) offset != target) {
            // A 200 ms scroll; since flinging is false it triggers no further settle when it ends.
            scroller.startScroll(0, (int) offset, 0, target - (int) offset, 200);
            invalidate();
        }
    }

    /** Measures and lays out the items at the given width (0: their own width). */
    private void measureItems(int width) {
        int oldItemHeight = itemHeight;
        itemsLayout.measure(width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
        // At least 1 px so offset / itemHeight never divides by zero.
        itemHeight = itemsLayout.getChildCount() > 0 ? Math.max(1, itemsLayout.getChildAt(0).getMeasuredHeight()) : defaultItemHeight;
        // Keeps the same item in the middle when the height changes: offset 80 at 40 px becomes
        // 100 at 50 px.
        offset = offset * itemHeight / oldItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureItems(0);
        // Five visible 40 px items ask for 200 px tall; the width is the layout's natural width.
        setMeasuredDimension(resolveSize(itemsLayout.getMeasuredWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Remeasures items at the real width so each one spans the wheel.
        measureItems(right - left);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemTop = (getHeight() - itemHeight) / 2f;
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        // Item i sits at i times itemHeight in the layout, so this shift puts the item at offset
        // in the middle slot: with a 200 px view and 40 px items, itemTop is 80 and offset 80
        // draws item 2 at 80..120.
        canvas.translate(0, itemTop - offset);
        itemsLayout.draw(canvas);
        canvas.restore();
        canvas.drawLine(0, itemTop, getWidth(), itemTop, linePaint);
        canvas.drawLine(0, itemTop + itemHeight, getWidth(), itemTop + itemHeight, linePaint);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each scroller frame goes through moveTo, so clamping and listener calls apply to
            // flings and settles too.
            moveTo(scroller.getCurrY());
        } else if (flinging) {
            flinging = false;
            settle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            // Touches are consumed without effect when disabled or when there are no items.
            return true;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        int action = event.getActionMasked();
        // The detector reports an up as handled when it starts a fling; other releases and
        // cancels, such as the end of a slow drag, settle on the nearest item.
        if (!gestureDetector.onTouchEvent(event)
                && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flinging) {
            settle();
        }
        return true;
    }
}

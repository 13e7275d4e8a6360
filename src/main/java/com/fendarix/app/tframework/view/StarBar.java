/*
 * Draws five star outlines in a row of square cells and fills each from the left in proportion to
 * how much of starMark falls on it, so fractional marks show part-filled stars. setStarMark is the
 * one path that changes the mark, either at once or through a ValueAnimator that redraws each
 * frame; touch, when canStar is on, calls it with the finger's x converted to stars.
 */
package com.fendarix.app.tframework.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a mark from 0 to 5; when starring is on, the mark follows a touch.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float density;
    private boolean canStar;
    /**
     * Read only by setStarMark, so toggling it does not re-round the mark already shown.
     */
    private boolean integerMark;
    private float starMark;
    /**
     * The running animation, kept so a new mark cancels it instead of two animations writing
     * starMark.
     */
    private ValueAnimator markAnimator;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        emptyPaint.setColor(0xFFDDDDDD);
        fullPaint.setColor(0xFFFFB400);
    }

    public void setCanStar(boolean canStar) {
        this.canStar = canStar;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setStarMark(float mark, boolean animate) {
        // Rounds up, then clamps to 0..5: with integerMark on, 3.2 becomes 4 and 7 becomes 5.
        float target = Math.max(0, Math.min(STAR_COUNT, integerMark ? (float) Math.ceil(mark) : mark));
        if (markAnimator != null) {
            markAnimator.cancel();
            markAnimator = null;
        }
        if (!animate) {
            starMark = target;
            invalidate();
            return;
        }
        // Starts from the mark currently shown, which may be a mid-way value of a cancelled run.
        ValueAnimator animator = ValueAnimator.ofFloat(starMark, target);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                starMark = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        markAnimator = animator;
        animator.start();
    }

    public float getStarMark() {
        return starMark;
    }

    private float starSize() {
        // Side of one square cell: the inner height, unless five such cells would be too wide; 300
        // by 40 inner gives 40, 100 by 40 gives 20.
        return Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 28 dp per star, so 140 dp plus padding wide and 28 dp plus padding tall,
        // subject to the parent's specs.
        int size = (int) (28 * density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        float radius = size * 0.45f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + size * i + size / 2;
            float cy = getPaddingTop() + size / 2;
            star.reset();
            for (int p = 0; p < 10; p++) {
                // Ten points 36 degrees apart starting straight up, alternating the outer radius
                // and 0.4 of it, trace the star.
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.4f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            canvas.drawPath(star, emptyPaint);
            // Portion of star i covered: with starMark 2.5, stars 0 and 1 get 1, star 2 gets 0.5,
            // stars 3 and 4 get 0.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                // Clips to the left fill fraction of the cell so the full colour covers only that
                // part of the empty star drawn beneath.
                canvas.clipRect(cx - size / 2, cy - size / 2, cx - size / 2 + size * fill, cy + size / 2);
                canvas.drawPath(star, fullPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canStar) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Parents may not steal the drag while the finger is down; lifting releases that hold.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
            float size = starSize();
            // Before layout the size is 0, so the mark is left unchanged rather than divided by
            // zero.
            if (size > 0) {
                // With no padding and 40 px cells, x = 90 gives 2.25, or 3 with integerMark.
                setStarMark((event.getX() - getPaddingLeft()) / size, false);
            }
        }
        // With starring on every event is consumed, including cancel, which leaves the last mark
        // in place.
        return true;
    }
}

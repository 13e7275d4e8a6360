/*
 * Clips the normal ImageView drawing to a circle rebuilt on every draw from the view's current
 * size, so resizing needs no extra bookkeeping; the image is scaled to fill the bounds first and
 * then masked.
 */
package com.fendarix.app.tframework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn cropped to the largest centred circle.
 */
public class CircleImageView extends ImageView {

    private final Path circle = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Centre-crop fills the whole rectangle, so the circle shows no empty corners; a later
        // setScaleType call replaces this.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        // The radius is half the shorter side: a 200 by 100 view gets a circle centred at (100,
        // 50) with radius 50.
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        // Restoring drops the clip, so drawing that follows on this canvas is not masked.
        canvas.restore();
    }
}

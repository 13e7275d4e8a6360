/*
 * Splits its padded height into equal cells, one per letter, and uses the same cell arithmetic
 * both to draw the letters and to map a touch's y to a letter, so the two stay aligned.
 * touchedIndex links them: the touch handler sets it and redraws, and onDraw shows that letter in
 * bold.
 */
package com.fendarix.app.tframework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index bar: "↑", A to Z and "#" from top to bottom. Reports the letter under the finger
 * while touched, and the last one with touch false on release.
 */
public class SlideBar extends View {

    private static final String[] LETTERS = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onTouchLetterListener onTouchLetterListener;
    /**
     * -1 when no touch is in progress, otherwise the index of the highlighted letter.
     */
    private int touchedIndex = -1;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF666666);
    }

    public void setOnTouchLetterListener(onTouchLetterListener listener) {
        this.onTouchLetterListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        // Text must fit both the cell height and the bar width: 20 px cells in a 20 px wide bar
        // give min(16, 12) = 12.
        paint.setTextSize(Math.min(cellHeight * 0.8f, getWidth() * 0.6f));
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setFakeBoldText(i == touchedIndex);
            // ascent is negative, so this centres the glyph in its cell: a 20 px cell with ascent
            // -10 and descent 3 puts the baseline 13.5 px down, the glyph spanning 3.5 to 16.5.
            float baseline = getPaddingTop() + cellHeight * i + (cellHeight - paint.ascent() - paint.descent()) / 2f;
            canvas.drawText(LETTERS[i], x, baseline, paint);
        }
    }

    /** Keeps handling events while disabled: the listener disables the bar during a touch. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        // Touches above or below the letters clamp to the first or last one; with zero height the
        // float division gives infinity or NaN, which the int cast and clamp also bring into
        // range.
        int index = (int) ((event.getY() - getPaddingTop()) / cellHeight);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Reports only when the finger enters a different cell, not on every move.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (onTouchLetterListener != null) {
                        onTouchLetterListener.onTouchLetterChange(LETTERS[index], true);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The letter reported on release is the last highlighted one, or the one under the
                // finger if none was.
                String letter = LETTERS[touchedIndex >= 0 ? touchedIndex : index];
                touchedIndex = -1;
                invalidate();
                if (onTouchLetterListener != null) {
                    onTouchLetterListener.onTouchLetterChange(letter, false);
                }
                return true;
            default:
                // Other actions are still consumed, so the gesture stays with the bar.
                return true;
        }
    }

    public interface onTouchLetterListener {
        void onTouchLetterChange(String letter, boolean touch);
    }
}

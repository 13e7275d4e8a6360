/*
 * Builds wheel item views whose only content is text. Subclasses supply a count and the text for
 * each index. getItem makes or reuses a row, finds its TextView and fills it with text, color and
 * an optional size. A row is either inflated from a layout resource or generated as a single-line
 * centered TextView. The setters only change fields read in getItem, so they affect rows bound
 * after the call, not rows already on screen.
 */
package com.fendarix.app.tframework.view.iosdialog.wheel.wheelcity.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel items that are text: either a plain TextView, or an item layout whose text view is
 * itemTextResource (0: the layout itself is the TextView).
 */
public abstract class AbstractWheelTextAdapter {

    /**
     * Used only for generated TextViews; an inflated layout keeps its own text size unless
     * textSize is set.
     */
    private static final int DEFAULT_TEXT_SIZE = 18;

    protected Context context;
    protected int itemResourceId;
    protected int itemTextResourceId;
    /**
     * Opaque ARGB gray, applied to every bound item text.
     */
    private int textColor = 0xFF585858;
    /**
     * 0 means unset. getItem overrides the size only when this is positive.
     */
    private int textSize;

    protected AbstractWheelTextAdapter(Context context) {
        this(context, 0, 0);
    }

    /**
     * An itemResource of 0 selects the generated TextView. An itemTextResource of 0 requires the
     * row itself to be a TextView.
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** in sp */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public View getItem(int index, View convertView, ViewGroup parent) {
        // An out-of-range index returns null instead of throwing. For example, with a count of 5,
        // index 5 gives null.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // Only a null convertView creates a row; a recycled row is rebound as is, so it must come
        // from the same itemResourceId.
        if (convertView == null) {
            convertView = itemResourceId != 0
                    ? LayoutInflater.from(context).inflate(itemResourceId, parent, false) : newTextView();
        }
        // If the id is not found, or the id is 0 and the row is not a TextView, textView is null
        // and the row is returned unfilled.
        TextView textView = itemTextResourceId != 0 ? (TextView) convertView.findViewById(itemTextResourceId)
                : convertView instanceof TextView ? (TextView) convertView : null;
        if (textView != null) {
            CharSequence text = getItemText(index);
            // Null text becomes empty, so a reused row does not keep the text of its earlier
            // index.
            textView.setText(text == null ? "" : text);
            textView.setTextColor(textColor);
            // For example, setTextSize(20) gives 20sp; the default 0 leaves the layout's size or
            // 18sp.
            if (textSize > 0) {
                textView.setTextSize(textSize);
            }
        }
        return convertView;
    }

    private TextView newTextView() {
        TextView textView = new TextView(context);
        // 10dp converted to pixels. At density 3 this gives 30px above and below the text.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setLines(1);
        textView.setTextSize(DEFAULT_TEXT_SIZE);
        return textView;
    }
}

/*
 * Builds its whole content in code rather than from a layout: a centred vertical box with a
 * spinner above the message on a rounded background, with every size given in dp and converted by
 * the screen density.
 */
package com.fendarix.app.tframework.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fendarix.app.R;

/**
 * Modal spinner with a message and no title.
 */
public class MyProgressDialog extends Dialog {

    public MyProgressDialog(Context context, String message) {
        super(context, R.style.dialog);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 20 dp to pixels; at density 2.0 this is 40 px.
        int padding = (int) (20 * density);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        // Keeps a short or empty message from shrinking the box below 120 dp wide.
        box.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(10 * density);
        box.setBackground(background);

        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        // setTextSize with a bare number uses sp units.
        text.setTextSize(14);
        text.setPadding(0, (int) (10 * density), 0, 0);
        box.addView(text);

        setContentView(box);
        // Taps outside do not dismiss the spinner; back-key cancelling is left at the dialog's
        // default.
        setCanceledOnTouchOutside(false);
    }
}

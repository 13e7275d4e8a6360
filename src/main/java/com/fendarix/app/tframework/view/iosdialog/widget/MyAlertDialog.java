/*
 * Builds an alert dialog entirely in code. builder() assembles a white rounded card with a hidden
 * title, a padded content frame, a horizontal rule and a row of two hidden buttons. It then wraps
 * the card in a Dialog 85% of the screen wide. The setters fill in and reveal those parts, and
 * show() decides whether the divider between the buttons appears before displaying. Every other
 * method uses the views that builder() stores in fields.
 */
package com.fendarix.app.tframework.view.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendarix.app.R;

/**
 * iOS-style alert: a white rounded card with a title, a content view and up to two buttons. Call
 * builder() first; a button runs its listener and then closes the dialog.
 */
public class MyAlertDialog {

    private final Context context;
    /**
     * Read once and used by dp() and the corner radius for dp-to-pixel conversion.
     */
    private final float density;
    private Dialog dialog;
    private TextView txtTitle;
    private FrameLayout content;
    private TextView btnNeg;
    private TextView btnPos;
    private View btnDivider;

    public MyAlertDialog(Context context) {
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public MyAlertDialog builder() {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        // 12dp radius; at density 2 that is 24px.
        background.setCornerRadius(12 * density);
        card.setBackground(background);

        txtTitle = new TextView(context);
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.setTextSize(18);
        txtTitle.setTextColor(0xFF000000);
        txtTitle.setTypeface(Typeface.DEFAULT_BOLD);
        txtTitle.setPadding(dp(15), dp(15), dp(15), dp(5));
        // Stays GONE until setTitle, so a dialog without a title has no empty header space.
        txtTitle.setVisibility(View.GONE);
        card.addView(txtTitle);

        content = new FrameLayout(context);
        content.setPadding(dp(10), dp(5), dp(10), dp(10));
        card.addView(content);

        // The rule's height is 1 raw pixel, not 1dp, on every density.
        card.addView(line(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(context);
        btnNeg = button(0xFF333333);
        btnDivider = line();
        btnPos = button(0xFF037BFF);
        // Zero width with weight 1 splits the row evenly; when one button stays GONE, the other
        // takes the full width.
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, dp(45), 1));
        // Vertical 1px line between the buttons; its visibility is decided in show().
        buttons.addView(btnDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, dp(45), 1));
        card.addView(buttons);

        dialog = new Dialog(context, R.style.dialog);
        // For example, a 1080px-wide screen gives a 918px card.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.setContentView(card, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public MyAlertDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertDialog setView(View view) {
        // Replaces any earlier view, so only the last setView call is shown.
        content.removeAllViews();
        content.addView(view);
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        bind(btnNeg, text, listener);
        return this;
    }

    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        bind(btnPos, text, listener);
        return this;
    }

    public void show() {
        // The divider appears only when both buttons were bound before show(); with one button it
        // is hidden, so no stray line sits at the edge.
        btnDivider.setVisibility(btnNeg.getVisibility() == View.VISIBLE && btnPos.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    /**
     * The listener may be null, and the click still dismisses. Binding the same button again
     * replaces its text and click handler.
     */
    private void bind(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismissal comes after the listener, so the listener runs while the dialog is
                // still showing.
                dialog.dismiss();
            }
        });
    }

    private TextView button(int textColor) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(textColor);
        // GONE until bind makes it visible, so an unset button takes no space.
        button.setVisibility(View.GONE);
        return button;
    }

    private View line() {
        View line = new View(context);
        line.setBackgroundColor(0xFFDDDDDD);
        return line;
    }

    /**
     * Truncates toward zero; for example, 45dp at density 1.5 gives 67px.
     */
    private int dp(float value) {
        return (int) (value * density);
    }
}

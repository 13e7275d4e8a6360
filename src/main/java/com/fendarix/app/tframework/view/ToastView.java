/*
 * Styles a Toast with a code-built text view and keeps one static reference, lastShown, shared by
 * every instance, so showing any ToastView cancels the one shown before and hide can cancel the
 * current one.
 */
package com.fendarix.app.tframework.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A short toast with white text on a dark rounded box. Showing one cancels the one shown before.
 */
public class ToastView extends Toast {

    private static ToastView lastShown;

    public ToastView(Context context, String text) {
        // The toast and its text view use the application context where one exists, so the toast
        // is tied to it rather than to the context passed in.
        super(appContext(context));
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(appContext(context));
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding((int) (20 * density), (int) (12 * density), (int) (20 * density), (int) (12 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        textView.setBackground(background);
        setView(textView);
        setDuration(LENGTH_SHORT);
    }

    @Override
    public void show() {
        // Showing the same instance again does not cancel it first.
        if (lastShown != null && lastShown != this) {
            lastShown.cancel();
        }
        lastShown = this;
        super.show();
    }

    public static void showMessage(Context context, String message) {
        // A null context is ignored rather than throwing.
        if (context == null) {
            return;
        }
        ToastView toast = new ToastView(context, message);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private static Context appContext(Context context) {
        Context app = context.getApplicationContext();
        // Falls back to the given context when it has no application context.
        return app != null ? app : context;
    }

    public static void hide() {
        if (lastShown != null) {
            lastShown.cancel();
            // Cleared so a later show does not cancel a toast that is already hidden.
            lastShown = null;
        }
    }
}

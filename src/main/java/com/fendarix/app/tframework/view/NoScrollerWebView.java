package com.fendarix.app.tframework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.smtt.sdk.WebView;

/**
 * A web view sized to its content by its fragment; generic motion (mouse wheel) goes to the callback,
 * which hands it to the enclosing scroll view.
 */
public class NoScrollerWebView extends WebView {

    private GenericMotionCallback callback;

    public NoScrollerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(GenericMotionCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if (callback != null) {
            return callback.onGenericMotionEvent(event);
        }
        return super.onGenericMotionEvent(event);
    }

    public interface GenericMotionCallback {
        boolean onGenericMotionEvent(MotionEvent event);
    }
}

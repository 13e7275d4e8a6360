/*
 * Binds the no and yes rows, the close icon and the price field of the update price layout into
 * UpdateCartPriceDialog's fields. Both rows go to onClick(View), which switches on the view id,
 * and the close icon goes to onViewClicked(). The price field gets no listener, findRequiredView
 * throws when an id is missing, and reset nulls all four fields.
 */
package com.fendarix.app.app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class UpdateCartPriceDialog$$ViewInjector<T extends UpdateCartPriceDialog> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_no, "field 'llNo' and method 'onClick'");
        target.llNo = (LinearLayout) finder.castView(view, R.id.ll_no, "field 'llNo'");
        // After one click, clicks on any debounced listener are ignored until the main thread runs
        // again, so a quick double tap on no or yes reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_yes, "field 'llYes' and method 'onClick'");
        target.llYes = (LinearLayout) finder.castView(view, R.id.ll_yes, "field 'llYes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.etPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'"), R.id.etPrice, "field 'etPrice'");
    }

    public void reset(T target) {
        target.llNo = null;
        target.llYes = null;
        target.ivClose = null;
        target.etPrice = null;
    }
}

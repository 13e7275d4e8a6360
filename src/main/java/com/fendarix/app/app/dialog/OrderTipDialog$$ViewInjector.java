/*
 * Binds the title, the no and yes rows and the close icon of the order tip layout into
 * OrderTipDialog's fields. Both rows share onClick(View), which tells them apart by id, while the
 * close icon goes to onViewClicked(). findRequiredView throws when an id is missing from the
 * layout, and reset nulls all four fields.
 */
package com.fendarix.app.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class OrderTipDialog$$ViewInjector<T extends OrderTipDialog> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.ll_no, "field 'llNo' and method 'onClick'");
        target.llNo = (LinearLayout) finder.castView(view, R.id.ll_no, "field 'llNo'");
        // After one click, clicks on any debounced listener are ignored until the main thread next
        // runs, so a quick double tap on the no or yes row calls the handler once.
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
    }

    public void reset(T target) {
        target.tvTitle = null;
        target.llNo = null;
        target.llYes = null;
        target.ivClose = null;
    }
}

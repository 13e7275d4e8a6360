/*
 * Binds the title, the no and yes rows and the close icon of the tip layout into TipDialog's
 * fields. The two rows share onClick(View), which branches on the view id, and the close icon
 * calls onViewClicked(). findRequiredView throws if any id is absent from the layout, and reset
 * clears the four fields.
 */
package com.fendarix.app.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class TipDialog$$ViewInjector<T extends TipDialog> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.ll_no, "field 'llNo' and method 'onClick'");
        target.llNo = (LinearLayout) finder.castView(view, R.id.ll_no, "field 'llNo'");
        // After one click, clicks on any debounced listener are dropped until the main thread runs
        // again, so a quick double tap on a row triggers onClick only once.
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

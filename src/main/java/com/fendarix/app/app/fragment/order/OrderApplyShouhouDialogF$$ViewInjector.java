/*
 * Binds the apply dialog's views for ButterKnife. inject finds each required view by id in the
 * inflated layout, casts it into the matching target field, and wires the confirm and close views
 * to the dialog's clickConfirm and onViewClicked methods. reset nulls the same four fields so the
 * destroyed views are no longer referenced.
 */
package com.fendarix.app.app.fragment.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;
import com.fendarix.app.tframework.view.MyListView2;

public class OrderApplyShouhouDialogF$$ViewInjector<T extends OrderApplyShouhouDialogF> implements butterknife.ButterKnife.Injector<T> {
    public void inject(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The found view goes into a local because it is both cast into llConfirm and given the
        // listener. findRequiredView fails with the quoted description if the layout lacks this
        // id.
        view = finder.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'clickConfirm'");
        target.llConfirm = finder.castView(view, R.id.ll_confirm, "field 'llConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickConfirm();
            }
        });
        target.lvReason = finder.castView(finder.findRequiredView(source, R.id.lvReason, "field 'lvReason'"), R.id.lvReason, "field 'lvReason'");
        target.etReason = finder.castView(finder.findRequiredView(source, R.id.etReason, "field 'etReason'"), R.id.etReason, "field 'etReason'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }

    public void reset(T target) {
        target.llConfirm = null;
        target.lvReason = null;
        target.etReason = null;
        target.ivClose = null;
    }
}

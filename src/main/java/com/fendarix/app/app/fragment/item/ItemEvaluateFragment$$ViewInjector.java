/*
 * Binds the evaluation fragment's views from a layout source into its fields and connects the
 * submit row's click to the fragment's submit handler. reset clears the same fields, so the
 * fragment stops holding views once its view is gone. Every lookup is required, so a layout
 * missing any of these ids fails during inject, and the quoted field description appears in the
 * error.
 */
package com.fendarix.app.app.fragment.item;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class ItemEvaluateFragment$$ViewInjector<T extends ItemEvaluateFragment> implements ButterKnife.Injector<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvOrderEvaluate, "field 'tvOrderEvaluate'");
        target.tvOrderEvaluate = finder.castView(view, R.id.tvOrderEvaluate, "field 'tvOrderEvaluate'");
        view = finder.findRequiredView(source, R.id.sbCreadite, "field 'sbCreadite'");
        target.sbCreadite = finder.castView(view, R.id.sbCreadite, "field 'sbCreadite'");
        view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
        target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
        // This id serves both a field and the click method, so the lookup description names both.
        view = finder.findRequiredView(source, R.id.llSubmit, "field 'llSubmit' and method 'onViewClicked'");
        target.llSubmit = finder.castView(view, R.id.llSubmit, "field 'llSubmit'");
        // The debouncing listener drops taps that come in quick succession, so a fast double tap
        // does not call onViewClicked twice and start two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.gvPic, "field 'gvPic'");
        target.gvPic = finder.castView(view, R.id.gvPic, "field 'gvPic'");
    }

    @Override
    public void reset(T target) {
        // This runs through ButterKnife.reset in the fragment's onDestroyView. After that, these
        // fields are null until the next inject.
        target.tvOrderEvaluate = null;
        target.sbCreadite = null;
        target.etRemark = null;
        target.llSubmit = null;
        target.gvPic = null;
    }
}

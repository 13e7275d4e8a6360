/*
 * Binds the five views that ApplyOrderFragment declares to the matching ids in an inflated layout,
 * and clears them again. inject assigns each view, and reset nulls the same fields.
 */
package com.fendarix.app.app.fragment.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendarix.app.R;

public class ApplyOrderFragment$$ViewInjector<T extends ApplyOrderFragment> implements ButterKnife.Injector<T> {
    /**
     * Each field is found by id in source and cast to the field's declared type. The quoted field
     * name is the label used if a required view is absent. The calls go in pairs, so a view can
     * never be cast before it has been found.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_discover, "field 'rvDiscover'");
        target.rvDiscover = finder.castView(view, R.id.rv_discover, "field 'rvDiscover'");
        view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSv'");
        target.ptrlSv = finder.castView(view, R.id.ptrl_sv, "field 'ptrlSv'");
        view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
        target.llEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
        view = finder.findRequiredView(source, R.id.ptrl_sv_no, "field 'ptrlSvNo'");
        target.ptrlSvNo = finder.castView(view, R.id.ptrl_sv_no, "field 'ptrlSvNo'");
    }

    /**
     * Sets the same five fields back to null, so the fragment stops referring to views of a
     * destroyed layout.
     */
    @Override public void reset(T target) {
        target.rvDiscover = null;
        target.ptrlSv = null;
        target.llEmptyText = null;
        target.llEmpty = null;
        target.ptrlSvNo = null;
    }
}

/*
 * Binds five views of an order list layout to the same-named fields of AllOrderFragment, and later
 * clears them. inject looks up each id in the source and casts the view to the field's type. reset
 * sets the five fields back to null, so the fragment drops its view references when
 * ButterKnife.reset runs.
 */
package com.fendarix.app.app.fragment.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendarix.app.R;

public class AllOrderFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.order.AllOrderFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the source, and the quoted field
        // name goes into that error. castView does the same when the found view has another type.
        view = finder.findRequiredView(source, R.id.rv_discover, "field 'rvDiscover'");
        target.rvDiscover = (RecyclerView) finder.castView(view, R.id.rv_discover, "field 'rvDiscover'");
        view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSv'");
        target.ptrlSv = (SmartRefreshLayout) finder.castView(view, R.id.ptrl_sv, "field 'ptrlSv'");
        view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
        target.llEmptyText = (TextView) finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
        view = finder.findRequiredView(source, R.id.ptrl_sv_no, "field 'ptrlSvNo'");
        target.ptrlSvNo = (SmartRefreshLayout) finder.castView(view, R.id.ptrl_sv_no, "field 'ptrlSvNo'");
    }

    @Override
    public void reset(T target) {
        target.rvDiscover = null;
        target.ptrlSv = null;
        target.llEmptyText = null;
        target.llEmpty = null;
        target.ptrlSvNo = null;
    }
}

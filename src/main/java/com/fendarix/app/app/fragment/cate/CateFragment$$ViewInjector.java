/*
 * Binds the eight view fields of a CateFragment to views looked up by id in the given source, and
 * routes clicks on llSearch to the fragment's onViewClicked. inject fills the fields and reset
 * sets the same fields back to null, so the fragment stops holding views once they are gone.
 */
package com.fendarix.app.app.fragment.cate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

/**
 * Casts each found view to the type of its target field, so a layout view whose class does not
 * match the declared field type fails at inject time.
 */
public class CateFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.cate.CateFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source, using the quoted
        // description in the message, so every listed id must exist in the layout.
        view = finder.findRequiredView(source, R.id.gvCateItem, "field 'gvCateItem'");
        target.gvCateItem = finder.castView(view, R.id.gvCateItem, "field 'gvCateItem'");
        view = finder.findRequiredView(source, R.id.lvCate, "field 'lvCate'");
        target.lvCate = finder.castView(view, R.id.lvCate, "field 'lvCate'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        // One lookup serves both the field and the click binding, which is why the description
        // names both.
        view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = finder.castView(view, R.id.llSearch, "field 'llSearch'");
        // The debouncing listener drops rapid repeat taps, so one burst of taps opens the search
        // screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.gvBrand, "field 'gvBrand'");
        target.gvBrand = finder.castView(view, R.id.gvBrand, "field 'gvBrand'");
        view = finder.findRequiredView(source, R.id.srl_list, "field 'srlList'");
        target.srlList = finder.castView(view, R.id.srl_list, "field 'srlList'");
        view = finder.findRequiredView(source, R.id.llBrand, "field 'llBrand'");
        target.llBrand = finder.castView(view, R.id.llBrand, "field 'llBrand'");
        view = finder.findRequiredView(source, R.id.llCate, "field 'llCate'");
        target.llCate = finder.castView(view, R.id.llCate, "field 'llCate'");
    }

    /**
     * Run from ButterKnife.reset in onDestroyView; every field set in inject is cleared here.
     */
    @Override public void reset(T target) {
        target.gvCateItem = null;
        target.lvCate = null;
        target.banner = null;
        target.llSearch = null;
        target.gvBrand = null;
        target.srlList = null;
        target.llBrand = null;
        target.llCate = null;
    }
}

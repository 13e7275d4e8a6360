/*
 * Binds five views from the favourites layout into the fragment's fields, and clears those fields
 * again. inject looks up each id with findRequiredView and then casts the view to the field's
 * type, so each field ends up holding its own view type. reset nulls the same five fields.
 */
package com.fendarix.app.app.fragment.favs;

import android.view.View;

import butterknife.ButterKnife;

import com.fendarix.app.R;

public class FavsListFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.favs.FavsListFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair finds the view and then casts it. The quoted string only labels the field in
        // the error raised when that id is missing from the layout.
        view = finder.findRequiredView(source, R.id.lvFavs, "field 'lvFavs'");
        target.lvFavs = finder.castView(view, R.id.lvFavs, "field 'lvFavs'");
        view = finder.findRequiredView(source, R.id.srl_list, "field 'srlList'");
        target.srlList = finder.castView(view, R.id.srl_list, "field 'srlList'");
        view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
        target.llEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
        view = finder.findRequiredView(source, R.id.srl_empty, "field 'srlEmpty'");
        target.srlEmpty = finder.castView(view, R.id.srl_empty, "field 'srlEmpty'");
    }

    @Override public void reset(T target) {
        // reset must cover every field that inject sets, so that no view reference is left behind.
        target.lvFavs = null;
        target.srlList = null;
        target.llEmptyText = null;
        target.llEmpty = null;
        target.srlEmpty = null;
    }
}

/*
 * Binds the evaluation list fragment's list, its two refresh layouts and the empty-state views
 * from the layout into its fields. reset nulls them again. Every lookup is required, so the layout
 * must contain all five ids, or inject fails with the quoted field description.
 */
package com.fendarix.app.app.fragment.item;

import android.view.View;

import butterknife.ButterKnife;

import com.fendarix.app.R;

public class ItemEvaluateListFragment$$ViewInjector<T extends ItemEvaluateListFragment> implements ButterKnife.Injector<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
        target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
        view = finder.findRequiredView(source, R.id.srl_list, "field 'srlList'");
        target.srlList = finder.castView(view, R.id.srl_list, "field 'srlList'");
        view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
        target.llEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
        view = finder.findRequiredView(source, R.id.srl_empty, "field 'srlEmpty'");
        target.srlEmpty = finder.castView(view, R.id.srl_empty, "field 'srlEmpty'");
    }

    @Override
    public void reset(T target) {
        // Called through ButterKnife.reset from onDestroyView. These fields are null afterwards
        // until the next inject.
        target.lvList = null;
        target.srlList = null;
        target.llEmptyText = null;
        target.llEmpty = null;
        target.srlEmpty = null;
    }
}

/*
 * Binds the five views that HistoryListFragment marks with @InjectView to its fields, and clears
 * them again. inject runs after the fragment inflates its layout, and reset runs when that view is
 * destroyed.
 */
package com.fendarix.app.app.fragment.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendarix.app.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class HistoryListFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.history.HistoryListFragment> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up by ID in source, and because the lookup is required, a missing ID fails
   * here rather than leaving a null field. castView casts the view to the field's type, and the
   * quoted string names the field in any error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvFavs, "field 'lvFavs'");
    target.lvFavs = (ListView) finder.castView(view, R.id.lvFavs, "field 'lvFavs'");
    view = finder.findRequiredView(source, R.id.srl_list, "field 'srlList'");
    target.srlList = (SmartRefreshLayout) finder.castView(view, R.id.srl_list, "field 'srlList'");
    view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
    target.llEmptyText = (TextView) finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.srl_empty, "field 'srlEmpty'");
    target.srlEmpty = (SmartRefreshLayout) finder.castView(view, R.id.srl_empty, "field 'srlEmpty'");
  }

  /**
   * Nulls all five fields so the fragment stops referencing views from a destroyed layout;
   * ButterKnife.reset in onDestroyView reaches this method.
   */
  @Override public void reset(T target) {
    target.lvFavs = null;
    target.srlList = null;
    target.llEmptyText = null;
    target.llEmpty = null;
    target.srlEmpty = null;
  }
}

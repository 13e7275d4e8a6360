/*
 * Binds the order overview's tab strip and view pager into the fragment's fields, and reset sets
 * both back to null.
 */
package com.fendarix.app.app.fragment.order;

import android.view.View;

import butterknife.ButterKnife;

import com.fendarix.app.R;

public class OrderTotalFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.order.OrderTotalFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_product, "field 'tabProduct'");
    target.tabProduct = finder.castView(view, R.id.tab_product, "field 'tabProduct'");
    view = finder.findRequiredView(source, R.id.vp_product, "field 'vpProduct'");
    target.vpProduct = finder.castView(view, R.id.vp_product, "field 'vpProduct'");
  }

  /**
   * Runs through ButterKnife.reset, which OrderTotalFragment calls in both onDestroyView and
   * onDestroy.
   */
  @Override public void reset(T target) {
    target.tabProduct = null;
    target.vpProduct = null;
  }
}

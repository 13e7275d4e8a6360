/*
 * Binds the tab strip and pager of a QuanTotalFragment by looking each id up in the source and
 * casting it, so a missing or wrongly typed view fails at bind time.
 */
package com.fendarix.app.app.fragment.my.quan;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.fendarix.app.R;

public class QuanTotalFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.my.quan.QuanTotalFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_product, "field 'tabProduct'");
    target.tabProduct = (TabLayout) finder.castView(view, R.id.tab_product, "field 'tabProduct'");
    view = finder.findRequiredView(source, R.id.vp_product, "field 'vpProduct'");
    target.vpProduct = (ViewPager) finder.castView(view, R.id.vp_product, "field 'vpProduct'");
  }

  /**
   * Nulls both fields, which the fragment's list callback checks before it builds any tabs.
   */
  @Override public void reset(T target) {
    target.tabProduct = null;
    target.vpProduct = null;
  }
}

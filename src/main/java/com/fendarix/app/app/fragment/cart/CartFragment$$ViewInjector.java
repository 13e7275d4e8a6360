/*
 * Binds CartFragment's view fields from its inflated layout by resource id and attaches click
 * handlers, for the ButterKnife runtime to call. inject looks up seventeen views, casts each into
 * the matching field, and wires six of them to fragment methods through debounced listeners. reset
 * nulls every field that inject set. CartFragment calls inject in onCreateView before touching any
 * field, and calls reset in onDestroyView.
 */
package com.fendarix.app.app.fragment.cart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendarix.app.R;
import com.fendarix.app.tframework.view.MyGridView;
import com.fendarix.app.tframework.view.MyListView2;

/**
 * Looked up by ButterKnife when CartFragment calls ButterKnife.inject or ButterKnife.reset; the
 * type bound ties it to CartFragment and its subclasses.
 */
public class CartFragment$$ViewInjector<T extends CartFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the inflated root view that the fragment passes in. Each quoted description is only
   * used in the error that findRequiredView raises when an id is absent from the layout, so a
   * layout without any of these ids fails here instead of leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvCart, "field 'lvCart'");
    target.lvCart = finder.castView(view, R.id.lvCart, "field 'lvCart'");
    view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    target.topMenuTextTitle = finder.castView(view, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
    target.llEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.srl_empty, "field 'srlEmpty'");
    target.srlEmpty = finder.castView(view, R.id.srl_empty, "field 'srlEmpty'");
    // One lookup serves both the field and the click binding, so the description names both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debounced listener swallows a repeat click that arrives before it re-arms, so a quick
    // double tap on the back button finishes the activity once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickBack();
        }
      });
    // ll_un_choose and ll_choose share one handler; onViewClicked(View) tells them apart by the id
    // of the clicked view p0.
    view = finder.findRequiredView(source, R.id.ll_un_choose, "field 'llUnChoose' and method 'onViewClicked'");
    target.llUnChoose = finder.castView(view, R.id.ll_un_choose, "field 'llUnChoose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onViewClicked'");
    target.llChoose = finder.castView(view, R.id.ll_choose, "field 'llChoose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_total_nums, "field 'tvTotalNums'");
    target.tvTotalNums = finder.castView(view, R.id.tv_total_nums, "field 'tvTotalNums'");
    view = finder.findRequiredView(source, R.id.rl_account, "field 'rlAccount' and method 'clickCaculate'");
    target.rlAccount = finder.castView(view, R.id.rl_account, "field 'rlAccount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickCaculate();
        }
      });
    view = finder.findRequiredView(source, R.id.srl_list, "field 'srlList'");
    target.srlList = finder.castView(view, R.id.srl_list, "field 'srlList'");
    view = finder.findRequiredView(source, R.id.gvOtherBuy, "field 'gvOtherBuy'");
    target.gvOtherBuy = finder.castView(view, R.id.gvOtherBuy, "field 'gvOtherBuy'");
    view = finder.findRequiredView(source, R.id.gvGuessLike, "field 'gvGuessLike'");
    target.gvGuessLike = finder.castView(view, R.id.gvGuessLike, "field 'gvGuessLike'");
    // toprightbtn is bound to the no-argument onViewClicked overload, which toggles edit mode, not
    // the id-switching overload used by the choose views.
    view = finder.findRequiredView(source, R.id.toprightbtn, "field 'toprightbtn' and method 'onViewClicked'");
    target.toprightbtn = finder.castView(view, R.id.toprightbtn, "field 'toprightbtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.rlShowTotal, "field 'rlShowTotal'");
    target.rlShowTotal = finder.castView(view, R.id.rlShowTotal, "field 'rlShowTotal'");
    // Clicking the delete area routes to clickDeleteChecked, which deletes every checked row.
    view = finder.findRequiredView(source, R.id.rlDeleteChecked, "field 'rlDeleteChecked' and method 'clickDeleteChecked'");
    target.rlDeleteChecked = finder.castView(view, R.id.rlDeleteChecked, "field 'rlDeleteChecked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickDeleteChecked();
        }
      });
  }

  /**
   * Called through ButterKnife.reset from onDestroyView so the fragment stops referencing the
   * destroyed view tree; the click listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.lvCart = null;
    target.topMenuTextTitle = null;
    target.llEmptyText = null;
    target.llEmpty = null;
    target.srlEmpty = null;
    target.ivBack = null;
    target.llUnChoose = null;
    target.llChoose = null;
    target.tvTotalPrice = null;
    target.tvTotalNums = null;
    target.rlAccount = null;
    target.srlList = null;
    target.gvOtherBuy = null;
    target.gvGuessLike = null;
    target.toprightbtn = null;
    target.rlShowTotal = null;
    target.rlDeleteChecked = null;
  }
}

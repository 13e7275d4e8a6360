/*
 * Binds the search fragment's view fields to views found under the inflated layout root and
 * attaches click listeners that forward to the fragment's handler methods. inject runs once per
 * created view hierarchy, and reset undoes the field half of that work. Each lookup goes through
 * findRequiredView, and the description string is used only to say which field or method needed
 * the missing id. Listeners are DebouncingOnClickListener instances, which drop rapid repeat taps,
 * so a double tap does not open two screens.
 */
package com.fendarix.app.app.fragment.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class SearchFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.search.SearchFragment> implements ButterKnife.Injector<T> {
  /**
   * Each required view is assigned to its field before any listener is set on it. The same local
   * view variable is then reused for the next id, so the anonymous listeners capture only the
   * final target, not the view.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    target.topMenuTextTitle = finder.castView(view, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Passes the clicked view through, because onViewClicked(View) decides what to do by switching
    // on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toprightbtn, "field 'toprightbtn' and method 'onViewClicked'");
    target.toprightbtn = finder.castView(view, R.id.toprightbtn, "field 'toprightbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_detail_top_layout, "field 'productDetailTopLayout'");
    target.productDetailTopLayout = finder.castView(view, R.id.product_detail_top_layout, "field 'productDetailTopLayout'");
    view = finder.findRequiredView(source, R.id.rlRoot, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.rlRoot, "field 'rlRoot'");
    view = finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.ivSearch, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.etKeyWord, "field 'etKeyWord'");
    target.etKeyWord = finder.castView(view, R.id.etKeyWord, "field 'etKeyWord'");
    view = finder.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = finder.castView(view, R.id.ivDel, "field 'ivDel'");
    // ivDel is routed to the no-argument onViewClicked overload, which only clears the keyword. It
    // never reaches the id switch in the other overload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.viewSplite, "field 'viewSplite'");
    // The field type is plain View, so no cast is needed here.
    target.viewSplite = view;
    view = finder.findRequiredView(source, R.id.ftl_select_ll, "field 'ftl_select_ll'");
    target.ftl_select_ll = finder.castView(view, R.id.ftl_select_ll, "field 'ftl_select_ll'");
    view = finder.findRequiredView(source, R.id.ftl_hot_keywords, "field 'ftlHotKeywords'");
    target.ftlHotKeywords = finder.castView(view, R.id.ftl_hot_keywords, "field 'ftlHotKeywords'");
    // llSearch and ivDeleteHistory are looked up only to attach listeners. No field keeps them,
    // which is why reset has nothing to clear for these two ids.
    view = finder.findRequiredView(source, R.id.llSearch, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivDeleteHistory, "method 'clickDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickDelete();
      }
    });
  }

  /**
   * Nulls each of the twelve fields that inject assigned, so the fragment keeps no references to a
   * destroyed view hierarchy. The click listeners are left on the views themselves.
   */
  @Override public void reset(T target) {
    target.topMenuTextTitle = null;
    target.ivBack = null;
    target.toprightbtn = null;
    target.productDetailTopLayout = null;
    target.rlRoot = null;
    target.ivSearch = null;
    target.etKeyWord = null;
    target.ivDel = null;
    target.tvSearch = null;
    target.viewSplite = null;
    target.ftl_select_ll = null;
    target.ftlHotKeywords = null;
  }
}

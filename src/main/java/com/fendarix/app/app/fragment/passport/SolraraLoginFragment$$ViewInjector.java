/*
 * Binds the login fragment's views from a layout source to its fields and attaches click handlers,
 * then clears those fields again. inject looks up each id through the Finder, casts the view to
 * the field's type and, for clickable views, installs a DebouncingOnClickListener that forwards to
 * a handler on the fragment. The fragment calls ButterKnife.inject in onCreateView, which reaches
 * inject, and ButterKnife.reset in onDestroyView, which reaches reset. Both methods cover the same
 * eighteen fields, so a view added to one must be added to the other.
 */
package com.fendarix.app.app.fragment.passport;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class SolraraLoginFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.passport.SolraraLoginFragment> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup fails when the id is missing from source, so the layout must contain all
   * eighteen ids. The field is assigned before its listener, so the field is already set when a
   * handler runs.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only describes the binding for error messages when the view is missing or
    // has the wrong type; it is not looked up anywhere.
    view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    target.topMenuTextTitle = finder.castView(view, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, which keeps a
    // double tap on back from running its handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The back button goes to the no-argument onViewClicked, which is a different overload
          // from the one that toprightbtn and llLogin use.
          target.onViewClicked();
        }
      });
    // toprightbtn and llLogin share onViewClicked(View), and the clicked view is passed on so the
    // handler can switch on its id.
    view = finder.findRequiredView(source, R.id.toprightbtn, "field 'toprightbtn' and method 'onViewClicked'");
    target.toprightbtn = finder.castView(view, R.id.toprightbtn, "field 'toprightbtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llLogin, "field 'llLogin' and method 'onViewClicked'");
    target.llLogin = finder.castView(view, R.id.llLogin, "field 'llLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.product_detail_top_layout, "field 'productDetailTopLayout'");
    target.productDetailTopLayout = finder.castView(view, R.id.product_detail_top_layout, "field 'productDetailTopLayout'");
    view = finder.findRequiredView(source, R.id.rlRoot, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.rlRoot, "field 'rlRoot'");
    // tvLoginText toggles between SMS-code and password login through changeLoginMethod.
    view = finder.findRequiredView(source, R.id.tvLoginText, "field 'tvLoginText' and method 'changeLoginMethod'");
    target.tvLoginText = finder.castView(view, R.id.tvLoginText, "field 'tvLoginText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changeLoginMethod();
        }
      });
    view = finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.etMobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    // llGetCode and llShowPwd share click(View), which branches on the view id, so the view passed
    // in decides which action runs.
    view = finder.findRequiredView(source, R.id.llGetCode, "field 'llGetCode' and method 'click'");
    target.llGetCode = finder.castView(view, R.id.llGetCode, "field 'llGetCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlCode, "field 'rlCode'");
    target.rlCode = finder.castView(view, R.id.rlCode, "field 'rlCode'");
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.llShowPwd, "field 'llShowPwd' and method 'click'");
    target.llShowPwd = finder.castView(view, R.id.llShowPwd, "field 'llShowPwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlPwd, "field 'rlPwd'");
    target.rlPwd = finder.castView(view, R.id.rlPwd, "field 'rlPwd'");
    // ivPwd has no listener; its icon is swapped by the llShowPwd branch of click.
    view = finder.findRequiredView(source, R.id.ivPwd, "field 'ivPwd'");
    target.ivPwd = finder.castView(view, R.id.ivPwd, "field 'ivPwd'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
    view = finder.findRequiredView(source, R.id.tvForgetPwd, "field 'tvForgetPwd' and method 'clickForgetPwd'");
    target.tvForgetPwd = finder.castView(view, R.id.tvForgetPwd, "field 'tvForgetPwd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickForgetPwd();
        }
      });
    view = finder.findRequiredView(source, R.id.llForgetPwd, "field 'llForgetPwd'");
    target.llForgetPwd = finder.castView(view, R.id.llForgetPwd, "field 'llForgetPwd'");
  }

  /**
   * Nulls every bound field so the fragment keeps no views after its view is destroyed; any later
   * access to these fields would throw a NullPointerException.
   */
  @Override public void reset(T target) {
    target.topMenuTextTitle = null;
    target.ivBack = null;
    target.toprightbtn = null;
    target.llLogin = null;
    target.productDetailTopLayout = null;
    target.rlRoot = null;
    target.tvLoginText = null;
    target.etMobile = null;
    target.etCode = null;
    target.llGetCode = null;
    target.rlCode = null;
    target.etPwd = null;
    target.llShowPwd = null;
    target.rlPwd = null;
    target.ivPwd = null;
    target.tv_get_code = null;
    target.tvForgetPwd = null;
    target.llForgetPwd = null;
  }
}

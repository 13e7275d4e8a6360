/*
 * Binds WebviewFragment's title bar, back button, title text and web view from the inflated
 * layout, and clears them again on reset. Each lookup is required, so a layout missing any of the
 * four ids fails at inject time. The back button view is both stored in ivBack and wired to
 * onViewClicked.
 */
package com.fendarix.app.app.fragment.web;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class WebviewFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.web.WebviewFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_detail_top_layout, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.product_detail_top_layout, "field 'rlTop'");
    // One lookup serves both the field and the click listener, so the description names both for
    // the error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    target.topMenuTextTitle = finder.castView(view, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
  }

  /**
   * Nulls all four fields so the fragment stops holding views once ButterKnife.reset runs in
   * onDestroyView.
   */
  @Override public void reset(T target) {
    target.rlTop = null;
    target.ivBack = null;
    target.topMenuTextTitle = null;
    target.mWebView = null;
  }
}

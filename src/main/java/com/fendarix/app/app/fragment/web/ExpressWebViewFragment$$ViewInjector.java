/*
 * Binds six view fields of the express-tracking fragment by id and routes taps on the back view to
 * onViewClicked; reset clears the fields again. Every lookup is required, so a layout missing any
 * of these ids makes inject fail.
 */
package com.fendarix.app.app.fragment.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class ExpressWebViewFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.web.ExpressWebViewFragment> implements ButterKnife.Injector<T> {
  /**
   * target is final because the anonymous click listener below captures it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description mentions both the field and the method, since this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    target.topMenuTextTitle = finder.castView(view, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    view = finder.findRequiredView(source, R.id.tv_yun_order, "field 'tvYunOrder'");
    target.tvYunOrder = finder.castView(view, R.id.tv_yun_order, "field 'tvYunOrder'");
    view = finder.findRequiredView(source, R.id.tv_yun_name, "field 'tvYunName'");
    target.tvYunName = finder.castView(view, R.id.tv_yun_name, "field 'tvYunName'");
    view = finder.findRequiredView(source, R.id.tv_yun_tel, "field 'tvYunTel'");
    target.tvYunTel = finder.castView(view, R.id.tv_yun_tel, "field 'tvYunTel'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
  }

  /**
   * Only the fields are nulled; the click listener set in inject stays on the view.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.topMenuTextTitle = null;
    target.tvYunOrder = null;
    target.tvYunName = null;
    target.tvYunTel = null;
    target.mWebView = null;
  }
}

/*
 * ButterKnife view binder for BrandInfoFragment: inject looks up wvDetail and sv_content in the
 * source view and assigns them to mWebView and svContent, and reset nulls both fields again.
 */
package com.fendarix.app.app.fragment.brand;

import android.view.View;

import butterknife.ButterKnife;

import com.fendarix.app.R;
import com.fendarix.app.tframework.view.MyScrollView2;
import com.fendarix.app.tframework.view.NoScrollerWebView;

public class BrandInfoFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.brand.BrandInfoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.wvDetail, "field 'mWebView'");
    target.mWebView = (NoScrollerWebView) finder.castView(view, R.id.wvDetail, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
    target.svContent = (MyScrollView2) finder.castView(view, R.id.sv_content, "field 'svContent'");
  }

  @Override public void reset(T target) {
    target.mWebView = null;
    target.svContent = null;
  }
}

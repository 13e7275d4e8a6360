/*
 * Binds four views of a ForgetPwdFragment layout to its fields and sends clicks on the get-code
 * text and the next row to the fragment's onViewClicked. inject must run once the layout exists,
 * and reset clears the same four fields when that view is torn down. Each lookup is required, so a
 * missing id fails inside inject with the quoted field description in its message.
 */
package com.fendarix.app.app.fragment.passport;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

// Generated code from Butter Knife. Do not modify!
public class ForgetPwdFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.passport.ForgetPwdFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etMobile, "field 'et_user_tel'");
    target.et_user_tel = finder.castView(view, R.id.etMobile, "field 'et_user_tel'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClicked'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
    // The debouncing listener drops repeated taps that arrive before a handled click settles, so
    // one quick double tap does not start two requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    // Shares onViewClicked with tv_get_code, and the handler tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.llNext, "field 'llNext' and method 'onViewClicked'");
    target.llNext = finder.castView(view, R.id.llNext, "field 'llNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields set in inject, and the click listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.et_user_tel = null;
    target.tv_get_code = null;
    target.etCode = null;
    target.llNext = null;
  }
}

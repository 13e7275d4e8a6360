/*
 * Binds the views of a NewLoginFragment to its fields and routes their clicks back into it. inject
 * looks up each required view in the given source, casts it into the matching target field, and,
 * for the four clickable ones, attaches a debouncing listener. The two layouts call onViewClicked
 * and the two icons call clickLogin. reset clears the same five fields once the view is gone.
 */
package com.fendarix.app.app.fragment.passport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class NewLoginFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.passport.NewLoginFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so the layout must
    // contain every one of these five ids.
    view = finder.findRequiredView(source, R.id.llLogin, "field 'llLogin' and method 'onViewClicked'");
    target.llLogin = finder.castView(view, R.id.llLogin, "field 'llLogin'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not open
    // two screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llRegister, "field 'llRegister' and method 'onViewClicked'");
    target.llRegister = finder.castView(view, R.id.llRegister, "field 'llRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // ivAd is only stored; it gets no listener.
    view = finder.findRequiredView(source, R.id.ivAd, "field 'ivAd'");
    target.ivAd = finder.castView(view, R.id.ivAd, "field 'ivAd'");
    view = finder.findRequiredView(source, R.id.ivWechatLogin, "field 'ivWechatLogin' and method 'clickLogin'");
    target.ivWechatLogin = finder.castView(view, R.id.ivWechatLogin, "field 'ivWechatLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickLogin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivQQLogin, "field 'ivQQLogin' and method 'clickLogin'");
    target.ivQQLogin = finder.castView(view, R.id.ivQQLogin, "field 'ivQQLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickLogin(p0);
        }
      });
  }

  /**
   * Only the field references are nulled; the listeners stay on the views, which are discarded
   * with the view hierarchy.
   */
  @Override public void reset(T target) {
    target.llLogin = null;
    target.llRegister = null;
    target.ivAd = null;
    target.ivWechatLogin = null;
    target.ivQQLogin = null;
  }
}

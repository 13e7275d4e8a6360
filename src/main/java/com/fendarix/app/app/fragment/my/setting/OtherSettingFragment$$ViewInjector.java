/*
 * Binds OtherSettingFragment's settings list and log-out view, and routes a tap on the log-out
 * view to clickLogout. reset nulls both fields but leaves the click listener on the view.
 */
package com.fendarix.app.app.fragment.my.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class OtherSettingFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.my.setting.OtherSettingFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvSetting, "field 'lvSetting'");
    target.lvSetting = finder.castView(view, R.id.lvSetting, "field 'lvSetting'");
    // One lookup serves both the field and the click method, and the view is required: injection
    // fails if the layout lacks it.
    view = finder.findRequiredView(source, R.id.tvLogout, "field 'tvLogout' and method 'clickLogout'");
    target.tvLogout = finder.castView(view, R.id.tvLogout, "field 'tvLogout'");
    // DebouncingOnClickListener ignores a tap that comes before the previous one's re-enable has
    // run on the main thread, so a quick double tap reaches clickLogout once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.clickLogout();
        }
      });
  }

  @Override public void reset(T target) {
    target.lvSetting = null;
    target.tvLogout = null;
  }
}

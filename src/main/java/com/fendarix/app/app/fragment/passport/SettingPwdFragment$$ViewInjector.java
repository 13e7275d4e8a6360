/*
 * Binds the two password fields of a SettingPwdFragment and makes a click on llNext call onNext
 * through a debouncing listener. llNext is never stored in a field, so reset nulls only the two
 * EditText references.
 */
package com.fendarix.app.app.fragment.passport;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class SettingPwdFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.passport.SettingPwdFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etNewPassword, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.etNewPassword, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.etRepeatPassword, "field 'etRepeatPassword'");
    target.etRepeatPassword = finder.castView(view, R.id.etRepeatPassword, "field 'etRepeatPassword'");
    // findRequiredView throws if llNext is absent, even though no field is assigned from it.
    view = finder.findRequiredView(source, R.id.llNext, "method 'onNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The debouncing listener suppresses rapid repeated clicks, so a double tap sends only
          // one reset request.
          target.onNext();
        }
      });
  }

  @Override public void reset(T target) {
    target.etNewPassword = null;
    target.etRepeatPassword = null;
  }
}

/*
 * Binds etName, cancel and submit for UserEditDialog and sends clicks on both buttons to the
 * dialog's onClick. Each click goes through DebouncingOnClickListener, which ignores a click that
 * comes right after one it has already handled, so a quick double tap calls onClick only once.
 * reset nulls the three fields.
 */
package com.fendarix.app.app.fragment.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class UserEditDialog$$ViewInjector<T extends com.fendarix.app.app.fragment.my.UserEditDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // The same view is used for the listener, so the click handler is attached to the cancel
    // button itself.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * Clears only the field references; the views keep their listeners.
   */
  @Override public void reset(T target) {
    target.etName = null;
    target.cancel = null;
    target.submit = null;
  }
}

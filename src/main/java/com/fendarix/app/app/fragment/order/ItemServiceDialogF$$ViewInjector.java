/*
 * Binds ItemServiceDialogF's image view and routes taps on the close view to onViewClicked. The
 * close view gets no field, so reset only clears ivService.
 */
package com.fendarix.app.app.fragment.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class ItemServiceDialogF$$ViewInjector<T extends com.fendarix.app.app.fragment.order.ItemServiceDialogF> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivService, "field 'ivService'");
    target.ivService = finder.castView(view, R.id.ivService, "field 'ivService'");
    // Looked up only to attach the click handler; the view is required, so injection fails if the
    // layout lacks tvClose.
    view = finder.findRequiredView(source, R.id.tvClose, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked();
        }
      });
  }

  @Override public void reset(T target) {
    target.ivService = null;
  }
}

/*
 * Binds the order-evaluation screen's four views from the inflated layout into the fragment's
 * fields. It also routes taps on the submit row to onViewClicked, and reset clears the fields
 * again.
 */
package com.fendarix.app.app.fragment.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class OrderEvaluateFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.order.OrderEvaluateFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string when the id is missing from the layout,
    // so each of these ids must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.tvOrderEvaluate, "field 'tvOrderEvaluate'");
    target.tvOrderEvaluate = finder.castView(view, R.id.tvOrderEvaluate, "field 'tvOrderEvaluate'");
    view = finder.findRequiredView(source, R.id.sbCreadite, "field 'sbCreadite'");
    target.sbCreadite = finder.castView(view, R.id.sbCreadite, "field 'sbCreadite'");
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.llSubmit, "field 'llSubmit' and method 'onViewClicked'");
    target.llSubmit = finder.castView(view, R.id.llSubmit, "field 'llSubmit'");
    // DebouncingOnClickListener drops a repeat tap that arrives before its debounce resets, which
    // limits double submissions of the evaluation.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Called through ButterKnife.reset in the fragment's onDestroyView, so the fragment stops
   * referencing views of a destroyed hierarchy.
   */
  @Override public void reset(T target) {
    target.tvOrderEvaluate = null;
    target.sbCreadite = null;
    target.etRemark = null;
    target.llSubmit = null;
  }
}

/*
 * Binds the three TextViews of SystemMsgDetailFragment to their layout ids and clears them again.
 * inject runs from ButterKnife.inject in onCreateView, and reset runs from ButterKnife.reset in
 * onDestroyView.
 */
package com.fendarix.app.app.fragment.message;

import android.view.View;

import butterknife.ButterKnife;

import com.fendarix.app.R;

public class SystemMsgDetailFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.message.SystemMsgDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must hold all three views.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvInfo, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tvInfo, "field 'tvInfo'");
  }

  @Override public void reset(T target) {
    // Leaves tvTitle null, which is what initUI checks before binding a late response.
    target.tvTitle = null;
    target.tvTime = null;
    target.tvInfo = null;
  }
}

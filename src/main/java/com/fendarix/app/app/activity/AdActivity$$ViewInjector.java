/*
 * Binds AdActivity's three views by id into its fields and routes clicks on the skip container to
 * onViewClicked; reset clears those fields again.
 */
package com.fendarix.app.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class AdActivity$$ViewInjector<T extends AdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_jump, "field 'tvJump'");
    target.tvJump = finder.castView(view, R.id.tv_jump, "field 'tvJump'");
    // findRequiredView throws instead of returning null when the id is absent, so after inject
    // each field is set; this same view also gets a debounced click listener, which guards against
    // rapid repeated taps.
    view = finder.findRequiredView(source, R.id.rl_jump, "field 'rlJump' and method 'onViewClicked'");
    target.rlJump = finder.castView(view, R.id.rl_jump, "field 'rlJump'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_ad_image, "field 'ivAdImage'");
    target.ivAdImage = finder.castView(view, R.id.iv_ad_image, "field 'ivAdImage'");
  }

  /**
   * Nulls every injected field so the activity stops holding the views once the binding is reset.
   */
  @Override public void reset(T target) {
    target.tvJump = null;
    target.rlJump = null;
    target.ivAdImage = null;
  }
}

/*
 * Binds PopActivity's optional views for ButterKnife: a lookup that finds nothing leaves the field
 * null and attaches no listener. Two click targets forward to the activity through debouncing
 * listeners, which drop rapid repeat clicks. reset clears the three fields but does not detach the
 * listeners.
 */
package com.fendarix.app.tframework.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class PopActivity$$ViewInjector<T extends PopActivity> implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findOptionalView(source, R.id.top_menu_text_title, null);
		target.mTitle = finder.castView(view, R.id.top_menu_text_title, "field 'mTitle'");
		view = finder.findOptionalView(source, R.id.toprightbtn, null);
		target.mTopRightButton = finder.castView(view, R.id.toprightbtn, "field 'mTopRightButton'");
		// view still holds the top-right button here, so the click listener goes on the same view
		// that was just cast into mTopRightButton.
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clickedView) {
					target.onTopRightClick(clickedView);
				}
			});
		}
		view = finder.findOptionalView(source, R.id.product_detail_top_layout, null);
		target.mProductDetailTopLayout = finder.castView(view, R.id.product_detail_top_layout, "field 'mProductDetailTopLayout'");
		// The back icon has no field; it is looked up only to attach the onBack listener.
		view = finder.findOptionalView(source, R.id.iv_back, null);
		if (view != null) {
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clickedView) {
					target.onBack();
				}
			});
		}
	}
	@Override public void reset(T target) {
		target.mTitle = null;
		target.mTopRightButton = null;
		target.mProductDetailTopLayout = null;
	}
}

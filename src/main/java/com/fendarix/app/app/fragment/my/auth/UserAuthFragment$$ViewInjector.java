/*
 * Binds the views of an inflated UserAuthFragment layout to the fragment's fields, and clears them
 * again. inject looks up each id through the finder and casts it to the field's type. It also
 * sends clicks on the llAddAuth row to onViewClicked. reset nulls the same six fields, so the
 * fragment holds no references to views that have been destroyed.
 */
package com.fendarix.app.app.fragment.my.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class UserAuthFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.my.auth.UserAuthFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is missing from source,
        // so the layout must contain every id bound here.
        target.tvUserInfo = finder.castView((View) finder.findRequiredView(source, R.id.tvUserInfo, "field 'tvUserInfo'"), R.id.tvUserInfo, "field 'tvUserInfo'");
        target.tvAuthStatus = finder.castView((View) finder.findRequiredView(source, R.id.tvAuthStatus, "field 'tvAuthStatus'"), R.id.tvAuthStatus, "field 'tvAuthStatus'");
        target.ivCardZheng = finder.castView((View) finder.findRequiredView(source, R.id.ivCardZheng, "field 'ivCardZheng'"), R.id.ivCardZheng, "field 'ivCardZheng'");
        target.ivCardFang = finder.castView((View) finder.findRequiredView(source, R.id.ivCardFang, "field 'ivCardFang'"), R.id.ivCardFang, "field 'ivCardFang'");
        target.llAuthInfo = finder.castView((View) finder.findRequiredView(source, R.id.llAuthInfo, "field 'llAuthInfo'"), R.id.llAuthInfo, "field 'llAuthInfo'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.llAddAuth, "field 'llAddAuth' and method 'onViewClicked'");
        target.llAddAuth = finder.castView(view, R.id.llAddAuth, "field 'llAddAuth'");
        // DebouncingOnClickListener drops clicks that come in quick succession after the first, so
        // a double tap opens the add screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
           public void doClick(
            android.view.View p0
        ) {
            target.onViewClicked();
          }
        });
    }

    @Override
    public void reset(T target) {
        target.tvUserInfo = null;
        target.tvAuthStatus = null;
        target.ivCardZheng = null;
        target.ivCardFang = null;
        target.llAuthInfo = null;
        target.llAddAuth = null;
    }
}

/*
 * Binds the four views of the coin payment layout into CoinPayDialog's package-visible fields and
 * routes clicks to it: the close icon goes to onViewClicked() and the confirm row goes to
 * onViewClicked(View). findRequiredView throws when an id is missing from the inflated layout, and
 * reset nulls every bound field.
 */
package com.fendarix.app.app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class CoinPayDialog$$ViewInjector<T extends CoinPayDialog> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
        // After one click, clicks on any debounced listener are ignored until the main thread runs
        // again, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_yes, "field 'llYes' and method 'onViewClicked'");
        target.llYes = (LinearLayout) finder.castView(view, R.id.ll_yes, "field 'llYes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                // The View overload is used here because the confirm handler switches on the
                // clicked view's id.
                target.onViewClicked(view);
            }
        });
        target.tvUserCoin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_coin, "field 'tvUserCoin'"), R.id.tv_user_coin, "field 'tvUserCoin'");
        target.etRemarkInfo = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_remark_info, "field 'etRemarkInfo'"), R.id.et_remark_info, "field 'etRemarkInfo'");
    }

    public void reset(T target) {
        target.ivClose = null;
        target.llYes = null;
        target.tvUserCoin = null;
        target.etRemarkInfo = null;
    }
}

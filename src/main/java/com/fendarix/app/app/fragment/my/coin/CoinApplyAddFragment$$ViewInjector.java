/*
 * Connects the withdrawal form's views to CoinApplyAddFragment and clears them on reset. inject
 * binds four fields and two clicks: tvLookRecord calls clickLookRecord and llApply calls
 * onViewClicked. llApply is looked up only to attach its listener, so reset nulls four fields and
 * has nothing to clear for it.
 */
package com.fendarix.app.app.fragment.my.coin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class CoinApplyAddFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.my.coin.CoinApplyAddFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvCoin = finder.castView((View) finder.findRequiredView(source, R.id.tvCoin, "field 'tvCoin'"), R.id.tvCoin, "field 'tvCoin'");
        target.etPrice = finder.castView((View) finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'"), R.id.etPrice, "field 'etPrice'");
        target.etRemark = finder.castView((View) finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'"), R.id.etRemark, "field 'etRemark'");
        View view;
        // This one lookup both fills tvLookRecord and receives the listener, so the field and the
        // click target are the same view.
        view = (View) finder.findRequiredView(source, R.id.tvLookRecord, "field 'tvLookRecord' and method 'clickLookRecord'");
        target.tvLookRecord = finder.castView(view, R.id.tvLookRecord, "field 'tvLookRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
           public void doClick(
            android.view.View p0
        ) {
            target.clickLookRecord();
          }
        });
        view = (View) finder.findRequiredView(source, R.id.llApply, "method 'onViewClicked'");
        // Debouncing keeps a quick double tap from running validation twice and sending two
        // withdrawal requests.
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
        target.tvCoin = null;
        target.etPrice = null;
        target.etRemark = null;
        target.tvLookRecord = null;
    }
}

/*
 * Binds the views of a CoinListFragment layout to the fragment's fields and wires its two click
 * handlers, then clears those fields again on reset. The fragment calls ButterKnife.inject after
 * inflating and ButterKnife.reset in onDestroyView, and ButterKnife routes both calls here.
 */
package com.fendarix.app.app.fragment.my.coin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CoinListFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.my.coin.CoinListFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for the views that also need a click handler, so one lookup both fills the field
        // and gets the listener.
        View view;
        // findRequiredView fails with the quoted description if the layout lacks the id, and
        // castView fails if the view isn't the field's type, so ids and field types must change
        // together.
        target.tvCoin = finder.castView((View) finder.findRequiredView(source, com.fendarix.app.R.id.tvCoin, "field 'tvCoin'"), com.fendarix.app.R.id.tvCoin, "field 'tvCoin'");
        target.tvDongjieMoney = finder.castView((View) finder.findRequiredView(source, com.fendarix.app.R.id.tvDongjieMoney, "field 'tvDongjieMoney'"), com.fendarix.app.R.id.tvDongjieMoney, "field 'tvDongjieMoney'");
        view = (View) finder.findRequiredView(source, com.fendarix.app.R.id.llCoinChage, "field 'llCoinChage' and method 'onViewClicked'");
        target.llCoinChage = finder.castView(view, com.fendarix.app.R.id.llCoinChage, "field 'llCoinChage'");
        // The debouncing listener suppresses rapid repeat clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.lvCoin = finder.castView((View) finder.findRequiredView(source, com.fendarix.app.R.id.lvCoin, "field 'lvCoin'"), com.fendarix.app.R.id.lvCoin, "field 'lvCoin'");
        target.srlList = finder.castView((View) finder.findRequiredView(source, com.fendarix.app.R.id.srl_list, "field 'srlList'"), com.fendarix.app.R.id.srl_list, "field 'srlList'");
        // tvApply is bound only for its click and has no field, so reset has nothing to clear for
        // it.
        view = (View) finder.findRequiredView(source, com.fendarix.app.R.id.tvApply, "method 'clickApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickApply();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Nulling the fields lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        target.tvCoin = null;
        target.tvDongjieMoney = null;
        target.llCoinChage = null;
        target.lvCoin = null;
        target.srlList = null;
    }

}

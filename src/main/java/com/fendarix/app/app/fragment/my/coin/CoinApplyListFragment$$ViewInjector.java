/*
 * Binds CoinApplyListFragment's list, its two refresh layouts and the empty-state views from the
 * inflated layout, and nulls all five on reset. No click listeners are attached here. The fragment
 * sets its own refresh and load-more listeners after injection.
 */
package com.fendarix.app.app.fragment.my.coin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendarix.app.R;
import com.fendarix.app.tframework.view.MyListView2;

public class CoinApplyListFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.my.coin.CoinApplyListFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.lvCoinApply = finder.castView((View) finder.findRequiredView(source, R.id.lvCoinApply, "field 'lvCoinApply'"), R.id.lvCoinApply, "field 'lvCoinApply'");
        // Field names differ from the snake_case ids they come from (srl_list becomes srlList, and
        // so on). The quoted description names the field in the error raised when an id is
        // missing.
        target.srlList = finder.castView((View) finder.findRequiredView(source, R.id.srl_list, "field 'srlList'"), R.id.srl_list, "field 'srlList'");
        target.llEmptyText = finder.castView((View) finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'"), R.id.ll_empty_text, "field 'llEmptyText'");
        target.llEmpty = finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'");
        target.srlEmpty = finder.castView((View) finder.findRequiredView(source, R.id.srl_empty, "field 'srlEmpty'"), R.id.srl_empty, "field 'srlEmpty'");
    }

    @Override
    public void reset(T target) {
        target.lvCoinApply = null;
        target.srlList = null;
        target.llEmptyText = null;
        target.llEmpty = null;
        target.srlEmpty = null;
    }
}

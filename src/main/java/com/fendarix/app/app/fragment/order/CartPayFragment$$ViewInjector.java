/*
 * Binds ten views of the cart payment layout to fields of a CartPayFragment and hooks two of them
 * to its click handlers. inject runs when the fragment's view is created and reset clears the same
 * fields when it is torn down. Every lookup goes through findRequiredView, so a layout missing any
 * of these ids fails inside inject with the quoted field description instead of leaving a null
 * field behind.
 */
package com.fendarix.app.app.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;
import com.fendarix.app.tframework.view.MyListView2;

/**
 * Typed to any CartPayFragment subclass, so the fields it writes must stay non-private in
 * CartPayFragment.
 */
public class CartPayFragment$$ViewInjector<T extends CartPayFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair finds the view in source, then casts it to the field's declared type; the
        // quoted text only names the field in the error raised when the id or type does not match.
        view = finder.findRequiredView(source, R.id.tvOrderNo, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, R.id.tvOrderNo, "field 'tvOrderNo'");
        view = finder.findRequiredView(source, R.id.tvOrderPrice, "field 'tvOrderPrice'");
        target.tvOrderPrice = finder.castView(view, R.id.tvOrderPrice, "field 'tvOrderPrice'");
        view = finder.findRequiredView(source, R.id.tvRest, "field 'tvRest'");
        target.tvRest = finder.castView(view, R.id.tvRest, "field 'tvRest'");
        view = finder.findRequiredView(source, R.id.tvCoin, "field 'tvCoin'");
        target.tvCoin = finder.castView(view, R.id.tvCoin, "field 'tvCoin'");
        view = finder.findRequiredView(source, R.id.tvCoinUse, "field 'tvCoinUse'");
        target.tvCoinUse = finder.castView(view, R.id.tvCoinUse, "field 'tvCoinUse'");
        view = finder.findRequiredView(source, R.id.lvPayMethod, "field 'lvPayMethod'");
        target.lvPayMethod = finder.castView(view, R.id.lvPayMethod, "field 'lvPayMethod'");
        view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
        target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
        view = finder.findRequiredView(source, R.id.ll_total, "field 'llTotal'");
        target.llTotal = finder.castView(view, R.id.ll_total, "field 'llTotal'");
        // rlPay is both a field and a click target, so its lookup message names the field and the
        // method.
        view = finder.findRequiredView(source, R.id.rlPay, "field 'rlPay' and method 'onViewClicked'");
        target.rlPay = finder.castView(view, R.id.rlPay, "field 'rlPay'");
        // The debouncing listener drops a repeat tap that arrives before the first has been
        // handled, so a quick double tap does not normally send two pay requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.llCoinPay, "field 'llCoinPay' and method 'clickCoinPay'");
        target.llCoinPay = finder.castView(view, R.id.llCoinPay, "field 'llCoinPay'");
        // A tap on the coin row goes to clickCoinPay, which opens the coin dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.clickCoinPay();
            }
        });
    }

    /**
     * Nulls exactly the ten fields that inject assigned, so the fragment keeps no references to
     * views after its view is gone.
     */
    @Override public void reset(T target) {
        target.tvOrderNo = null;
        target.tvOrderPrice = null;
        target.tvRest = null;
        target.tvCoin = null;
        target.tvCoinUse = null;
        target.lvPayMethod = null;
        target.tvTotalPrice = null;
        target.llTotal = null;
        target.rlPay = null;
        target.llCoinPay = null;
    }
}

/*
 * Binds QrcodeTotalFragment's tab strip and pager by id into the target's fields, and reset nulls
 * both so the fragment holds no views once its view is gone.
 */
package com.fendarix.app.app.fragment.my.qrcode;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.fendarix.app.R;

public class QrcodeTotalFragment$$ViewInjector<T extends QrcodeTotalFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports the quoted field name in its error when the id is absent from
        // the inflated view.
        view = finder.findRequiredView(source, R.id.tab_product, "field 'tabProduct'");
        target.tabProduct = finder.castView(view, R.id.tab_product, "field 'tabProduct'");
        view = finder.findRequiredView(source, R.id.vp_product, "field 'vpProduct'");
        target.vpProduct = finder.castView(view, R.id.vp_product, "field 'vpProduct'");
    }

    @Override public void reset(T target) {
        target.tabProduct = null;
        target.vpProduct = null;
    }
}

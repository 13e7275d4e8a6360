/*
 * Binds the seven views of a QrcodeAccountFragment layout to its fields and hooks the refresh
 * row's click to onViewClicked; reset clears the fields afterwards. The fragment calls
 * ButterKnife.inject right after inflating and ButterKnife.reset in onDestroyView, and ButterKnife
 * routes both here.
 */
package com.fendarix.app.app.fragment.my.qrcode;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class QrcodeAccountFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.my.qrcode.QrcodeAccountFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted description if the id is missing from the inflated
        // layout, and the cast fails if the view's type doesn't match the field, so an id or view
        // type must be changed in layout and field together.
        target.ivHead = finder.castView((View) finder.findRequiredView(source, com.fendarix.app.R.id.ivHead, "field 'ivHead'"), com.fendarix.app.R.id.ivHead, "field 'ivHead'");
        target.tvUserName = finder.castView((View) finder.findRequiredView(source, com.fendarix.app.R.id.tvUserName, "field 'tvUserName'"), com.fendarix.app.R.id.tvUserName, "field 'tvUserName'");
        target.tvUserId = finder.castView((View) finder.findRequiredView(source, com.fendarix.app.R.id.tvUserId, "field 'tvUserId'"), com.fendarix.app.R.id.tvUserId, "field 'tvUserId'");
        target.ivQrCode = finder.castView((View) finder.findRequiredView(source, com.fendarix.app.R.id.ivQrCode, "field 'ivQrCode'"), com.fendarix.app.R.id.ivQrCode, "field 'ivQrCode'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, com.fendarix.app.R.id.tvTitle, "field 'tvTitle'"), com.fendarix.app.R.id.tvTitle, "field 'tvTitle'");
        target.tvSubTitle = finder.castView((View) finder.findRequiredView(source, com.fendarix.app.R.id.tvSubTitle, "field 'tvSubTitle'"), com.fendarix.app.R.id.tvSubTitle, "field 'tvSubTitle'");
        target.ivUserHead = finder.castView((View) finder.findRequiredView(source, com.fendarix.app.R.id.ivUserHead, "field 'ivUserHead'"), com.fendarix.app.R.id.ivUserHead, "field 'ivUserHead'");
        // llRefresh is bound only for its click, with no field, so reset leaves it and its
        // listener alone.
        view = (View) finder.findRequiredView(source, com.fendarix.app.R.id.llRefresh, "method 'onViewClicked'");
        // Debouncing suppresses rapid repeat taps, each of which would otherwise open a dialog and
        // send a request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Nulling the view fields after the view is destroyed keeps the fragment from holding the
        // old hierarchy.
        target.ivHead = null;
        target.tvUserName = null;
        target.tvUserId = null;
        target.ivQrCode = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.ivUserHead = null;
    }

}

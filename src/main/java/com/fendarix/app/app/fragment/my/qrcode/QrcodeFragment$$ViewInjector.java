/*
 * Binds the views of a QrcodeFragment layout to its fields, hooks the invite row's click to
 * onViewClicked, and clears the fields on reset. ButterKnife routes the fragment's inject and
 * reset calls here.
 */
package com.fendarix.app.app.fragment.my.qrcode;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class QrcodeFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.my.qrcode.QrcodeFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, com.fendarix.app.R.id.tvTitle, "field 'tvTitle'"), com.fendarix.app.R.id.tvTitle, "field 'tvTitle'");
        target.tvSubTitle = finder.castView((View) finder.findRequiredView(source, com.fendarix.app.R.id.tvSubTitle, "field 'tvSubTitle'"), com.fendarix.app.R.id.tvSubTitle, "field 'tvSubTitle'");
        // One lookup serves both the llInviteFriend field and its click listener; the debouncing
        // listener drops rapid repeat taps.
        view = (View) finder.findRequiredView(source, com.fendarix.app.R.id.llInviteFriend, "field 'llInviteFriend' and method 'onViewClicked'");
        target.llInviteFriend = finder.castView(view, com.fendarix.app.R.id.llInviteFriend, "field 'llInviteFriend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.ivQrCode = finder.castView((View) finder.findRequiredView(source, com.fendarix.app.R.id.ivQrCode, "field 'ivQrCode'"), com.fendarix.app.R.id.ivQrCode, "field 'ivQrCode'");
        // The field ivHead is bound to the ivUserHead id, matching the fragment's annotation, so
        // that id, not the field name, must exist in the layout.
        target.ivHead = finder.castView((View) finder.findRequiredView(source, com.fendarix.app.R.id.ivUserHead, "field 'ivHead'"), com.fendarix.app.R.id.ivUserHead, "field 'ivHead'");
    }

    @Override
    public void reset(T target) {
        // Clearing the fields releases the destroyed view hierarchy.
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.llInviteFriend = null;
        target.ivQrCode = null;
        target.ivHead = null;
    }

}

/*
 * Binds the single container view of the Flutter fragment's layout to myFlutterContainer on
 * inject, failing with the field's name if the id is missing, and nulls that field on reset.
 */
package com.fendarix.app.app.fragment.flutter;

import android.view.View;

import butterknife.ButterKnife;

import com.fendarix.app.R;

public class MyFlutterFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.flutter.MyFlutterFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_flutter_container, "field 'myFlutterContainer'");
        target.myFlutterContainer = finder.castView(view, R.id.my_flutter_container, "field 'myFlutterContainer'");
    }

    @Override public void reset(T target) {
        target.myFlutterContainer = null;
    }
}

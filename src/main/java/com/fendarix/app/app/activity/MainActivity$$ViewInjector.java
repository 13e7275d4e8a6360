/*
 * Binds the main screen's bottom tab bar. Each of the four tab containers gets a debounced click
 * listener that passes the clicked view to onSelectTab, which tells the tabs apart by that view's
 * id. The tab icons and labels are gathered into two lists in the fixed order home, category,
 * cart, my. MainActivity indexes both lists and its drawable arrays by that position, so all the
 * orders must agree. reset clears only the two lists.
 */
package com.fendarix.app.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // All four tabs use the same description because they share one handler; a missing
        // container fails here with that message.
        view = finder.findRequiredView(source, R.id.tab_index, "method 'onSelectTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onSelectTab(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tab_cate, "method 'onSelectTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onSelectTab(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tab_cart, "method 'onSelectTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onSelectTab(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tab_my, "method 'onSelectTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onSelectTab(clickedView);
            }
        });
        // listOf keeps argument order, so index 0 is the home icon and index 3 the my icon.
        target.mTabImages = ButterKnife.Finder.listOf(
                (finder.<ImageView>findRequiredView(source, R.id.tab_index_image, "field 'mTabImages'")),
                (finder.<ImageView>findRequiredView(source, R.id.tab_cate_image, "field 'mTabImages'")),
                (finder.<ImageView>findRequiredView(source, R.id.tab_cart_image, "field 'mTabImages'")),
                (finder.<ImageView>findRequiredView(source, R.id.tab_my_image, "field 'mTabImages'")));
        // Labels follow the icons' order, so the label and icon at the same index belong to the
        // same tab.
        target.mTabTexts = ButterKnife.Finder.listOf(
                (finder.<TextView>findRequiredView(source, R.id.tab_index_text, "field 'mTabTexts'")),
                (finder.<TextView>findRequiredView(source, R.id.tab_cate_text, "field 'mTabTexts'")),
                (finder.<TextView>findRequiredView(source, R.id.tab_cart_text, "field 'mTabTexts'")),
                (finder.<TextView>findRequiredView(source, R.id.tab_my_text, "field 'mTabTexts'")));
    }

    @Override
    public void reset(T target) {
        // The click listeners set in inject remain on the tab views; reset does not remove them.
        target.mTabImages = null;
        target.mTabTexts = null;
    }
}

/*
 * Binds SeniorSearchFragment's views from an inflated layout. inject looks up the keyword field
 * and the search button, failing if either id is missing, stores the field and routes button
 * clicks to clickSearch. reset clears the stored field so the fragment no longer holds the view.
 */
package com.fendarix.app.app.fragment.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class SeniorSearchFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.search.SeniorSearchFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etKeyWord, "field 'etKeyWord'");
    target.etKeyWord = finder.castView(view, R.id.etKeyWord, "field 'etKeyWord'");
    view = finder.findRequiredView(source, R.id.tvSearch, "method 'clickSearch'");
    // DebouncingOnClickListener ignores clicks that follow too closely on one another, so a quick
    // double tap runs clickSearch once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.clickSearch();
        }
      });
  }

  @Override public void reset(T target) {
    target.etKeyWord = null;
  }
}

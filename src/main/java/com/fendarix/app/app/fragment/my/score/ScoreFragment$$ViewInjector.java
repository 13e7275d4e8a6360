/*
 * Binds the points list, the balance text and the refresh layout of a ScoreFragment by id, casting
 * each to its field's type, so a missing or wrongly typed view fails at bind time.
 */
package com.fendarix.app.app.fragment.my.score;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendarix.app.R;
import com.fendarix.app.tframework.view.MyListView2;

public class ScoreFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.my.score.ScoreFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvScore, "field 'lvScore'");
    target.lvScore = (MyListView2) finder.castView(view, R.id.lvScore, "field 'lvScore'");
    view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
    target.tvScore = (TextView) finder.castView(view, R.id.tvScore, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.srl_list, "field 'srlList'");
    target.srlList = (SmartRefreshLayout) finder.castView(view, R.id.srl_list, "field 'srlList'");
  }

  /**
   * Nulls all three fields; the fragment's response callback checks two of them before it updates
   * anything.
   */
  @Override public void reset(T target) {
    target.lvScore = null;
    target.tvScore = null;
    target.srlList = null;
  }
}

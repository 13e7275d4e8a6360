/*
 * Binds the five view fields of a topic list fragment to views looked up by id in a source, and
 * clears them again. inject fetches each id with findRequiredView, which fails when the view is
 * absent, then casts it into the matching field. reset sets every field back to null, and
 * TopicListFragment calls it from onDestroyView.
 */
package com.fendarix.app.app.fragment.topic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendarix.app.R;

public class TopicListFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.topic.TopicListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description string names the field in the error raised when this id cannot be found.
    view = finder.findRequiredView(source, R.id.srl_list, "field 'srlList'");
    target.srlList = finder.castView(view, R.id.srl_list, "field 'srlList'");
    view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
    target.llEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.srl_empty, "field 'srlEmpty'");
    target.srlEmpty = finder.castView(view, R.id.srl_empty, "field 'srlEmpty'");
    view = finder.findRequiredView(source, R.id.lvTopic, "field 'lvTopic'");
    target.lvTopic = finder.castView(view, R.id.lvTopic, "field 'lvTopic'");
  }

  /**
   * Only the field references are cleared here; the views themselves are left untouched.
   */
  @Override public void reset(T target) {
    target.srlList = null;
    target.llEmptyText = null;
    target.llEmpty = null;
    target.srlEmpty = null;
    target.lvTopic = null;
  }
}

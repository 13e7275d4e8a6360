/*
 * Binds the seven view fields of SystemMsgListFragment from a layout source and clears them again.
 * inject finds each id with findRequiredView, which fails when the id is absent, then castView
 * assigns the view to the field's declared type. reset nulls every field. The fragment calls
 * inject in onCreateView and reset in onDestroyView.
 */
package com.fendarix.app.app.fragment.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendarix.app.R;
import com.fendarix.app.tframework.view.SlideBar;

public class SystemMsgListFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.message.SystemMsgListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when this view is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.srl_list, "field 'srlList'");
    target.srlList = finder.castView(view, R.id.srl_list, "field 'srlList'");
    view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
    target.llEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.srl_empty, "field 'srlEmpty'");
    target.srlEmpty = finder.castView(view, R.id.srl_empty, "field 'srlEmpty'");
    view = finder.findRequiredView(source, R.id.slideBar, "field 'slideBar'");
    target.slideBar = finder.castView(view, R.id.slideBar, "field 'slideBar'");
    view = finder.findRequiredView(source, R.id.tvIndex, "field 'tvIndex'");
    target.tvIndex = finder.castView(view, R.id.tvIndex, "field 'tvIndex'");
  }

  @Override public void reset(T target) {
    // Dropping the references after the view is destroyed stops the fragment from holding the old
    // view tree; any field use after this point sees null.
    target.lvList = null;
    target.srlList = null;
    target.llEmptyText = null;
    target.llEmpty = null;
    target.srlEmpty = null;
    target.slideBar = null;
    target.tvIndex = null;
  }
}

/*
 * Binds the three views that UserFragment marks for injection. inject finds lv_list, srl_footer
 * and srl_list by id inside the source view and casts each one to its field type. reset sets the
 * same three fields back to null.
 */
package com.fendarix.app.app.fragment.my;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.fendarix.app.R;

// Generated code from Butter Knife. Do not modify!
public class UserFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.my.UserFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the field in the error that Butter Knife raises when the id is
    // missing from the source view.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = (ListView) finder.castView(view, R.id.lv_list, "field 'lv_list'");
    view = finder.findRequiredView(source, R.id.srl_footer, "field 'srl_footer'");
    target.srl_footer = (ClassicsFooter) finder.castView(view, R.id.srl_footer, "field 'srl_footer'");
    view = finder.findRequiredView(source, R.id.srl_list, "field 'srl_list'");
    target.srl_list = (SmartRefreshLayout) finder.castView(view, R.id.srl_list, "field 'srl_list'");
  }

  @Override public void reset(T target) {
    target.lv_list = null;
    target.srl_footer = null;
    target.srl_list = null;
  }
}

/*
 * Binds the fragment's eight view fields to views looked up by resource id in the given source. It
 * also wires clicks on the get-code and bind containers to the fragment's single click handler.
 * reset later clears the same eight fields.
 */
package com.fendarix.app.app.fragment.passport;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class BindAccountFragment$$ViewInjector<T extends BindAccountFragment> implements ButterKnife.Injector<T> {
  /**
   * Each field goes through findRequiredView and then castView. If the layout lacks one of these
   * ids, the lookup fails with the quoted description naming that field, so injection needs all
   * eight ids present.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.etMobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.llGetCode, "field 'llGetCode' and method 'onViewClicked'");
    target.llGetCode = finder.castView(view, R.id.llGetCode, "field 'llGetCode'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession. It passes the
    // clicked view on so that onViewClicked can tell llGetCode from llBind by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlCode, "field 'rlCode'");
    target.rlCode = finder.castView(view, R.id.rlCode, "field 'rlCode'");
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.etPwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.rlPwd, "field 'rlPwd'");
    target.rlPwd = finder.castView(view, R.id.rlPwd, "field 'rlPwd'");
    view = finder.findRequiredView(source, R.id.llBind, "field 'llBind' and method 'onViewClicked'");
    target.llBind = finder.castView(view, R.id.llBind, "field 'llBind'");
    // This is the same handler as for llGetCode; the fragment's switch on the view id chooses the
    // action.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
  }

  /**
   * The fragment calls this through ButterKnife.reset in onDestroyView. It only nulls fields; the
   * click listeners set in inject are not removed here.
   */
  @Override public void reset(T target) {
    target.etMobile = null;
    target.etCode = null;
    target.llGetCode = null;
    target.rlCode = null;
    target.etPwd = null;
    target.rlPwd = null;
    target.llBind = null;
    target.tv_get_code = null;
  }
}

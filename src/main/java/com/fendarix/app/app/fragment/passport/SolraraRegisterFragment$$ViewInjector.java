/*
 * Connects SolraraRegisterFragment's annotated fields and click handlers to the views of an
 * inflated layout. inject looks up each view by resource id in source through the Finder, casts it
 * to the field's type and stores it on target. The get-code and register containers forward their
 * clicks to onViewClicked, and the two text links forward theirs to click. reset clears the same
 * ten fields, so inject must run before any field is read, and reset runs once the view is gone.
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

public class SolraraRegisterFragment$$ViewInjector<T extends SolraraRegisterFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source, so every
   * id listed here must exist in the inflated layout; the description string only feeds that error
   * message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.etMobile = finder.castView((View) finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'"), R.id.etMobile, "field 'etMobile'");
    target.etCode = finder.castView((View) finder.findRequiredView(source, R.id.etCode, "field 'etCode'"), R.id.etCode, "field 'etCode'");
    View view;
    // One view reference serves both the field and its listener; DebouncingOnClickListener ignores
    // further clicks until its re-enable step runs on the main thread, so a quick double tap
    // reaches onViewClicked once.
    view = finder.findRequiredView(source, R.id.llGetCode, "field 'llGetCode' and method 'onViewClicked'");
    target.llGetCode = finder.castView(view, R.id.llGetCode, "field 'llGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.rlCode = finder.castView((View) finder.findRequiredView(source, R.id.rlCode, "field 'rlCode'"), R.id.rlCode, "field 'rlCode'");
    target.etPwd = finder.castView((View) finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'"), R.id.etPwd, "field 'etPwd'");
    target.rlPwd = finder.castView((View) finder.findRequiredView(source, R.id.rlPwd, "field 'rlPwd'"), R.id.rlPwd, "field 'rlPwd'");
    view = finder.findRequiredView(source, R.id.llRegister, "field 'llRegister' and method 'onViewClicked'");
    target.llRegister = finder.castView(view, R.id.llRegister, "field 'llRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvServiceProtocol, "field 'tvServiceProtocol' and method 'click'");
    target.tvServiceProtocol = finder.castView(view, R.id.tvServiceProtocol, "field 'tvServiceProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPrivateProcy, "field 'tvPrivateProcy' and method 'click'");
    target.tvPrivateProcy = finder.castView(view, R.id.tvPrivateProcy, "field 'tvPrivateProcy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.click(p0);
      }
    });
    target.tv_get_code = finder.castView((View) finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code'"), R.id.tv_get_code, "field 'tv_get_code'");
  }

  /**
   * Nulls every field that inject set, so the fragment keeps no views after its layout is
   * destroyed; it is reached through ButterKnife.reset in onDestroyView.
   */
  @Override public void reset(T target) {
    target.etMobile = null;
    target.etCode = null;
    target.llGetCode = null;
    target.rlCode = null;
    target.etPwd = null;
    target.rlPwd = null;
    target.llRegister = null;
    target.tvServiceProtocol = null;
    target.tvPrivateProcy = null;
    target.tv_get_code = null;
  }
}

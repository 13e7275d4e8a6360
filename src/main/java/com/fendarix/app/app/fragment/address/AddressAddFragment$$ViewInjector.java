/*
 * ButterKnife injector for AddressAddFragment that links the fragment's annotated fields and click
 * methods to views in its layout. inject looks up each view by id in the given source and casts it
 * to the field's type. ButterKnife's findRequiredView fails with an error that quotes the
 * description string when the view is missing. It then stores the view on the target, and for the
 * clickable views it attaches a debouncing listener that forwards to the fragment. reset clears
 * every view field so the fragment keeps no views after its view is destroyed.
 */
package com.fendarix.app.app.fragment.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class AddressAddFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.address.AddressAddFragment> implements ButterKnife.Injector<T> {
  /**
   * Runs from ButterKnife.inject in onCreateView. It must run before the fragment reads any of
   * these fields. The view local is reused for each lookup, so each listener is attached to the
   * view found just before it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = (EditText) finder.castView(view, R.id.et_tel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.iv_right_username, "field 'ivRightUsername'");
    target.ivRightUsername = (ImageView) finder.castView(view, R.id.iv_right_username, "field 'ivRightUsername'");
    view = finder.findRequiredView(source, R.id.et_detail, "field 'etDetail'");
    target.etDetail = (EditText) finder.castView(view, R.id.et_detail, "field 'etDetail'");
    // The save button forwards to the no-argument onViewClicked, which validates the form and
    // submits it.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    // Both default-address icons forward to the onViewClicked(View) overload. That method tells
    // them apart by view id, so they can share one handler.
    view = finder.findRequiredView(source, R.id.iv_default_selected, "field 'ivDefaultSelected' and method 'onViewClicked'");
    target.ivDefaultSelected = (ImageView) finder.castView(view, R.id.iv_default_selected, "field 'ivDefaultSelected'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_default_unselected, "field 'ivDefaultUnselected' and method 'onViewClicked'");
    target.ivDefaultUnselected = (ImageView) finder.castView(view, R.id.iv_default_unselected, "field 'ivDefaultUnselected'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The city text view opens the region picker through clickShowCity.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'clickShowCity'");
    target.tvCity = (TextView) finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickShowCity();
        }
      });
  }

  /**
   * Runs from ButterKnife.reset in onDestroyView and nulls each of the eight bound fields.
   * Listeners are not removed here; they go away with the views.
   */
  @Override public void reset(T target) {
    target.etName = null;
    target.etTel = null;
    target.ivRightUsername = null;
    target.etDetail = null;
    target.tvSave = null;
    target.ivDefaultSelected = null;
    target.ivDefaultUnselected = null;
    target.tvCity = null;
  }
}

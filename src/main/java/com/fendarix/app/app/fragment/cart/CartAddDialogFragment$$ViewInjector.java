/*
 * Binds the dialog layout's views to the fields of a CartAddDialogFragment and wires its click
 * handlers, following the ButterKnife injector contract. inject looks each id up in source, casts
 * it to the field's widget type and stores it on target. For clickable views it then attaches a
 * DebouncingOnClickListener that forwards the click to the target's handler methods. reset is the
 * counterpart, clearing the same fields. The fragment calls inject from onCreateView and reset
 * from onDestroyView.
 */
package com.fendarix.app.app.fragment.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;
import com.fendarix.app.tframework.view.flowtag.FlowTagLayout;

public class CartAddDialogFragment$$ViewInjector<T extends CartAddDialogFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with an error built from the quoted description when an id is absent
   * from the layout, so every id listed here must exist in the inflated view. castView likewise
   * reports a wrong widget type using the field name.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ivClose, "field 'ivClose', method 'onViewClicked', and method 'onViewClicked'");
    target.ivClose = (ImageView) finder.castView(view, R.id.ivClose, "field 'ivClose'");
    // The close icon's listener calls the no-argument handler first and then the view-taking one,
    // so both methods the fragment declares for this id run on each click.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked();
          target.onViewClicked(clicked);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ivItem, "field 'ivItem'");
    target.ivItem = (ImageView) finder.castView(view, R.id.ivItem, "field 'ivItem'");
    view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvOldPrice, "field 'tvOldPrice'");
    target.tvOldPrice = (TextView) finder.castView(view, R.id.tvOldPrice, "field 'tvOldPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvSaves, "field 'tvSaves'");
    target.tvSaves = (TextView) finder.castView(view, R.id.tvSaves, "field 'tvSaves'");
    view = (View) finder.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = (RelativeLayout) finder.castView(view, R.id.rl_save, "field 'rlSave'");
    // Save-area clicks go only to the view-taking handler, which branches on the clicked view's
    // id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // The minus and plus labels share clickNums, which tells them apart by the id of the clicked
    // view.
    view = (View) finder.findRequiredView(source, R.id.tvNumsDesc, "field 'tvNumsDesc' and method 'clickNums'");
    target.tvNumsDesc = (TextView) finder.castView(view, R.id.tvNumsDesc, "field 'tvNumsDesc'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.clickNums(clicked);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tvNums, "field 'tvNums'");
    target.tvNums = (TextView) finder.castView(view, R.id.tvNums, "field 'tvNums'");
    view = (View) finder.findRequiredView(source, R.id.tvNumsAdd, "field 'tvNumsAdd' and method 'clickNums'");
    target.tvNumsAdd = (TextView) finder.castView(view, R.id.tvNumsAdd, "field 'tvNumsAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.clickNums(clicked);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ftl_sku, "field 'ftl_sku'");
    target.ftl_sku = (FlowTagLayout) finder.castView(view, R.id.ftl_sku, "field 'ftl_sku'");
    view = (View) finder.findRequiredView(source, R.id.tvText, "field 'tvText'");
    target.tvText = (TextView) finder.castView(view, R.id.tvText, "field 'tvText'");
  }

  /**
   * Nulls exactly the fields inject filled, so the fragment stops referencing its views once they
   * are destroyed.
   */
  @Override public void reset(T target) {
    target.ivClose = null;
    target.ivItem = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvSaves = null;
    target.rlSave = null;
    target.tvNumsDesc = null;
    target.tvNums = null;
    target.tvNumsAdd = null;
    target.ftl_sku = null;
    target.tvText = null;
  }
}

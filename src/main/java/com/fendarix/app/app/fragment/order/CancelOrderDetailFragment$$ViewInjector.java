/*
 * Binds the order detail fragment's view fields to views looked up by resource id in a source
 * object, and attaches click listeners that call the fragment's two onViewClicked methods. inject
 * has to run after the layout exists, because every lookup is a required one. For llCopy and
 * llDeleteOrder, one lookup both fills the field and receives the listener. reset clears only the
 * fields, so the listeners stay attached to the views.
 */
package com.fendarix.app.app.fragment.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class CancelOrderDetailFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.order.CancelOrderDetailFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView looks the id up in source. Its string argument only names the field or
   * method in the error ButterKnife raises when the view is missing. castView then casts the view
   * to the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvAddressUname = finder.castView((View) finder.findRequiredView(source, R.id.tv_address_uname, "field 'tvAddressUname'"), R.id.tv_address_uname, "field 'tvAddressUname'");
    target.tvAddressUTel = finder.castView((View) finder.findRequiredView(source, R.id.tv_address_uTel, "field 'tvAddressUTel'"), R.id.tv_address_uTel, "field 'tvAddressUTel'");
    target.tvAddressUaddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_address_uaddress, "field 'tvAddressUaddress'"), R.id.tv_address_uaddress, "field 'tvAddressUaddress'");
    target.tvOrderNo = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'"), R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvAddTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime'"), R.id.tv_add_time, "field 'tvAddTime'");
    target.tvPayType = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'");
    target.tvSendType = finder.castView((View) finder.findRequiredView(source, R.id.tv_send_type, "field 'tvSendType'"), R.id.tv_send_type, "field 'tvSendType'");
    target.tvTotalPrice = finder.castView((View) finder.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'"), R.id.tvTotalPrice, "field 'tvTotalPrice'");
    target.tvTotalExpression = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_expression, "field 'tvTotalExpression'"), R.id.tv_total_expression, "field 'tvTotalExpression'");
    // The field name and the id differ here: rvDiscover is bound to lv_product, so renaming either
    // side needs a matching change on the other.
    target.rvDiscover = finder.castView((View) finder.findRequiredView(source, R.id.lv_product, "field 'rvDiscover'"), R.id.lv_product, "field 'rvDiscover'");
    // The local view is reused so that one lookup serves both the field assignment and the
    // listener below.
    View view;
    view = finder.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onViewClicked'");
    target.llCopy = finder.castView(view, R.id.ll_copy, "field 'llCopy'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after another, so
    // a double tap fires only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed on so the fragment can switch on its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llDeleteOrder, "field 'llDeleteOrder' and method 'onViewClicked'");
    target.llDeleteOrder = finder.castView(view, R.id.llDeleteOrder, "field 'llDeleteOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // This goes to the same onViewClicked(View) overload as llCopy; the fragment tells the
          // two apart by getId.
          target.onViewClicked(p0);
        }
      });
    target.tvScore = finder.castView((View) finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'"), R.id.tvScore, "field 'tvScore'");
    target.tvQuan = finder.castView((View) finder.findRequiredView(source, R.id.tvQuan, "field 'tvQuan'"), R.id.tvQuan, "field 'tvQuan'");
    target.tvRestTime = finder.castView((View) finder.findRequiredView(source, R.id.tvRestTime, "field 'tvRestTime'"), R.id.tvRestTime, "field 'tvRestTime'");
    target.tvShopTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvShopTitle, "field 'tvShopTitle'"), R.id.tvShopTitle, "field 'tvShopTitle'");
    ((View) finder.findRequiredView(source, R.id.rlExpress, "method 'onViewClicked'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // rlExpress has no field, only a listener, and it calls the no-argument onViewClicked
          // overload.
          target.onViewClicked();
        }
      });
  }

  /**
   * Sets to null the sixteen fields assigned in inject.
   */
  @Override public void reset(T target) {
    target.tvAddressUname = null;
    target.tvAddressUTel = null;
    target.tvAddressUaddress = null;
    target.tvOrderNo = null;
    target.tvAddTime = null;
    target.tvPayType = null;
    target.tvSendType = null;
    target.tvTotalPrice = null;
    target.tvTotalExpression = null;
    target.rvDiscover = null;
    target.llCopy = null;
    target.llDeleteOrder = null;
    target.tvScore = null;
    target.tvQuan = null;
    target.tvRestTime = null;
    target.tvShopTitle = null;
  }
}

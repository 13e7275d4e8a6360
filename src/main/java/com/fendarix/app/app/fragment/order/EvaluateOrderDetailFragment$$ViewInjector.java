/*
 * Binds the order detail fragment's fields and click handlers to the views of an inflated layout,
 * and later releases them. inject looks up each id in source, casts the view to the field's
 * declared type and stores it on target. For the clickable ids it also attaches a debouncing
 * listener that forwards the click to a method on target. reset nulls every field inject assigned,
 * so the fragment holds no views once its view is gone. The fragment calls inject from
 * onCreateView before it touches any field, and reset from onDestroyView.
 */
package com.fendarix.app.app.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;
import com.fendarix.app.tframework.view.MyListView2;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class EvaluateOrderDetailFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.order.EvaluateOrderDetailFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws if an id is missing from source, so the layout must contain every id
   * used here, including rlExpress. The quoted description is only used to name the failed binding
   * in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local is reused for every lookup, so each binding must finish with it before the next
    // findRequiredView overwrites it.
    view = finder.findRequiredView(source, R.id.tv_address_uname, "field 'tvAddressUname'");
    target.tvAddressUname = finder.castView(view, R.id.tv_address_uname, "field 'tvAddressUname'");
    view = finder.findRequiredView(source, R.id.tv_address_uTel, "field 'tvAddressUTel'");
    target.tvAddressUTel = finder.castView(view, R.id.tv_address_uTel, "field 'tvAddressUTel'");
    view = finder.findRequiredView(source, R.id.tv_address_uaddress, "field 'tvAddressUaddress'");
    target.tvAddressUaddress = finder.castView(view, R.id.tv_address_uaddress, "field 'tvAddressUaddress'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime'");
    target.tvAddTime = finder.castView(view, R.id.tv_add_time, "field 'tvAddTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_send_type, "field 'tvSendType'");
    target.tvSendType = finder.castView(view, R.id.tv_send_type, "field 'tvSendType'");
    view = finder.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_total_expression, "field 'tvTotalExpression'");
    target.tvTotalExpression = finder.castView(view, R.id.tv_total_expression, "field 'tvTotalExpression'");
    view = finder.findRequiredView(source, R.id.lv_product, "field 'rvDiscover'");
    target.rvDiscover = finder.castView(view, R.id.lv_product, "field 'rvDiscover'");
    // A single lookup serves both the field and the listener, which is why the description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onViewClicked'");
    target.llCopy = finder.castView(view, R.id.ll_copy, "field 'llCopy'");
    // The anonymous listener captures the final target, so clicks reach this fragment instance
    // even though the listener outlives inject. DebouncingOnClickListener drops rapid repeat
    // clicks before calling doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed on so onViewClicked(View) can switch on its id; ll_copy,
          // llEvaluateOrder and llLookExpress all share this handler.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llEvaluateOrder, "field 'llEvaluateOrder' and method 'onViewClicked'");
    target.llEvaluateOrder = finder.castView(view, R.id.llEvaluateOrder, "field 'llEvaluateOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llLookExpress, "field 'llLookExpress' and method 'onViewClicked'");
    target.llLookExpress = finder.castView(view, R.id.llLookExpress, "field 'llLookExpress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tvScore, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tvQuan, "field 'tvQuan'");
    target.tvQuan = finder.castView(view, R.id.tvQuan, "field 'tvQuan'");
    view = finder.findRequiredView(source, R.id.tvRestTime, "field 'tvRestTime'");
    target.tvRestTime = finder.castView(view, R.id.tvRestTime, "field 'tvRestTime'");
    view = finder.findRequiredView(source, R.id.tvShopTitle, "field 'tvShopTitle'");
    target.tvShopTitle = finder.castView(view, R.id.tvShopTitle, "field 'tvShopTitle'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    // This row calls the no-argument clickAfterSaleOrder, so the clicked view is not passed.
    view = finder.findRequiredView(source, R.id.llAfterSaleOrder, "field 'llAfterSaleOrder' and method 'clickAfterSaleOrder'");
    target.llAfterSaleOrder = finder.castView(view, R.id.llAfterSaleOrder, "field 'llAfterSaleOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickAfterSaleOrder();
        }
      });
    // llApplyAfterSale and llContactKefu both route to clickBottom, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.llApplyAfterSale, "field 'llApplyAfterSale' and method 'clickBottom'");
    target.llApplyAfterSale = finder.castView(view, R.id.llApplyAfterSale, "field 'llApplyAfterSale'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBottom(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llContactKefu, "field 'llContactKefu' and method 'clickBottom'");
    target.llContactKefu = finder.castView(view, R.id.llContactKefu, "field 'llContactKefu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBottom(p0);
        }
      });
    // rlExpress is bound to a method only and has no field, which is why reset never touches it.
    // It calls the no-argument onViewClicked overload rather than the View overload.
    view = finder.findRequiredView(source, R.id.rlExpress, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Nulls each of the 21 fields that inject assigned. Listeners stay attached to the views
   * themselves and are released with those views.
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
    target.llEvaluateOrder = null;
    target.llLookExpress = null;
    target.tvScore = null;
    target.tvQuan = null;
    target.tvRestTime = null;
    target.tvShopTitle = null;
    target.tvPayTime = null;
    target.llAfterSaleOrder = null;
    target.llApplyAfterSale = null;
    target.llContactKefu = null;
  }
}

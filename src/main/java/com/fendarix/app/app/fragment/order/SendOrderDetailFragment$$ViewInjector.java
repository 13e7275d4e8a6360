/*
 * Binds views and click handlers from a SendOrderDetailFragment layout onto that fragment. inject
 * receives the layout root as source, looks up each id, casts it and stores it in the fragment
 * field of the same purpose. It then attaches debounced click listeners that forward to the
 * fragment's handlers. reset clears the same fields when the view is torn down, so inject and
 * reset must stay in step with the fragment's annotated fields.
 */
package com.fendarix.app.app.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;
import com.fendarix.app.tframework.view.MyListView2;

public class SendOrderDetailFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.order.SendOrderDetailFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids makes inject
   * throw, with the quoted description naming the field or method. The single view variable is
   * reused for each id in turn.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_address_uname, "field 'tvAddressUname'");
    target.tvAddressUname = (TextView) finder.castView(view, R.id.tv_address_uname, "field 'tvAddressUname'");
    view = finder.findRequiredView(source, R.id.tv_address_uTel, "field 'tvAddressUTel'");
    target.tvAddressUTel = (TextView) finder.castView(view, R.id.tv_address_uTel, "field 'tvAddressUTel'");
    view = finder.findRequiredView(source, R.id.tv_address_uaddress, "field 'tvAddressUaddress'");
    target.tvAddressUaddress = (TextView) finder.castView(view, R.id.tv_address_uaddress, "field 'tvAddressUaddress'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = (TextView) finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime'");
    target.tvAddTime = (TextView) finder.castView(view, R.id.tv_add_time, "field 'tvAddTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = (TextView) finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_send_type, "field 'tvSendType'");
    target.tvSendType = (TextView) finder.castView(view, R.id.tv_send_type, "field 'tvSendType'");
    view = finder.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    target.tvTotalPrice = (TextView) finder.castView(view, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_total_expression, "field 'tvTotalExpression'");
    target.tvTotalExpression = (TextView) finder.castView(view, R.id.tv_total_expression, "field 'tvTotalExpression'");
    // The list view with id lv_product is stored in the field named rvDiscover; the id and the
    // field name differ, so renaming either means changing both the lookup and the assignment
    // here.
    view = finder.findRequiredView(source, R.id.lv_product, "field 'rvDiscover'");
    target.rvDiscover = (MyListView2) finder.castView(view, R.id.lv_product, "field 'rvDiscover'");
    view = finder.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onViewClicked'");
    target.llCopy = (LinearLayout) finder.castView(view, R.id.ll_copy, "field 'llCopy'");
    // DebouncingOnClickListener passes a click on to doClick, then ignores further debounced
    // clicks until the main thread runs its posted re-enable step; this stops a fast double tap
    // from opening two dialogs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llApplyShouHou, "field 'llApplyShouHou' and method 'onViewClicked'");
    target.llApplyShouHou = (LinearLayout) finder.castView(view, R.id.llApplyShouHou, "field 'llApplyShouHou'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
    target.tvScore = (TextView) finder.castView(view, R.id.tvScore, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tvQuan, "field 'tvQuan'");
    target.tvQuan = (TextView) finder.castView(view, R.id.tvQuan, "field 'tvQuan'");
    view = finder.findRequiredView(source, R.id.tvRestTime, "field 'tvRestTime'");
    target.tvRestTime = (TextView) finder.castView(view, R.id.tvRestTime, "field 'tvRestTime'");
    view = finder.findRequiredView(source, R.id.tvShopTitle, "field 'tvShopTitle'");
    target.tvShopTitle = (TextView) finder.castView(view, R.id.tvShopTitle, "field 'tvShopTitle'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = (TextView) finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    // llLookExpress and llConfirmGoods get only a listener and no field, so the fragment keeps no
    // reference to them. Their clicks reach the same onViewClicked(View) switch as ll_copy and
    // llApplyShouHou, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.llLookExpress, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llConfirmGoods, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlExpress, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // rlExpress is routed to the no-argument onViewClicked overload, so the clicked view is
          // not passed on.
          target.onViewClicked();
        }
      });
  }

  /**
   * Nulls each stored field so the fragment stops referring to views of a destroyed layout. Views
   * that were bound only to a listener have no field and need no clearing here.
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
    target.llApplyShouHou = null;
    target.tvScore = null;
    target.tvQuan = null;
    target.tvRestTime = null;
    target.tvShopTitle = null;
    target.tvPayTime = null;
  }
}

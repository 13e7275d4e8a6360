/*
 * Binds the order detail fragment's view fields to views found in its inflated layout, and
 * attaches click listeners that route taps back into the fragment. `inject` must run after the
 * layout exists, because every lookup is required and a missing id fails at once. `reset` is the
 * counterpart for when the view is torn down. Copy and after-sale taps go to the fragment's
 * `onViewClicked(View)`, and express-row taps go to its no-argument overload, so both handlers
 * rely on this wiring rather than their annotations alone.
 */
package com.fendarix.app.app.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;
import com.fendarix.app.tframework.view.MyListView2;

public class UnSendOrderDetailFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.order.UnSendOrderDetailFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // `findRequiredView` fails when the id is absent; the quoted field name only labels that
    // failure. `castView` then converts the found view to the field's declared type.
    target.tvAddressUname = finder.castView((View) finder.findRequiredView(source, R.id.tv_address_uname, "field 'tvAddressUname'"), R.id.tv_address_uname, "field 'tvAddressUname'");
    target.tvAddressUTel = finder.castView((View) finder.findRequiredView(source, R.id.tv_address_uTel, "field 'tvAddressUTel'"), R.id.tv_address_uTel, "field 'tvAddressUTel'");
    target.tvAddressUaddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_address_uaddress, "field 'tvAddressUaddress'"), R.id.tv_address_uaddress, "field 'tvAddressUaddress'");
    target.tvOrderNo = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'"), R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvAddTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime'"), R.id.tv_add_time, "field 'tvAddTime'");
    target.tvPayType = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'");
    target.tvSendType = finder.castView((View) finder.findRequiredView(source, R.id.tv_send_type, "field 'tvSendType'"), R.id.tv_send_type, "field 'tvSendType'");
    target.tvTotalPrice = finder.castView((View) finder.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'"), R.id.tvTotalPrice, "field 'tvTotalPrice'");
    target.tvTotalExpression = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_expression, "field 'tvTotalExpression'"), R.id.tv_total_expression, "field 'tvTotalExpression'");
    // The product list field `rvDiscover` is bound to the `lv_product` id, not to an id of the
    // same name.
    target.rvDiscover = finder.castView((View) finder.findRequiredView(source, R.id.lv_product, "field 'rvDiscover'"), R.id.lv_product, "field 'rvDiscover'");
    View view;
    // One lookup serves both the field and the click listener, which is why its description names
    // both.
    view = (View) finder.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onViewClicked'");
    target.llCopy = finder.castView(view, R.id.ll_copy, "field 'llCopy'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        // The clicked view is passed through so the fragment's single handler can switch on its
        // id.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the copy row: the field is stored and clicks reach the shared
    // `onViewClicked(View)` handler.
    view = (View) finder.findRequiredView(source, R.id.llApplyShouHou, "field 'llApplyShouHou' and method 'onViewClicked'");
    target.llApplyShouHou = finder.castView(view, R.id.llApplyShouHou, "field 'llApplyShouHou'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScore = finder.castView((View) finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'"), R.id.tvScore, "field 'tvScore'");
    target.tvQuan = finder.castView((View) finder.findRequiredView(source, R.id.tvQuan, "field 'tvQuan'"), R.id.tvQuan, "field 'tvQuan'");
    target.tvRestTime = finder.castView((View) finder.findRequiredView(source, R.id.tvRestTime, "field 'tvRestTime'"), R.id.tvRestTime, "field 'tvRestTime'");
    target.tvShopTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvShopTitle, "field 'tvShopTitle'"), R.id.tvShopTitle, "field 'tvShopTitle'");
    target.tvPayTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'"), R.id.tv_pay_time, "field 'tvPayTime'");
    // The express row only gets a listener and no field, and its clicks go to the no-argument
    // `onViewClicked` overload.
    view = (View) finder.findRequiredView(source, R.id.rlExpress, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void reset(T target) {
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

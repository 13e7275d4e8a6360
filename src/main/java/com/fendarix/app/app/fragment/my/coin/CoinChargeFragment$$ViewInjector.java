/*
 * Binds the charge fragment's layout views to its fields, wires click handlers onto the charge row
 * and both payment rows, and clears the fields again on reset. inject looks up each view by
 * resource id through the finder, casts it to the field's type and stores it on the target. The
 * charge row calls the no-argument onViewClicked. Both payment rows call the View overload with
 * the clicked view, so one method can branch on its id. reset belongs after the views are
 * discarded so the fragment stops holding them.
 */
package com.fendarix.app.app.fragment.my.coin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class CoinChargeFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.my.coin.CoinChargeFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCoin, "field 'tvCoin'");
    target.tvCoin = finder.castView(view, R.id.tvCoin, "field 'tvCoin'");
    view = finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.etPrice, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
    // The charge row both fills a field and gets a debounced listener, so rapid repeated taps are
    // collapsed instead of each starting a payment request.
    view = finder.findRequiredView(source, R.id.llCoinCharge, "field 'llCoinCharge' and method 'onViewClicked'");
    target.llCoinCharge = finder.castView(view, R.id.llCoinCharge, "field 'llCoinCharge'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.iv_wechat_pay, "field 'ivWechatPay'");
    target.ivWechatPay = finder.castView(view, R.id.iv_wechat_pay, "field 'ivWechatPay'");
    view = finder.findRequiredView(source, R.id.iv_wechat_checked, "field 'ivWechatChecked'");
    target.ivWechatChecked = finder.castView(view, R.id.iv_wechat_checked, "field 'ivWechatChecked'");
    view = finder.findRequiredView(source, R.id.iv_wechat_unchecked, "field 'ivWechatUnchecked'");
    target.ivWechatUnchecked = finder.castView(view, R.id.iv_wechat_unchecked, "field 'ivWechatUnchecked'");
    // Unlike the charge row, the payment rows pass the clicked view p0 through, because one
    // handler serves both rows and switches on getId.
    view = finder.findRequiredView(source, R.id.rlWechatPay, "field 'rlWechatPay' and method 'onViewClicked'");
    target.rlWechatPay = finder.castView(view, R.id.rlWechatPay, "field 'rlWechatPay'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.iv_Alipay, "field 'ivAlipay'");
    target.ivAlipay = finder.castView(view, R.id.iv_Alipay, "field 'ivAlipay'");
    view = finder.findRequiredView(source, R.id.iv_Alipay_checked, "field 'ivAlipayChecked'");
    target.ivAlipayChecked = finder.castView(view, R.id.iv_Alipay_checked, "field 'ivAlipayChecked'");
    view = finder.findRequiredView(source, R.id.iv_Alipay_unchecked, "field 'ivAlipayUnchecked'");
    target.ivAlipayUnchecked = finder.castView(view, R.id.iv_Alipay_unchecked, "field 'ivAlipayUnchecked'");
    view = finder.findRequiredView(source, R.id.rlAliPay, "field 'rlAliPay' and method 'onViewClicked'");
    target.rlAliPay = finder.castView(view, R.id.rlAliPay, "field 'rlAliPay'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      }
    );
  }

  @Override
  public void reset(T target) {
    target.tvCoin = null;
    target.etPrice = null;
    target.etRemark = null;
    target.llCoinCharge = null;
    target.ivWechatPay = null;
    target.ivWechatChecked = null;
    target.ivWechatUnchecked = null;
    target.rlWechatPay = null;
    target.ivAlipay = null;
    target.ivAlipayChecked = null;
    target.ivAlipayUnchecked = null;
    target.rlAliPay = null;
  }
}

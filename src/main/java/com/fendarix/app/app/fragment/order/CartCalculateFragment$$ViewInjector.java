/*
 * Binds the fragment's view fields to views in its inflated layout, attaches three click handlers,
 * and clears the fields again later. inject looks up each required view by id through the Finder,
 * casts it to the field's type and stores it on the target. Three views also get a
 * DebouncingOnClickListener: rl_edit forwards to chooseAddress, rl_account to onViewClicked, and
 * rlQuan to clickQuan. reset nulls the same fifteen fields that inject assigns, so the fragment
 * stops holding views after its view is torn down.
 */
package com.fendarix.app.app.fragment.order;

import android.view.View;

import butterknife.ButterKnife;

import com.fendarix.app.R;

public class CartCalculateFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.order.CartCalculateFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with an error naming the given description if the id is absent, so
   * every listed view must exist in the layout passed as source.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.lvCart = finder.castView((View) finder.findRequiredView(source, R.id.lv_cart, "field 'lvCart'"), R.id.lv_cart, "field 'lvCart'");
    target.tvUsernameAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_username_address, "field 'tvUsernameAddress'"), R.id.tv_username_address, "field 'tvUsernameAddress'");
    target.tvUsernameAddressDetail = finder.castView((View) finder.findRequiredView(source, R.id.tv_username_address_detail, "field 'tvUsernameAddressDetail'"), R.id.tv_username_address_detail, "field 'tvUsernameAddressDetail'");
    // Reused for the views that need both a field and a click listener, so the lookup happens once
    // per view.
    View view;
    view = finder.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'chooseAddress'");
    target.rlEdit = finder.castView(view, R.id.rl_edit, "field 'rlEdit'");
    // The debouncing listener drops extra clicks that arrive in quick succession, so one tap
    // triggers chooseAddress only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.chooseAddress();
      }
    });
    target.tvTotalPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'");
    target.llTotal = finder.castView((View) finder.findRequiredView(source, R.id.ll_total, "field 'llTotal'"), R.id.ll_total, "field 'llTotal'");
    target.tvTotalNums = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_nums, "field 'tvTotalNums'"), R.id.tv_total_nums, "field 'tvTotalNums'");
    // tvTotalItemNums is bound to the id tvTotalNums, which is a different view from tv_total_nums
    // on the line above; the same split applies to tvTotalItemPrice and tv_total_price.
    target.tvTotalItemNums = finder.castView((View) finder.findRequiredView(source, R.id.tvTotalNums, "field 'tvTotalItemNums'"), R.id.tvTotalNums, "field 'tvTotalItemNums'");
    target.tvTotalItemPrice = finder.castView((View) finder.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalItemPrice'"), R.id.tvTotalPrice, "field 'tvTotalItemPrice'");
    view = finder.findRequiredView(source, R.id.rl_account, "field 'rlAccount' and method 'onViewClicked'");
    target.rlAccount = finder.castView(view, R.id.rl_account, "field 'rlAccount'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked();
      }
    });
    target.tvNormalTotal = finder.castView((View) finder.findRequiredView(source, R.id.tv_normal_total, "field 'tvNormalTotal'"), R.id.tv_normal_total, "field 'tvNormalTotal'");
    target.tvTotalExpression = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_expression, "field 'tvTotalExpression'"), R.id.tv_total_expression, "field 'tvTotalExpression'");
    target.tvQuanTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvQuanTitle, "field 'tvQuanTitle'"), R.id.tvQuanTitle, "field 'tvQuanTitle'");
    target.tvQuanPrice = finder.castView((View) finder.findRequiredView(source, R.id.tvQuanPrice, "field 'tvQuanPrice'"), R.id.tvQuanPrice, "field 'tvQuanPrice'");
    target.tvQuanNums = finder.castView((View) finder.findRequiredView(source, R.id.tvQuanNums, "field 'tvQuanNums'"), R.id.tvQuanNums, "field 'tvQuanNums'");
    // rlQuan gets only a listener and no field, which is why reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rlQuan, "method 'clickQuan'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.clickQuan();
      }
    });
  }

  /**
   * Called when the fragment's view is destroyed; it nulls exactly the fields set in inject.
   */
  @Override public void reset(T target) {
    target.lvCart = null;
    target.tvUsernameAddress = null;
    target.tvUsernameAddressDetail = null;
    target.rlEdit = null;
    target.tvTotalPrice = null;
    target.llTotal = null;
    target.tvTotalNums = null;
    target.tvTotalItemNums = null;
    target.tvTotalItemPrice = null;
    target.rlAccount = null;
    target.tvNormalTotal = null;
    target.tvTotalExpression = null;
    target.tvQuanTitle = null;
    target.tvQuanPrice = null;
    target.tvQuanNums = null;
  }
}

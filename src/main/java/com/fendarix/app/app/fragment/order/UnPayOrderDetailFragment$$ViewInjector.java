/*
 * Binds the order-detail fragment's view fields to views found by id in the inflated layout, and
 * wires four of those views to the fragment's click handlers. `inject` fills every field and
 * attaches the listeners. `reset` clears the same fields so the fragment holds no views after its
 * view is torn down. Every lookup goes through `findRequiredView`, so a layout missing any of
 * these ids fails at inject time rather than leaving a null field.
 */
package com.fendarix.app.app.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;
import com.fendarix.app.tframework.view.MyListView2;

public class UnPayOrderDetailFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.order.UnPayOrderDetailFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Each plain binding finds the view by id, then casts it to the field's type. The quoted
        // description names the field in the error raised when the id is absent or the view has
        // the wrong type.
        target.tvAddressUname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address_uname, "field 'tvAddressUname'"), R.id.tv_address_uname, "field 'tvAddressUname'");
        target.tvAddressUTel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address_uTel, "field 'tvAddressUTel'"), R.id.tv_address_uTel, "field 'tvAddressUTel'");
        target.tvAddressUaddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address_uaddress, "field 'tvAddressUaddress'"), R.id.tv_address_uaddress, "field 'tvAddressUaddress'");
        target.tvOrderNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'"), R.id.tv_order_no, "field 'tvOrderNo'");
        target.tvAddTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime'"), R.id.tv_add_time, "field 'tvAddTime'");
        target.tvPayType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'");
        target.tvSendType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_send_type, "field 'tvSendType'"), R.id.tv_send_type, "field 'tvSendType'");
        target.tvTotalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'"), R.id.tvTotalPrice, "field 'tvTotalPrice'");
        target.tvTotalExpression = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_expression, "field 'tvTotalExpression'"), R.id.tv_total_expression, "field 'tvTotalExpression'");
        // The field named `rvDiscover` is bound to the `lv_product` id, so the field name and the
        // layout id differ here.
        target.rvDiscover = (MyListView2) finder.castView((View) finder.findRequiredView(source, R.id.lv_product, "field 'rvDiscover'"), R.id.lv_product, "field 'rvDiscover'");
        // One local is reused for each view that needs both a field and a listener. The same view
        // object is therefore both stored on the target and given the click handler.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onViewClicked'");
        target.llCopy = (LinearLayout) finder.castView(view, R.id.ll_copy, "field 'llCopy'");
        // `DebouncingOnClickListener` drops a second click that arrives before the first has been
        // handled, so a quick double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Copy, cancel and pay all funnel into the one-argument `onViewClicked`, which
                // switches on the clicked view's id.
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_cancel_order, "field 'llCancelOrder' and method 'onViewClicked'");
        target.llCancelOrder = (LinearLayout) finder.castView(view, R.id.ll_cancel_order, "field 'llCancelOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_pay_order, "field 'llPayOrder' and method 'onViewClicked'");
        target.llPayOrder = (LinearLayout) finder.castView(view, R.id.ll_pay_order, "field 'llPayOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvScore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'"), R.id.tvScore, "field 'tvScore'");
        target.tvQuan = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvQuan, "field 'tvQuan'"), R.id.tvQuan, "field 'tvQuan'");
        target.tvRestTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvRestTime, "field 'tvRestTime'"), R.id.tvRestTime, "field 'tvRestTime'");
        target.tvShopTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvShopTitle, "field 'tvShopTitle'"), R.id.tvShopTitle, "field 'tvShopTitle'");
        // `rlExpress` is bound the same way as the three buttons above, but its listener calls the
        // no-argument overload instead.
        view = (View) finder.findRequiredView(source, R.id.rlExpress, "field 'rlExpress' and method 'onViewClicked'");
        target.rlExpress = (RelativeLayout) finder.castView(view, R.id.rlExpress, "field 'rlExpress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        // `rlPayMethod` gets a field but no listener; the fragment only toggles its visibility.
        target.rlPayMethod = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlPayMethod, "field 'rlPayMethod'"), R.id.rlPayMethod, "field 'rlPayMethod'");
    }

    /**
     * Sets to null exactly the fields that `inject` assigned. Any field added to `inject` needs a
     * matching line here, or the fragment keeps a reference to a destroyed view.
     */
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
        target.llCancelOrder = null;
        target.llPayOrder = null;
        target.tvScore = null;
        target.tvQuan = null;
        target.tvRestTime = null;
        target.tvShopTitle = null;
        target.rlExpress = null;
        target.rlPayMethod = null;
    }
}

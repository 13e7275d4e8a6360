/*
 * Binds the address list fragment's layout views to its fields and wires two click handlers.
 * inject looks up each required view by id, casts it into the matching field, and attaches
 * debounced listeners that call onViewClicked for the add-address text and back for the back
 * control. reset nulls every one of the eight bound fields, so the fragment keeps no view
 * references once its view is gone.
 */
package com.fendarix.app.app.fragment.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendarix.app.R;
import com.fendarix.app.tframework.view.MyListView2;

public class AddressListFragment$$ViewInjector<T extends AddressListFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the inflated layout; the quoted text
        // only names the field in that failure message.
        view = finder.findRequiredView(source, R.id.lv_address, "field 'rvHome'");
        target.rvHome = finder.castView(view, R.id.lv_address, "field 'rvHome'");
        view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSv'");
        target.ptrlSv = finder.castView(view, R.id.ptrl_sv, "field 'ptrlSv'");
        view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
        target.llEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
        view = finder.findRequiredView(source, R.id.ptrl_sv_no, "field 'ptrlSvNo'");
        target.ptrlSvNo = finder.castView(view, R.id.ptrl_sv_no, "field 'ptrlSvNo'");
        // This view feeds both a field and a click method, so its description names both.
        view = finder.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
        target.tvAddAddress = finder.castView(view, R.id.tv_add_address, "field 'tvAddAddress'");
        // ButterKnife's debouncing listener drops clicks that arrive before the previous one has
        // been handled, so a fast double tap opens one add screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
        target.topMenuTextTitle = finder.castView(view, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.back();
            }
        });
    }
    /**
     * Called through ButterKnife.reset from onDestroyView; the click listeners stay on the views,
     * but the fragment no longer points at them.
     */
    @Override public void reset(T target) {
        target.rvHome = null;
        target.ptrlSv = null;
        target.llEmptyText = null;
        target.llEmpty = null;
        target.ptrlSvNo = null;
        target.tvAddAddress = null;
        target.topMenuTextTitle = null;
        target.ivBack = null;
    }
}

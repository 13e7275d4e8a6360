/*
 * Connects IndexFragment's six annotated view fields to the views in its inflated layout by
 * resource id, and sends taps on the scan, search and message containers to the fragment's
 * onViewClicked. inject has to run after the layout is inflated and before the fragment touches
 * those fields. reset nulls every field again so the fragment holds no views after its view
 * hierarchy is gone.
 */
package com.fendarix.app.app.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendarix.app.R;

public class IndexFragment$$ViewInjector<T extends IndexFragment> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView throws if the id is missing from source, and the quoted description
     * names the field in that error. Note that the rvIndex id is stored in the field called
     * lvIndex.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivBannerHeadBg, "field 'ivBannerHeadBg'");
        target.ivBannerHeadBg = finder.castView(view, R.id.ivBannerHeadBg, "field 'ivBannerHeadBg'");
        view = finder.findRequiredView(source, R.id.rvIndex, "field 'lvIndex'");
        target.lvIndex = finder.castView(view, R.id.rvIndex, "field 'lvIndex'");
        view = finder.findRequiredView(source, R.id.llScan, "field 'llScan' and method 'onViewClicked'");
        target.llScan = finder.castView(view, R.id.llScan, "field 'llScan'");
        // The debouncing listener drops a second click that arrives while the first is still being
        // dispatched, so a double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = finder.castView(view, R.id.llSearch, "field 'llSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llMsg, "field 'llMsg' and method 'onViewClicked'");
        target.llMsg = finder.castView(view, R.id.llMsg, "field 'llMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.srl_list, "field 'srlList'");
        target.srlList = finder.castView(view, R.id.srl_list, "field 'srlList'");
    }

    /**
     * The same six fields are cleared that inject assigned, so anything still holding the fragment
     * sees null views instead of detached ones.
     */
    @Override public void reset(T target) {
        target.ivBannerHeadBg = null;
        target.lvIndex = null;
        target.llScan = null;
        target.llSearch = null;
        target.llMsg = null;
        target.srlList = null;
    }
}

/*
 * Wires the image pager screen's views into its fields and connects the download icon's click.
 * inject looks up each required view by id in the source, casts it to the field's type and assigns
 * it. The description strings name the field or method in the error raised when a view is missing.
 * reset clears the same four fields after the screen is done with them.
 */
package com.fendarix.app.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;
import com.fendarix.app.tframework.view.HackyViewPager;

public class ImagePagerActivity$$ViewInjector<T extends ImagePagerActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.mPager = finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'mPager'"), R.id.pager, "field 'mPager'");
        target.rvAttention = finder.castView((View) finder.findRequiredView(source, R.id.rv_dot, "field 'rvAttention'"), R.id.rv_dot, "field 'rvAttention'");
        View view;
        view = finder.findRequiredView(source, R.id.iv_download_pic, "field 'ivDownloadPic' and method 'onViewClicked'");
        target.ivDownloadPic = finder.castView(view, R.id.iv_download_pic, "field 'ivDownloadPic'");
        // Clicks go through a debouncing listener, which ignores repeat clicks that arrive too
        // close together, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onViewClicked();
            }
        });
        target.tvNums = finder.castView((View) finder.findRequiredView(source, R.id.tvNums, "field 'tvNums'"), R.id.tvNums, "field 'tvNums'");
    }

    @Override
    public void reset(T target) {
        // The listener set in inject stays on the download icon; only the field references are
        // cleared here.
        target.mPager = null;
        target.rvAttention = null;
        target.ivDownloadPic = null;
        target.tvNums = null;
    }
}

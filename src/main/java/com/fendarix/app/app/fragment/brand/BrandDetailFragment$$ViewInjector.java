/*
 * Binds the views of the brand detail layout to fields of a BrandDetailFragment, wires their click
 * listeners, and later clears those fields again. inject runs when the fragment calls
 * ButterKnife.inject(this, view) in onCreateView, with the inflated view as source. reset runs
 * from ButterKnife.reset(this) in onDestroyView. Each binding looks a view up by id, casts it to
 * the field's type and assigns it. Clickable views also get a listener that forwards to a method
 * on the fragment.
 */
package com.fendarix.app.app.fragment.brand;

import android.view.View;

import butterknife.ButterKnife;

import com.fendarix.app.R;

/**
 * Typed on BrandDetailFragment or a subclass and assigns its fields directly, so every bound field
 * in the fragment must stay non-private for this code to compile.
 */
public class BrandDetailFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.brand.BrandDetailFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes injection
   * throw, with the quoted description naming the field and method in the message. castView
   * likewise fails when the view is not of the field's type. The single local view is reused for
   * each id, so each listener line must directly follow its own lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // llBack forwards to the no-argument onViewClicked, which finishes the activity.
    // DebouncingOnClickListener ignores further taps until it re-enables clicks on a later
    // main-thread pass, so a quick double tap does not call the target twice.
    view = finder.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.llBack, "field 'llBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    // The llShare container is stored in the field ivShare, typed LinearLayout in the fragment,
    // and routes to clickShare.
    view = finder.findRequiredView(source, R.id.llShare, "field 'ivShare' and method 'clickShare'");
    target.ivShare = finder.castView(view, R.id.llShare, "field 'ivShare'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickShare();
        }
      });
    // tvBrandAbst, llRight and llLeft all pass the clicked view to clickBrandInfo, which treats
    // the three ids alike.
    view = finder.findRequiredView(source, R.id.tvBrandAbst, "field 'tvBrandAbst' and method 'clickBrandInfo'");
    target.tvBrandAbst = finder.castView(view, R.id.tvBrandAbst, "field 'tvBrandAbst'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickBrandInfo(p0);
        }
      });
    // tvAll gets no listener; taps land on its container llAll, which passes the view to
    // onViewClicked(View) so the switch there can tell the tabs apart by id.
    view = finder.findRequiredView(source, R.id.tvAll, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tvAll, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.llAll, "field 'llAll' and method 'onViewClicked'");
    target.llAll = finder.castView(view, R.id.llAll, "field 'llAll'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Each sort tab binds its label and its up and down arrow images without listeners, and its
    // container with one. The fragment recolours the labels and swaps the arrow images when a tab
    // is chosen.
    view = finder.findRequiredView(source, R.id.tvSales, "field 'tvSales'");
    target.tvSales = finder.castView(view, R.id.tvSales, "field 'tvSales'");
    view = finder.findRequiredView(source, R.id.ivSalesUp, "field 'ivSalesUp'");
    target.ivSalesUp = finder.castView(view, R.id.ivSalesUp, "field 'ivSalesUp'");
    view = finder.findRequiredView(source, R.id.ivSalesDown, "field 'ivSalesDown'");
    target.ivSalesDown = finder.castView(view, R.id.ivSalesDown, "field 'ivSalesDown'");
    view = finder.findRequiredView(source, R.id.llSales, "field 'llSales' and method 'onViewClicked'");
    target.llSales = finder.castView(view, R.id.llSales, "field 'llSales'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ivPriceUp, "field 'ivPriceUp'");
    target.ivPriceUp = finder.castView(view, R.id.ivPriceUp, "field 'ivPriceUp'");
    view = finder.findRequiredView(source, R.id.ivPriceDown, "field 'ivPriceDown'");
    target.ivPriceDown = finder.castView(view, R.id.ivPriceDown, "field 'ivPriceDown'");
    view = finder.findRequiredView(source, R.id.llPrice, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = finder.castView(view, R.id.llPrice, "field 'llPrice'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvHits, "field 'tvHits'");
    target.tvHits = finder.castView(view, R.id.tvHits, "field 'tvHits'");
    view = finder.findRequiredView(source, R.id.ivHitsUp, "field 'ivHitsUp'");
    target.ivHitsUp = finder.castView(view, R.id.ivHitsUp, "field 'ivHitsUp'");
    view = finder.findRequiredView(source, R.id.ivHitsDown, "field 'ivHitsDown'");
    target.ivHitsDown = finder.castView(view, R.id.ivHitsDown, "field 'ivHitsDown'");
    view = finder.findRequiredView(source, R.id.llHits, "field 'llHits' and method 'onViewClicked'");
    target.llHits = finder.castView(view, R.id.llHits, "field 'llHits'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // From here until llRight the bindings carry no listener: the item grid, the empty-state
    // views, the brand header fields, the refresh layout, the search box and the scroll view.
    view = finder.findRequiredView(source, R.id.gvItem, "field 'gvItem'");
    target.gvItem = finder.castView(view, R.id.gvItem, "field 'gvItem'");
    view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
    target.llEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.llNoData, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.llNoData, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.tvBrandTitle, "field 'tvBrandTitle'");
    target.tvBrandTitle = finder.castView(view, R.id.tvBrandTitle, "field 'tvBrandTitle'");
    view = finder.findRequiredView(source, R.id.tvBrandProduce, "field 'tvBrandProduce'");
    target.tvBrandProduce = finder.castView(view, R.id.tvBrandProduce, "field 'tvBrandProduce'");
    view = finder.findRequiredView(source, R.id.tvBrandHits, "field 'tvBrandHits'");
    target.tvBrandHits = finder.castView(view, R.id.tvBrandHits, "field 'tvBrandHits'");
    view = finder.findRequiredView(source, R.id.srl_list, "field 'srlList'");
    target.srlList = finder.castView(view, R.id.srl_list, "field 'srlList'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.ivBrandImg, "field 'ivBrandImg'");
    target.ivBrandImg = finder.castView(view, R.id.ivBrandImg, "field 'ivBrandImg'");
    view = finder.findRequiredView(source, R.id.flContent, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.flContent, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.llRight, "field 'llRight' and method 'clickBrandInfo'");
    target.llRight = finder.castView(view, R.id.llRight, "field 'llRight'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickBrandInfo(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llLeft, "field 'llLeft' and method 'clickBrandInfo'");
    target.llLeft = finder.castView(view, R.id.llLeft, "field 'llLeft'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickBrandInfo(p0);
        }
      });
    // ivDel clears the search box through clickClearEditText; whether it is visible is decided by
    // the fragment's text watcher.
    view = finder.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'clickClearEditText'");
    target.ivDel = finder.castView(view, R.id.ivDel, "field 'ivDel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickClearEditText();
        }
      });
    view = finder.findRequiredView(source, R.id.ivBigImg, "field 'ivBigImg'");
    target.ivBigImg = finder.castView(view, R.id.ivBigImg, "field 'ivBigImg'");
    view = finder.findRequiredView(source, R.id.ivBigImgHalf, "field 'ivBigImgHalf'");
    target.ivBigImgHalf = finder.castView(view, R.id.ivBigImgHalf, "field 'ivBigImgHalf'");
    view = finder.findRequiredView(source, R.id.svContent, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.svContent, "field 'svContent'");
  }

  /**
   * Sets to null each of the fields that inject assigned, so the fragment holds no view references
   * once its view is destroyed. Any later read of these fields yields null.
   */
  @Override public void reset(T target) {
    target.llBack = null;
    target.ivShare = null;
    target.tvBrandAbst = null;
    target.tvAll = null;
    target.llAll = null;
    target.tvSales = null;
    target.ivSalesUp = null;
    target.ivSalesDown = null;
    target.llSales = null;
    target.tvPrice = null;
    target.ivPriceUp = null;
    target.ivPriceDown = null;
    target.llPrice = null;
    target.tvHits = null;
    target.ivHitsUp = null;
    target.ivHitsDown = null;
    target.llHits = null;
    target.gvItem = null;
    target.llEmptyText = null;
    target.llEmpty = null;
    target.llNoData = null;
    target.tvBrandTitle = null;
    target.tvBrandProduce = null;
    target.tvBrandHits = null;
    target.srlList = null;
    target.etContent = null;
    target.ivBrandImg = null;
    target.flContent = null;
    target.llRight = null;
    target.llLeft = null;
    target.ivDel = null;
    target.ivBigImg = null;
    target.ivBigImgHalf = null;
    target.svContent = null;
  }
}

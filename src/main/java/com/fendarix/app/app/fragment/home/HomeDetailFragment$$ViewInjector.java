/*
 * Connects HomeDetailFragment to its inflated layout. inject looks up each required view by
 * resource id, casts it into the matching fragment field, and attaches click listeners that
 * forward to the fragment's handler methods; reset clears those fields again. The fragment reaches
 * inject through ButterKnife.inject(this, contentView) in onCreateView, and reaches reset through
 * ButterKnife.reset(this) in onDestroyView. Forty-six fields are filled and twelve views get
 * listeners. Three of those views (rlChooseSku, llkefu, rlEvaluate) are wired for clicks only and
 * keep no field. The ids, field types and handler names used here must agree with the fragment's
 * annotated fields and methods.
 */
package com.fendarix.app.app.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import com.fendarix.app.R;

/**
 * Generic over T, so the same injector serves HomeDetailFragment or a subclass of it. It assigns
 * the fragment's package-private fields directly, which works because it sits in the same package.
 */
public class HomeDetailFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.home.HomeDetailFragment> implements ButterKnife.Injector<T>{

  /**
   * finder hides how views are found in source, here the content view the fragment passes in.
   * Every lookup is required, so a single absent id aborts the injection at that point, and the
   * fields that come after it stay unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view's listener is attached right after its
    // lookup, before view is reassigned to the next id.
    View view;
    // The description string is used only in the error raised when R.id.llAddCart is absent from
    // the layout. It names both the field and the handler that depend on that view.
    view = finder.findRequiredView(source, R.id.llAddCart, "field 'llAddCart' and method 'clickAddCart'");
    // castView converts the found view to the field's declared type, LinearLayout here. A layout
    // element of an incompatible class fails at this point rather than at first use.
    target.llAddCart = finder.castView(view, R.id.llAddCart, "field 'llAddCart'");
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been released on the main thread, so a fast double tap calls clickAddCart once. The
    // anonymous class captures target, so the view keeps a reference to the fragment for as long
    // as the listener is attached.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickAddCart();
      }
    });
    // ivBack forwards to onViewClicked, which finishes the hosting activity.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvAbst, "field 'tvAbst'");
    target.tvAbst = finder.castView(view, R.id.tvAbst, "field 'tvAbst'");
    // The layout id is tvOldPrice but the field is tvmPrice. On the flash-sale path, initUI writes
    // the struck-through market price into this field.
    view = finder.findRequiredView(source, R.id.tvOldPrice, "field 'tvmPrice'");
    target.tvmPrice = finder.castView(view, R.id.tvOldPrice, "field 'tvmPrice'");
    view = finder.findRequiredView(source, R.id.tvSales, "field 'tvSales'");
    target.tvSales = finder.castView(view, R.id.tvSales, "field 'tvSales'");
    // wvDetail is bound to mWebView, a NoScrollerWebView. The fragment stretches it to its content
    // height so that the outer scroll view does the scrolling.
    view = finder.findRequiredView(source, R.id.wvDetail, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wvDetail, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.ivFavs, "field 'ivFavs'");
    target.ivFavs = finder.castView(view, R.id.ivFavs, "field 'ivFavs'");
    // llFavs is the tap area that toggles the favourite. ivFavs, bound just above, is the icon the
    // fragment swaps once the server answers.
    view = finder.findRequiredView(source, R.id.llFavs, "field 'llFavs' and method 'clickFavs'");
    target.llFavs = finder.castView(view, R.id.llFavs, "field 'llFavs'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickFavs();
      }
    });
    // The service row opens a dialog built from the service_img of the last response.
    view = finder.findRequiredView(source, R.id.rlServiceProtocol, "field 'rlServiceProtocol' and method 'clickService'");
    target.rlServiceProtocol = finder.castView(view, R.id.rlServiceProtocol, "field 'rlServiceProtocol'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickService();
      }
    });
    // llCart opens the cart screen. The handler also flags the fragment so that onResume reloads
    // the item on return.
    view = finder.findRequiredView(source, R.id.llCart, "field 'llCart' and method 'clickCart'");
    target.llCart = finder.castView(view, R.id.llCart, "field 'llCart'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickCart();
      }
    });
    // llBuy opens the purchase dialog; its confirm path leads to CartCalculateFragment.
    view = finder.findRequiredView(source, R.id.llBuy, "field 'llBuy' and method 'clickBuy'");
    target.llBuy = finder.castView(view, R.id.llBuy, "field 'llBuy'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickBuy();
      }
    });
    view = finder.findRequiredView(source, R.id.ivAd, "field 'ivAd'");
    target.ivAd = finder.castView(view, R.id.ivAd, "field 'ivAd'");
    view = finder.findRequiredView(source, R.id.rlAd, "field 'rlAd'");
    target.rlAd = finder.castView(view, R.id.rlAd, "field 'rlAd'");
    view = finder.findRequiredView(source, R.id.gvLike, "field 'gvLike'");
    target.gvLike = finder.castView(view, R.id.gvLike, "field 'gvLike'");
    view = finder.findRequiredView(source, R.id.lvComment, "field 'lvComment'");
    target.lvComment = finder.castView(view, R.id.lvComment, "field 'lvComment'");
    view = finder.findRequiredView(source, R.id.llLike, "field 'llLike'");
    target.llLike = finder.castView(view, R.id.llLike, "field 'llLike'");
    view = finder.findRequiredView(source, R.id.tvChooseSkuNums, "field 'tvChooseSkuNums'");
    target.tvChooseSkuNums = finder.castView(view, R.id.tvChooseSkuNums, "field 'tvChooseSkuNums'");
    view = finder.findRequiredView(source, R.id.tvAddressTitle, "field 'tvAddressTitle'");
    target.tvAddressTitle = finder.castView(view, R.id.tvAddressTitle, "field 'tvAddressTitle'");
    view = finder.findRequiredView(source, R.id.tvAddressSubTitle, "field 'tvAddressSubTitle'");
    target.tvAddressSubTitle = finder.castView(view, R.id.tvAddressSubTitle, "field 'tvAddressSubTitle'");
    // rlExpress forwards to clickLookExpress, which opens the address list.
    view = finder.findRequiredView(source, R.id.rlExpress, "field 'rlExpress' and method 'clickLookExpress'");
    target.rlExpress = finder.castView(view, R.id.rlExpress, "field 'rlExpress'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickLookExpress();
      }
    });
    // ivShare opens the share board with the share_info of the last response.
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'clickShare'");
    target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickShare();
      }
    });
    view = finder.findRequiredView(source, R.id.tvNums, "field 'tvNums'");
    target.tvNums = finder.castView(view, R.id.tvNums, "field 'tvNums'");
    view = finder.findRequiredView(source, R.id.rlDot, "field 'rlDot'");
    target.rlDot = finder.castView(view, R.id.rlDot, "field 'rlDot'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    // Ids follow the layout file's naming rather than the field names: sv_content is bound to
    // svContent, tv_end to tvEnd, and progress_bar_h to progressBarH.
    view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.sv_content, "field 'svContent'");
    view = finder.findRequiredView(source, R.id.ivHome, "field 'ivHome'");
    target.ivHome = finder.castView(view, R.id.ivHome, "field 'ivHome'");
    view = finder.findRequiredView(source, R.id.tvItemTypeText, "field 'tvItemTypeText'");
    target.tvItemTypeText = finder.castView(view, R.id.tvItemTypeText, "field 'tvItemTypeText'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    view = finder.findRequiredView(source, R.id.tvHours, "field 'tvHours'");
    target.tvHours = finder.castView(view, R.id.tvHours, "field 'tvHours'");
    view = finder.findRequiredView(source, R.id.tvMinute, "field 'tvMinute'");
    target.tvMinute = finder.castView(view, R.id.tvMinute, "field 'tvMinute'");
    view = finder.findRequiredView(source, R.id.tvSeconds, "field 'tvSeconds'");
    target.tvSeconds = finder.castView(view, R.id.tvSeconds, "field 'tvSeconds'");
    view = finder.findRequiredView(source, R.id.llCountTimeDown, "field 'llCountTimeDown'");
    target.llCountTimeDown = finder.castView(view, R.id.llCountTimeDown, "field 'llCountTimeDown'");
    view = finder.findRequiredView(source, R.id.tvNowPrice, "field 'tvNowPrice'");
    target.tvNowPrice = finder.castView(view, R.id.tvNowPrice, "field 'tvNowPrice'");
    view = finder.findRequiredView(source, R.id.tvStoke, "field 'tvStoke'");
    target.tvStoke = finder.castView(view, R.id.tvStoke, "field 'tvStoke'");
    view = finder.findRequiredView(source, R.id.tvServiceProtect, "field 'tvServiceProtect'");
    target.tvServiceProtect = finder.castView(view, R.id.tvServiceProtect, "field 'tvServiceProtect'");
    view = finder.findRequiredView(source, R.id.progress_bar_h, "field 'progressBarH'");
    target.progressBarH = finder.castView(view, R.id.progress_bar_h, "field 'progressBarH'");
    view = finder.findRequiredView(source, R.id.rlTeMai, "field 'rlTeMai'");
    target.rlTeMai = finder.castView(view, R.id.rlTeMai, "field 'rlTeMai'");
    view = finder.findRequiredView(source, R.id.rvService, "field 'rvService'");
    target.rvService = finder.castView(view, R.id.rvService, "field 'rvService'");
    view = finder.findRequiredView(source, R.id.tvComments, "field 'tvComments'");
    target.tvComments = finder.castView(view, R.id.tvComments, "field 'tvComments'");
    view = finder.findRequiredView(source, R.id.llTemaiLayout, "field 'llTemaiLayout'");
    target.llTemaiLayout = finder.castView(view, R.id.llTemaiLayout, "field 'llTemaiLayout'");
    view = finder.findRequiredView(source, R.id.tvNormalPrice, "field 'tvNormalPrice'");
    target.tvNormalPrice = finder.castView(view, R.id.tvNormalPrice, "field 'tvNormalPrice'");
    view = finder.findRequiredView(source, R.id.tvNormalOldPrice, "field 'tvNormalOldPrice'");
    target.tvNormalOldPrice = finder.castView(view, R.id.tvNormalOldPrice, "field 'tvNormalOldPrice'");
    view = finder.findRequiredView(source, R.id.llNormalPrice, "field 'llNormalPrice'");
    target.llNormalPrice = finder.castView(view, R.id.llNormalPrice, "field 'llNormalPrice'");
    // The back-to-top arrow scrolls svContent to the top. The fragment shows or hides this arrow
    // from the scroll position.
    view = finder.findRequiredView(source, R.id.ivBackTop, "field 'ivBackTop' and method 'clickTop'");
    target.ivBackTop = finder.castView(view, R.id.ivBackTop, "field 'ivBackTop'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickTop();
      }
    });
    // rlContent is the page body, which callback makes visible once item data has arrived.
    view = finder.findRequiredView(source, R.id.rlContent, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rlContent, "field 'rlContent'");
    // Method-only binding: the lookup still fails if rlChooseSku is missing, but nothing is
    // stored, so reset has nothing to clear for this view.
    view = finder.findRequiredView(source, R.id.rlChooseSku, "method 'clickChooseSku'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickChooseSku();
      }
    });
    // llkefu opens the service_url of the response in a web fragment.
    view = finder.findRequiredView(source, R.id.llkefu, "method 'clickKefu'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickKefu();
      }
    });
    // rlEvaluate opens the full comment list for the current item id.
    view = finder.findRequiredView(source, R.id.rlEvaluate, "method 'clickCommentList'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickCommentList();
      }
    });
  }

  /**
   * Sets the 46 fields filled by inject back to null, in the same order. The listeners stay
   * attached to the views being discarded. The three click-only views have no field, so there is
   * nothing to clear for them. The fields remain null until inject runs again for a new view.
   */
  @Override public void reset(T target) {
    target.llAddCart = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvAbst = null;
    target.tvmPrice = null;
    target.tvSales = null;
    target.mWebView = null;
    target.ivFavs = null;
    target.llFavs = null;
    target.rlServiceProtocol = null;
    target.llCart = null;
    target.llBuy = null;
    target.ivAd = null;
    target.rlAd = null;
    target.gvLike = null;
    target.lvComment = null;
    target.llLike = null;
    target.tvChooseSkuNums = null;
    target.tvAddressTitle = null;
    target.tvAddressSubTitle = null;
    target.rlExpress = null;
    target.ivShare = null;
    target.tvNums = null;
    target.rlDot = null;
    target.banner = null;
    target.svContent = null;
    target.ivHome = null;
    target.tvItemTypeText = null;
    target.tvEnd = null;
    target.tvHours = null;
    target.tvMinute = null;
    target.tvSeconds = null;
    target.llCountTimeDown = null;
    target.tvNowPrice = null;
    target.tvStoke = null;
    target.tvServiceProtect = null;
    target.progressBarH = null;
    target.rlTeMai = null;
    target.rvService = null;
    target.tvComments = null;
    target.llTemaiLayout = null;
    target.tvNormalPrice = null;
    target.tvNormalOldPrice = null;
    target.llNormalPrice = null;
    target.ivBackTop = null;
    target.rlContent = null;
  }
}

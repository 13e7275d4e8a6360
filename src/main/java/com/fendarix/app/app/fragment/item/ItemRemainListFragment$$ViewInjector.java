/*
 * Generated ButterKnife injector that binds the six view fields of ItemRemainListFragment to their
 * layout ids. inject looks up each id in the given source and casts it to the field's type; reset
 * clears the same fields so the views can be released.
 */
package com.fendarix.app.app.fragment.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendarix.app.R;
import com.fendarix.app.tframework.view.MyListView2;
import com.youth.banner.Banner;

public class ItemRemainListFragment$$ViewInjector<T extends com.fendarix.app.app.fragment.item.ItemRemainListFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is missing from the source, and the string passed with it
   * names the field that could not be bound, so a layout change that drops an id shows up here.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.srlList = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_list, "field 'srlList'"), R.id.srl_list, "field 'srlList'");
    target.llEmptyText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'"), R.id.ll_empty_text, "field 'llEmptyText'");
    target.llEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'");
    target.srlEmpty = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_empty, "field 'srlEmpty'"), R.id.srl_empty, "field 'srlEmpty'");
    target.bannerAd = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'bannerAd'"), R.id.banner, "field 'bannerAd'");
    target.lvGou = (MyListView2) finder.castView((View) finder.findRequiredView(source, R.id.lvGou, "field 'lvGou'"), R.id.lvGou, "field 'lvGou'");
  }

  /**
   * Reached through ButterKnife.reset in the fragment's onDestroyView; the fields then stay null
   * until inject runs again.
   */
  @Override public void reset(T target) {
    target.srlList = null;
    target.llEmptyText = null;
    target.llEmpty = null;
    target.srlEmpty = null;
    target.bannerAd = null;
    target.lvGou = null;
  }
}

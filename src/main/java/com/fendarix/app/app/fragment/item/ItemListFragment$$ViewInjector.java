/*
 * Binds the item-list fragment's layout views to its fields and wires click listeners back to its
 * handler methods, looking up each view by id within source. inject runs once per inflated view
 * and must run before any of those fields is used. reset only nulls the field references that
 * inject assigned and leaves the listeners attached to the views. ButterKnife.inject and
 * ButterKnife.reset, called from the fragment's onCreateView and onDestroyView, dispatch to these
 * two methods.
 */
package com.fendarix.app.app.fragment.item;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

/**
 * The generic T lets the same binder serve subclasses of the fragment. It writes the fragment's
 * package-private fields directly, which only works because it sits in the same package.
 */
public class ItemListFragment$$ViewInjector<T extends ItemListFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. findRequiredView throws if the id is
        // absent from source, so the layout must contain every id below; the quoted description
        // only feeds that error message.
        View view;
        view = finder.findRequiredView(source, R.id.gvItem, "field \'gvItem\'");
        // castView converts the found view to the field's declared type, so a layout element of
        // the wrong class fails here during binding rather than later inside the fragment.
        target.gvItem = finder.castView(view, R.id.gvItem, "field \'gvItem\'");
        view = finder.findRequiredView(source, R.id.srl_list, "field \'srlList\'");
        target.srlList = finder.castView(view, R.id.srl_list, "field \'srlList\'");
        view = finder.findRequiredView(source, R.id.ll_empty_text, "field \'llEmptyText\'");
        target.llEmptyText = finder.castView(view, R.id.ll_empty_text, "field \'llEmptyText\'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field \'llEmpty\'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field \'llEmpty\'");
        view = finder.findRequiredView(source, R.id.llNoData, "field \'llNoData\'");
        target.llNoData = finder.castView(view, R.id.llNoData, "field \'llNoData\'");
        view = finder.findRequiredView(source, R.id.ivSalesUp, "field \'ivSalesUp\'");
        target.ivSalesUp = finder.castView(view, R.id.ivSalesUp, "field \'ivSalesUp\'");
        view = finder.findRequiredView(source, R.id.ivSalesDown, "field \'ivSalesDown\'");
        target.ivSalesDown = finder.castView(view, R.id.ivSalesDown, "field \'ivSalesDown\'");
        view = finder.findRequiredView(source, R.id.llSales, "field \'llSales\' and method \'onViewClicked\'");
        target.llSales = finder.castView(view, R.id.llSales, "field \'llSales\'");
        // The listener goes on the untyped view just found; the field above only keeps a typed
        // reference to the same object. DebouncingOnClickListener ignores repeat clicks that
        // arrive before it re-enables itself on a later main-thread pass, so a quick double tap
        // yields one handler call.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // The clicked view is passed on so onViewClicked(View) can switch on its
                        // id. llSales, llPrice, llHits and llAll all route to this one handler.
                        target.onViewClicked(p0);
                    }
                }
                );
        view = finder.findRequiredView(source, R.id.ivPriceUp, "field \'ivPriceUp\'");
        target.ivPriceUp = finder.castView(view, R.id.ivPriceUp, "field \'ivPriceUp\'");
        view = finder.findRequiredView(source, R.id.ivPriceDown, "field \'ivPriceDown\'");
        target.ivPriceDown = finder.castView(view, R.id.ivPriceDown, "field \'ivPriceDown\'");
        view = finder.findRequiredView(source, R.id.llPrice, "field \'llPrice\' and method \'onViewClicked\'");
        target.llPrice = finder.castView(view, R.id.llPrice, "field \'llPrice\'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
                );
        view = finder.findRequiredView(source, R.id.ivHitsUp, "field \'ivHitsUp\'");
        target.ivHitsUp = finder.castView(view, R.id.ivHitsUp, "field \'ivHitsUp\'");
        view = finder.findRequiredView(source, R.id.ivHitsDown, "field \'ivHitsDown\'");
        target.ivHitsDown = finder.castView(view, R.id.ivHitsDown, "field \'ivHitsDown\'");
        view = finder.findRequiredView(source, R.id.llHits, "field \'llHits\' and method \'onViewClicked\'");
        target.llHits = finder.castView(view, R.id.llHits, "field \'llHits\'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
                );
        view = finder.findRequiredView(source, R.id.tvAll, "field \'tvAll\'");
        target.tvAll = finder.castView(view, R.id.tvAll, "field \'tvAll\'");
        view = finder.findRequiredView(source, R.id.tvSales, "field \'tvSales\'");
        target.tvSales = finder.castView(view, R.id.tvSales, "field \'tvSales\'");
        view = finder.findRequiredView(source, R.id.tvPrice, "field \'tvPrice\'");
        target.tvPrice = finder.castView(view, R.id.tvPrice, "field \'tvPrice\'");
        view = finder.findRequiredView(source, R.id.tvHits, "field \'tvHits\'");
        target.tvHits = finder.castView(view, R.id.tvHits, "field \'tvHits\'");
        view = finder.findRequiredView(source, R.id.etKeyWord, "field \'etKeyWord\'");
        target.etKeyWord = finder.castView(view, R.id.etKeyWord, "field \'etKeyWord\'");
        view = finder.findRequiredView(source, R.id.tvSearch, "field \'tvSearch\'");
        target.tvSearch = finder.castView(view, R.id.tvSearch, "field \'tvSearch\'");
        view = finder.findRequiredView(source, R.id.ivDel, "field \'ivDel\' and method \'clickDel\'");
        target.ivDel = finder.castView(view, R.id.ivDel, "field \'ivDel\'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // clickDel takes no argument, so the clicked view is dropped.
                        target.clickDel();
                    }
                }
                );
        view = finder.findRequiredView(source, R.id.llSearch, "field \'llSearch\' and method \'onViewClicked\'");
        target.llSearch = finder.castView(view, R.id.llSearch, "field \'llSearch\'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // Unlike the sort rows, llSearch calls the no-argument onViewClicked
                        // overload, which runs the keyword search instead of the sort switch.
                        target.onViewClicked();
                    }
                }
                );
        view = finder.findRequiredView(source, R.id.tvCancel, "field \'tvCancel\' and method \'clickCancel\'");
        target.tvCancel = finder.castView(view, R.id.tvCancel, "field \'tvCancel\'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.clickCancel();
                    }
                }
                );
        // llAll has no field in the fragment, so only its listener is bound and reset has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.llAll, "method \'onViewClicked\'");
        view.setOnClickListener(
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
        // Nulls every field that inject assigned, so the fragment no longer holds views once its
        // hierarchy is gone. Fragment code that runs after this must not dereference these fields.
        target.gvItem = null;
        target.srlList = null;
        target.llEmptyText = null;
        target.llEmpty = null;
        target.llNoData = null;
        target.ivSalesUp = null;
        target.ivSalesDown = null;
        target.llSales = null;
        target.ivPriceUp = null;
        target.ivPriceDown = null;
        target.llPrice = null;
        target.ivHitsUp = null;
        target.ivHitsDown = null;
        target.llHits = null;
        target.tvAll = null;
        target.tvSales = null;
        target.tvPrice = null;
        target.tvHits = null;
        target.etKeyWord = null;
        target.tvSearch = null;
        target.ivDel = null;
        target.llSearch = null;
        target.tvCancel = null;
    }
}

/*
 * Binds a TopicDetailFragment to its inflated layout. inject looks up each required view by
 * resource id in the source and casts it into the matching field of the target. For the clickable
 * views it also attaches a debouncing click listener that forwards to one of the target's handler
 * methods. reset undoes the field side by nulling every field inject assigned. inject has to run
 * before any of those fields is read, and reset only after the fragment is done with its views.
 */
package com.fendarix.app.app.fragment.topic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.fendarix.app.R;
import com.fendarix.app.tframework.view.MyGridView;

/**
 * Typed on T, so the same binder also serves subclasses of TopicDetailFragment. The fields it
 * writes have package visibility on the fragment, which is why this class sits in the same
 * package.
 */
public class TopicDetailFragment$$ViewInjector<T extends TopicDetailFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The order of the find-and-cast pairs does not
        // matter, but a view that is both a field and a click target must get its
        // setOnClickListener right after its own lookup, while view still points at it.
        View view;
        // findRequiredView throws an exception quoting the description string when the id is
        // absent from the layout. Removing a view from fg_topic_detail without removing its
        // binding here therefore makes inject fail instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.gvItem, "field 'gvItem'");
        // castView checks the view against the field's declared type. Changing a widget class in
        // the layout without changing the field type also makes inject throw, naming the field.
        target.gvItem = finder.castView(view, R.id.gvItem, "field 'gvItem'");
        view = finder.findRequiredView(source, R.id.srl_list, "field 'srlList'");
        target.srlList = finder.castView(view, R.id.srl_list, "field 'srlList'");
        view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
        target.llEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
        view = finder.findRequiredView(source, R.id.llNoData, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.llNoData, "field 'llNoData'");
        view = finder.findRequiredView(source, R.id.ivSalesUp, "field 'ivSalesUp'");
        target.ivSalesUp = finder.castView(view, R.id.ivSalesUp, "field 'ivSalesUp'");
        view = finder.findRequiredView(source, R.id.ivSalesDown, "field 'ivSalesDown'");
        target.ivSalesDown = finder.castView(view, R.id.ivSalesDown, "field 'ivSalesDown'");
        // The description names both the field and the handler because this view is bound twice:
        // it is assigned to llSales and wired to onViewClicked(View).
        view = finder.findRequiredView(source, R.id.llSales, "field 'llSales' and method 'onViewClicked'");
        target.llSales = finder.castView(view, R.id.llSales, "field 'llSales'");
        // ButterKnife's debouncing listener drops further clicks until it has re-enabled itself on
        // the main thread. doClick passes the clicked view on so that onViewClicked(View) can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivPriceUp, "field 'ivPriceUp'");
        target.ivPriceUp = finder.castView(view, R.id.ivPriceUp, "field 'ivPriceUp'");
        view = finder.findRequiredView(source, R.id.ivPriceDown, "field 'ivPriceDown'");
        target.ivPriceDown = finder.castView(view, R.id.ivPriceDown, "field 'ivPriceDown'");
        view = finder.findRequiredView(source, R.id.llPrice, "field 'llPrice' and method 'onViewClicked'");
        target.llPrice = finder.castView(view, R.id.llPrice, "field 'llPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivHitsUp, "field 'ivHitsUp'");
        target.ivHitsUp = finder.castView(view, R.id.ivHitsUp, "field 'ivHitsUp'");
        view = finder.findRequiredView(source, R.id.ivHitsDown, "field 'ivHitsDown'");
        target.ivHitsDown = finder.castView(view, R.id.ivHitsDown, "field 'ivHitsDown'");
        view = finder.findRequiredView(source, R.id.llHits, "field 'llHits' and method 'onViewClicked'");
        target.llHits = finder.castView(view, R.id.llHits, "field 'llHits'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvAll, "field 'tvAll'");
        target.tvAll = finder.castView(view, R.id.tvAll, "field 'tvAll'");
        view = finder.findRequiredView(source, R.id.tvSales, "field 'tvSales'");
        target.tvSales = finder.castView(view, R.id.tvSales, "field 'tvSales'");
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tvHits, "field 'tvHits'");
        target.tvHits = finder.castView(view, R.id.tvHits, "field 'tvHits'");
        view = finder.findRequiredView(source, R.id.ivTopic, "field 'ivTopic'");
        target.ivTopic = finder.castView(view, R.id.ivTopic, "field 'ivTopic'");
        view = finder.findRequiredView(source, R.id.srl_footer, "field 'srlFooter'");
        target.srlFooter = finder.castView(view, R.id.srl_footer, "field 'srlFooter'");
        view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
        target.topMenuTextTitle = finder.castView(view, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // Unlike the sort headers, the back button calls the no-argument onViewClicked
                // overload, which finishes the activity instead of changing the sort.
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.etKeyWord, "field 'etKeyWord'");
        target.etKeyWord = finder.castView(view, R.id.etKeyWord, "field 'etKeyWord'");
        view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
        target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'clickDel'");
        target.ivDel = finder.castView(view, R.id.ivDel, "field 'ivDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // clickDel empties the keyword box. The fragment's text watcher then swaps the
                // delete icon and Search for Cancel.
                target.clickDel();
            }
        });
        view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'clickSearch'");
        target.llSearch = finder.castView(view, R.id.llSearch, "field 'llSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.clickSearch();
            }
        });
        view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'clickCancel'");
        target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.clickCancel();
            }
        });
        // llAll is only wired to the handler and has no field on the fragment, so reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.llAll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Called through ButterKnife.reset from the fragment's onDestroyView. It nulls exactly the 27
     * fields inject assigned, so any of them read after this is null until inject runs again for a
     * new view.
     */
    @Override
    public void reset(T target) {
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
        target.ivTopic = null;
        target.srlFooter = null;
        target.topMenuTextTitle = null;
        target.ivBack = null;
        target.etKeyWord = null;
        target.tvSearch = null;
        target.ivDel = null;
        target.llSearch = null;
        target.tvCancel = null;
    }
}

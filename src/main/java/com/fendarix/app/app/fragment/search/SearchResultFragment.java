/*
 * Shows product search results in a two-column grid, fetched page by page from the item list API
 * and sortable by sales, price or hits. onCreateView binds views, builds the adapter over hotList
 * and sends the first request; every response comes back to callback, which appends results or
 * shows the empty layout. Request state lives in itemListsRequest, isLoadMore, saleFilter and
 * saleOrder. A new search, refresh or sort change rebuilds the request at page 1 and clears the
 * list, while load-more reuses the last request with the page advanced. The keyword box switches
 * between a search button and a cancel button as its text empties or fills.
 */
package com.fendarix.app.app.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.solrara.api.ApiClient;
import com.solrara.api.data.PageParamsData;
import com.solrara.api.request.ItemListsRequest;
import com.solrara.api.response.ItemListsResponse;
import com.solrara.api.table.ItemTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.HomeHotAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.fragment.home.HomeDetailFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.SharedPrefsUtil;
import com.fendarix.app.tframework.view.MyProgressDialog;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 搜索结果界面
 */
public class SearchResultFragment extends BaseAppFragment implements OnRefreshLoadmoreListener, ApiClient.OnSuccessListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate; the second carries the initial
     * keyword.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @InjectView(R.id.gvItem)
    GridView gvItem;
    /**
     * Most recent request sent. onLoadmore edits and resends this same object, so its page field
     * counts the pages fetched since the last reset to page 1.
     */
    ItemListsRequest itemListsRequest;
    ItemListsResponse itemListsResponse;
    @InjectView(R.id.srl_list)
    SmartRefreshLayout srlList;
    private String mParam1;
    HomeHotAdapter homeHotAdapter;
    /**
     * Backing list handed to homeHotAdapter in initData. After that it is cleared and appended in
     * place, and each change is followed by notifyDataSetChanged so the grid redraws.
     */
    ArrayList<ItemTable> hotList;
    @InjectView(R.id.ll_empty_text)
    TextView llEmptyText;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.srl_empty)
    SmartRefreshLayout srlEmpty;
    @InjectView(R.id.etKeyWord)
    EditText etKeyWord;
    @InjectView(R.id.tvSearch)
    TextView tvSearch;
    @InjectView(R.id.ivDel)
    ImageView ivDel;
    @InjectView(R.id.ivSalesUp)
    ImageView ivSalesUp;
    @InjectView(R.id.ivSalesDown)
    ImageView ivSalesDown;
    @InjectView(R.id.llSales)
    LinearLayout llSales;
    @InjectView(R.id.ivPriceUp)
    ImageView ivPriceUp;
    @InjectView(R.id.ivPriceDown)
    ImageView ivPriceDown;
    @InjectView(R.id.llPrice)
    LinearLayout llPrice;
    @InjectView(R.id.ivHitsUp)
    ImageView ivHitsUp;
    @InjectView(R.id.ivHitsDown)
    ImageView ivHitsDown;
    @InjectView(R.id.llHits)
    LinearLayout llHits;
    @InjectView(R.id.tvAll)
    TextView tvAll;
    @InjectView(R.id.tvSales)
    TextView tvSales;
    @InjectView(R.id.tvPrice)
    TextView tvPrice;
    @InjectView(R.id.tvHits)
    TextView tvHits;
    @InjectView(R.id.llSearch)
    LinearLayout llSearch;
    @InjectView(R.id.tvCancel)
    TextView tvCancel;

    /**
     * Keyword passed as param2. It only pre-fills the search box; requests always read the box
     * itself.
     */
    private String mKeyWord;



    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SearchResultFragment.
     */
    public static SearchResultFragment newInstance(String param1, String param2) {
        // Sets static state rather than fields of the new fragment, so the most recent newInstance
        // call determines these values.
        PopActivity.gShowNavigationBar = true;
        title = "搜索结果";

        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is created without newInstance. In that case
        // mKeyWord stays null and the box starts empty.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mKeyWord = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fg_search_result, container, false);
        // Must precede every view access below, since the @InjectView fields stay null until
        // injection.
        ButterKnife.inject(this, view);
        // The toolbar is set by hand here because the text watcher is only attached afterwards in
        // initEdit, so this setText does not trigger it. A keyword shows the search button and
        // delete icon; no keyword shows the cancel button.
        if (!TextUtils.isEmpty(mKeyWord)) {
            etKeyWord.setText(mKeyWord);
            llSearch.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            ivDel.setVisibility(View.VISIBLE);
        } else {
            etKeyWord.setText("");
            llSearch.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            ivDel.setVisibility(View.GONE);
        }

        initEdit();
        // Both layouts share this listener, so a pull on srlEmpty while no results are shown
        // reloads page 1 as well.
        srlList.setOnRefreshLoadmoreListener(this);
        srlEmpty.setOnRefreshLoadmoreListener(this);

        // initData must run before requestItemList, which clears hotList and notifies
        // homeHotAdapter and would otherwise hit null fields.
        initData();
        initClick();
        // This dialog is dismissed in callback when the first response arrives.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        requestItemList();

        return view;
    }

    private void initEdit() {
        etKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means a box holding only spaces counts as empty. In that case it shows
                // cancel and hides search and delete, matching what onViewClicked() treats as no
                // keyword.
                if (TextUtils.isEmpty(etKeyWord.getText().toString().trim())) {
                    llSearch.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                    ivDel.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void requestItemList() {
        // Clears the results before sending, so page 1 replaces what was shown instead of
        // extending it; callback only ever appends.
        hotList.clear();
        homeHotAdapter.notifyDataSetChanged();
        itemListsRequest = new ItemListsRequest();
        itemListsRequest.pageParams = new PageParamsData();
        // Pages are held as strings, and onLoadmore parses this value back with Integer.valueOf,
        // so it must stay numeric.
        itemListsRequest.pageParams.page = "1";
        itemListsRequest.pageParams.perPage = "10";
        itemListsRequest.keyword = etKeyWord.getText().toString().trim();
        // filter_key is set only when a sort is chosen, in the form column_order. For example,
        // saleFilter "price" and saleOrder "asc" give "price_asc". With the All tab, saleFilter is
        // empty and this fresh request gets no filter_key from here.
        if (!TextUtils.isEmpty(saleFilter)) {
            itemListsRequest.filter_key = saleFilter + "_" + saleOrder;
        }
        // The response arrives in callback on this fragment.
        apiClient.doItemLists(itemListsRequest, this);

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields when the view is destroyed, undoing the inject done in
        // onCreateView.
        ButterKnife.reset(this);
    }

    private void initData() {

        hotList = new ArrayList<>();
        homeHotAdapter = new HomeHotAdapter(hotList, getActivity());
        homeHotAdapter.numColums = 2;
        gvItem.setAdapter(homeHotAdapter);

    }

    private void initClick() {
        gvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                //关闭软键盘
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService may return null, so the keyboard is hidden only when the
                // service is available.
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // The clicked position is used directly as an index into hotList, the list the
                // adapter was built on.
                HomeDetailFragment homeDetailFragment = HomeDetailFragment.newInstance(null, hotList.get(position).id);
                startActivityWithFragment(homeDetailFragment);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Tells callback whether the pending response is a further page. If so, an empty result leaves
     * the current list on screen instead of switching to the empty layout.
     */
    private boolean isLoadMore = false;
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isLoadMore = true;
        // Advances from the last page sent, so page "1" becomes "2". A fresh PageParamsData
        // replaces the old one, keeping the page size of 10.
        int page = Integer.valueOf(itemListsRequest.pageParams.page);
        itemListsRequest.pageParams = new PageParamsData();
        itemListsRequest.pageParams.page = String.valueOf(page + 1);
        itemListsRequest.pageParams.perPage = "10";
        // The keyword stays as sent with the first-page request; the filter is read again from
        // the current UI state.
        if (!TextUtils.isEmpty(saleFilter)) {
            itemListsRequest.filter_key = saleFilter + "_" + saleOrder;
        }
        apiClient.doItemLists(itemListsRequest, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isLoadMore = false;
        requestItemList();
    }

    @Override
    public void callback(JSONObject callbackJson) {
        // Responses can arrive after the user has left the screen, so view updates are skipped
        // when the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Dialogs are shown only by onCreateView, onViewClicked() and refreshData. Refresh and
        // load-more show none, so the check avoids dismissing a dialog that is not showing.
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        itemListsResponse = new ItemListsResponse(callbackJson);
        // An empty page-1 result swaps the grid for the empty layout. The same empty answer to a
        // load-more only means there are no further pages, and nothing changes.
        if (itemListsResponse.data.list == null || itemListsResponse.data.list.size() == 0) {
            if (!isLoadMore) {
                srlList.setVisibility(View.GONE);
                srlEmpty.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.VISIBLE);
                llEmptyText.setText("暂无数据");
            }
        } else {
            srlEmpty.setVisibility(View.GONE);
            srlList.setVisibility(View.VISIBLE);
            // Appends rather than replaces. This relies on every caller that resets to page 1
            // having cleared hotList first.
            hotList.addAll(itemListsResponse.data.list);
            homeHotAdapter.notifyDataSetChanged();
        }


        // Stops the spinners of both layouts on every response, whichever layout started the
        // request, so no pull indicator is left running.
        srlList.finishRefresh();
        srlList.finishLoadmore();
        srlEmpty.finishRefresh();
        srlEmpty.finishLoadmore();
    }

    @OnClick(R.id.ivDel)
    public void clickDel() {
        // Clearing the text fires the watcher from initEdit, which hides the delete icon and shows
        // cancel.
        etKeyWord.setText("");
    }
    @OnClick(R.id.llSearch)
    public void onViewClicked() {
        // An empty keyword closes the screen, as cancel does. Otherwise the trimmed keyword is
        // saved to search history and page 1 is fetched with the current sort.
        if (TextUtils.isEmpty(etKeyWord.getText().toString().trim())) {
            getActivity().finish();
        } else {
            SharedPrefsUtil.getInstance(getActivity()).addItemSearchHistory(etKeyWord.getText().toString().trim());
            isLoadMore = false;
            myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
            myProgressDialog.show();
            requestItemList();
        }
    }
    /**
     * Current sort: column "sales", "price" or "hits" with order "asc" or "desc", or both empty
     * for the All tab. requestItemList, onLoadmore and the sort handler read these to build
     * filter_key.
     */
    String saleFilter ="";
    String saleOrder ="";
    @OnClick(R.id.tvCancel)
    public void clickCancel() {
        getActivity().finish();
    }

    @OnClick({R.id.llSales, R.id.llPrice, R.id.llHits,R.id.llAll})
    public void onViewClicked(View view) {
        // Tapping the active column flips its order. Switching to a new column starts sales and
        // hits at desc and price at asc, so two taps on price send "price_asc" then "price_desc".
        // Each branch also highlights its own label, resets the other columns' arrows and reloads
        // page 1.
        switch (view.getId()) {
            case R.id.llSales:
                if (saleFilter.equals("sales")) {
                    if (saleOrder.equals("desc")) {
                        saleOrder = "asc";
                        ivSalesUp.setImageResource(R.drawable.ico_up_selected);
                        ivSalesDown.setImageResource(R.drawable.ico_filter_dsc);
                    } else {
                        saleOrder = "desc";
                        ivSalesUp.setImageResource(R.drawable.ico_filter_asc);
                        ivSalesDown.setImageResource(R.drawable.ico_down_selected);
                    }
                } else {
                    saleOrder = "desc";
                    ivSalesUp.setImageResource(R.drawable.ico_filter_asc);
                    ivSalesDown.setImageResource(R.drawable.ico_down_selected);

                }
                saleFilter = "sales";
                tvAll.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                tvSales.setTextColor(getActivity().getResources().getColor(R.color.main_price_color_dark));
                tvPrice.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                tvHits.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                ivPriceUp.setImageResource(R.drawable.ico_filter_asc);
                ivPriceDown.setImageResource(R.drawable.ico_filter_dsc);
                ivHitsUp.setImageResource(R.drawable.ico_filter_asc);
                ivHitsDown.setImageResource(R.drawable.ico_filter_dsc);


                refreshData(saleFilter, saleOrder);

                break;
            case R.id.llPrice:
                if (saleFilter.equals("price")) {
                    if (saleOrder.equals("desc")) {
                        saleOrder = "asc";
                        ivPriceUp.setImageResource(R.drawable.ico_up_selected);
                        ivPriceDown.setImageResource(R.drawable.ico_filter_dsc);
                    } else {
                        saleOrder = "desc";
                        ivPriceUp.setImageResource(R.drawable.ico_filter_asc);
                        ivPriceDown.setImageResource(R.drawable.ico_down_selected);
                    }
                } else {
                    // Unlike sales and hits, price starts ascending when first selected, so its up
                    // arrow is the highlighted one.
                    saleOrder = "asc";
                    ivPriceUp.setImageResource(R.drawable.ico_up_selected);
                    ivPriceDown.setImageResource(R.drawable.ico_filter_dsc);
                }
                saleFilter = "price";
                tvAll.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                tvSales.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                tvPrice.setTextColor(getActivity().getResources().getColor(R.color.main_price_color_dark));
                tvHits.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                ivSalesUp.setImageResource(R.drawable.ico_filter_asc);
                ivSalesDown.setImageResource(R.drawable.ico_filter_dsc);
                ivHitsUp.setImageResource(R.drawable.ico_filter_asc);
                ivHitsDown.setImageResource(R.drawable.ico_filter_dsc);

                refreshData(saleFilter, saleOrder);
                break;
            case R.id.llHits:

                if (saleFilter.equals("hits")) {
                    if (saleOrder.equals("desc")) {
                        saleOrder = "asc";
                        ivHitsUp.setImageResource(R.drawable.ico_up_selected);
                        ivHitsDown.setImageResource(R.drawable.ico_filter_dsc);
                    } else {
                        saleOrder = "desc";
                        ivHitsUp.setImageResource(R.drawable.ico_filter_asc);
                        ivHitsDown.setImageResource(R.drawable.ico_down_selected);
                    }
                } else {
                    saleOrder = "desc";
                    ivHitsUp.setImageResource(R.drawable.ico_filter_asc);
                    ivHitsDown.setImageResource(R.drawable.ico_down_selected);
                }
                saleFilter = "hits";
                tvAll.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                tvSales.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                tvPrice.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                tvHits.setTextColor(getActivity().getResources().getColor(R.color.main_price_color_dark));
                ivSalesUp.setImageResource(R.drawable.ico_filter_asc);
                ivSalesDown.setImageResource(R.drawable.ico_filter_dsc);
                ivPriceUp.setImageResource(R.drawable.ico_filter_asc);
                ivPriceDown.setImageResource(R.drawable.ico_filter_dsc);
                refreshData(saleFilter, saleOrder);

                break;
            case R.id.llAll:
                // Clearing both values makes refreshData leave filter_key unset.
                saleFilter = "";
                saleOrder = "";
                tvAll.setTextColor(getActivity().getResources().getColor(R.color.main_price_color_dark));
                tvSales.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                tvPrice.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                tvHits.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                ivSalesUp.setImageResource(R.drawable.ico_filter_asc);
                ivSalesDown.setImageResource(R.drawable.ico_filter_dsc);
                ivPriceUp.setImageResource(R.drawable.ico_filter_asc);
                ivPriceDown.setImageResource(R.drawable.ico_filter_dsc);
                ivHitsUp.setImageResource(R.drawable.ico_filter_asc);
                ivHitsDown.setImageResource(R.drawable.ico_filter_dsc);
                refreshData(saleFilter, saleOrder);

                break;
        }
    }

    /**
     * Matches requestItemList but takes the filter and order as arguments, and also shows the
     * dialog and resets isLoadMore. Every caller passes saleFilter and saleOrder, so a later
     * load-more keeps the same sort.
     */
    public void refreshData(String filer, String type) {
        isLoadMore = false;
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        hotList.clear();
        homeHotAdapter.notifyDataSetChanged();
        itemListsRequest = new ItemListsRequest();
        itemListsRequest.pageParams = new PageParamsData();
        itemListsRequest.pageParams.page = "1";
        itemListsRequest.pageParams.perPage = "10";
        itemListsRequest.keyword = etKeyWord.getText().toString().trim();
        // Uses the same column_order format as requestItemList; for example, filer "hits" and type
        // "desc" give "hits_desc".
        if (!TextUtils.isEmpty(filer)) {
            itemListsRequest.filter_key = filer + "_" + type;
        }
        apiClient.doItemLists(itemListsRequest, this);

    }
}

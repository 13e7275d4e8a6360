/*
 * Shows a two-column grid of items for one category or topic, fetched ten per page, with a keyword
 * box, a sort bar over sales, price and hits, pull-to-refresh and load-more. Each fresh load,
 * search, sort change or refresh clears hotList and sends a page-1 ItemListsRequest built from
 * mType, mId, the trimmed keyword and saleFilter/saleOrder. Load-more reuses the stored request
 * with the next page number. Every response arrives in callback, which appends to hotList, the
 * same list the grid adapter reads, and checks isLoadMore to decide whether an empty page shows
 * the empty state.
 */
package com.fendarix.app.app.fragment.item;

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
import com.fendarix.app.tframework.view.MyGridView;
import com.fendarix.app.tframework.view.MyProgressDialog;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The fragment is its own refresh/load-more listener and its own API success listener, so every
 * request, whichever path sent it, lands in the single callback method.
 */
public class ItemListFragment extends BaseAppFragment implements OnRefreshLoadmoreListener ,ApiClient.OnSuccessListener{


    @InjectView(R.id.srl_list)
    SmartRefreshLayout srlList;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String mParam1;
    /**
     * mId is sent as cate_id when mType is "0" and as topic_id otherwise. mType must be non-null
     * before any request is built, because every request path calls mType.equals.
     */
    private String mId;
    private String mType;
    @InjectView(R.id.llSales)
    LinearLayout llSales;
    @InjectView(R.id.llPrice)
    LinearLayout llPrice;

    @InjectView(R.id.llHits)
    LinearLayout llHits;


    @InjectView(R.id.gvItem)
    MyGridView gvItem;

    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.ll_empty_text)
    TextView llEmptyText;
    @InjectView(R.id.llNoData)
    LinearLayout llNoData;
    /**
     * homeHotAdapter is built over this same hotList object, so the list is mutated in place and
     * then notifyDataSetChanged is called. Assigning a new list to hotList would leave the grid
     * showing the old one.
     */
    HomeHotAdapter homeHotAdapter;
    ArrayList<ItemTable> hotList;
    /**
     * Kept between calls because onLoadmore reads its current page number.
     */
    ItemListsRequest itemListsRequest;
    ItemListsResponse itemListsResponse;

    /**
     * True only while the request in flight came from onLoadmore. callback reads it so an empty
     * later page leaves the items already shown in place.
     */
    private boolean isLoadMore = false;

    @InjectView(R.id.tvAll)
    TextView tvAll;
    @InjectView(R.id.tvSales)
    TextView tvSales;
    @InjectView(R.id.tvPrice)
    TextView tvPrice;
    @InjectView(R.id.tvHits)
    TextView tvHits;
    @InjectView(R.id.ivSalesUp)
    ImageView ivSalesUp;
    @InjectView(R.id.ivSalesDown)
    ImageView ivSalesDown;
    @InjectView(R.id.ivPriceUp)
    ImageView ivPriceUp;
    @InjectView(R.id.ivPriceDown)
    ImageView ivPriceDown;
    @InjectView(R.id.ivHitsUp)
    ImageView ivHitsUp;
    @InjectView(R.id.ivHitsDown)
    ImageView ivHitsDown;
    @InjectView(R.id.etKeyWord)
    EditText etKeyWord;
    @InjectView(R.id.tvSearch)
    TextView tvSearch;
    @InjectView(R.id.ivDel)
    ImageView ivDel;
    @InjectView(R.id.llSearch)
    LinearLayout llSearch;
    @InjectView(R.id.tvCancel)
    TextView tvCancel;
/**
 * saleFilter is "" (no sort), "sales", "price" or "hits", and saleOrder is "asc" or "desc".
 * Together they form filter_key; for example "price" and "asc" give "price_asc". An empty
 * saleFilter sends no filter_key at all.
 */
String saleFilter = "";
String saleOrder = "";

    /**
     * Creates a new instance of this fragment.
     *
     * @param param1 the title
     * @param param2 the category or topic id
     * @param param3 the type, "0" for a category
     * @return A new instance of fragment ItemListFragment.
     */
    public static ItemListFragment newInstance(String param1, String param2, String param3) {
        // Writes two static values, the PopActivity navigation-bar flag and title, at creation
        // time rather than per instance, so a later newInstance call overwrites them.
        PopActivity.gShowNavigationBar = true;
        title = param1;
        ItemListFragment fragment = new ItemListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    public ItemListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mId and mType stay null and the first requestItemList from
        // onCreateView would throw on mType.equals.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mId = getArguments().getString(ARG_PARAM2);
            mType = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fg_item_list, container, false);
        // Order matters here. inject must run before any field is touched, and the keyword is
        // cleared before initEdit attaches its watcher. initData must also create hotList and the
        // adapter before requestItemList clears and notifies them.
        ButterKnife.inject(this, v);
        // The empty-keyword state is set by hand, matching the watcher's empty branch, because the
        // watcher is not attached yet.
        etKeyWord.setText("");
        llSearch.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        ivDel.setVisibility(View.GONE);
        initEdit();
        srlList.setOnRefreshLoadmoreListener(this);
        initData();
        initClick();
        myProgressDialog = new MyProgressDialog(getActivity(),"加载中");
        myProgressDialog.show();
        requestItemList();
        return v;
    }
    private void initEdit() {
        /**
         * 监听输入框的变化
         **/
        etKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Whitespace-only text counts as empty: it shows Cancel and hides search and the
                // clear icon, while any other text does the reverse. For example, "  " keeps
                // Cancel visible.
                if (TextUtils.isEmpty(etKeyWord.getText().toString().trim())) {
                    tvCancel.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.GONE);
                    ivDel.setVisibility(View.GONE);
                } else {
                    tvCancel.setVisibility(View.GONE);
                    llSearch.setVisibility(View.VISIBLE);
                    ivDel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }
    public void requestItemList(){
        // Starts over from page 1. The grid is emptied before the request goes out, so callback
        // can simply append the response. Callers set isLoadMore, and this method shows no
        // progress dialog of its own.
        hotList.clear();
        homeHotAdapter.notifyDataSetChanged();
        // A fresh request object means nothing carries over from the previous one; filter_key is
        // set again only when saleFilter is non-empty.
        itemListsRequest = new ItemListsRequest();
        itemListsRequest.pageParams = new PageParamsData();

        itemListsRequest.pageParams.page = "1";

        itemListsRequest.pageParams.perPage = "10";
        if (mType.equals("0")){
            itemListsRequest.cate_id = mId;

        }else{
            itemListsRequest.topic_id = mId;

        }
        itemListsRequest.keyword = etKeyWord.getText().toString().trim();
        if (!TextUtils.isEmpty(saleFilter)){
            itemListsRequest.filter_key = saleFilter +"_"+ saleOrder;
        }
        apiClient.doItemLists(itemListsRequest, this);
    }

    @OnClick(R.id.ivDel)
    public void clickDel() {
        etKeyWord.setText("");
    }
    @OnClick(R.id.llSearch)
    public void onViewClicked() {
        // An empty or whitespace-only keyword closes the activity instead of searching. A
        // non-empty keyword is saved to the search history before the page-1 request.
        if (TextUtils.isEmpty(etKeyWord.getText().toString().trim())) {
            getActivity().finish();
            return;
        }
        SharedPrefsUtil.getInstance(getActivity()).addItemSearchHistory(etKeyWord.getText().toString().trim());
        isLoadMore = false;
        myProgressDialog = new MyProgressDialog(getActivity(),"加载中");
        myProgressDialog.show();
        requestItemList();



    }

    @OnClick(R.id.tvCancel)
    public void clickCancel() {
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
                // Hides the soft keyboard before the detail screen opens; imm can be null, so the
                // call is guarded.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // position indexes hotList directly because the adapter is backed by that same
                // list. The detail fragment receives only the item id.
                HomeDetailFragment fragment = HomeDetailFragment.newInstance(null, hotList.get(position).id);
                startActivityWithFragment(fragment);

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isLoadMore = true;
        // Derives the next page from the stored request, so "2" becomes "3". This relies on
        // itemListsRequest already existing, which the page-1 load in onCreateView ensures.
        // Category, topic, keyword and filter are rewritten from the current state, and no
        // progress dialog is shown.
        int page = Integer.valueOf(itemListsRequest.pageParams.page);

        itemListsRequest.pageParams = new PageParamsData();

        itemListsRequest.pageParams.page = String.valueOf(page+1);
        itemListsRequest.pageParams.perPage = "10";
        if (mType.equals("0")){
            itemListsRequest.cate_id = mId;

        }else{
            itemListsRequest.topic_id = mId;

        }
        itemListsRequest.keyword = etKeyWord.getText().toString().trim();
        if (!TextUtils.isEmpty(saleFilter)){
            itemListsRequest.filter_key = saleFilter +"_"+ saleOrder;
        }
        apiClient.doItemLists(itemListsRequest, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

        // Pull-to-refresh goes back to page 1 without a dialog; the refresh state ends in callback
        // through finishRefresh.
        isLoadMore = false;

        requestItemList();
    }

    @Override
    public void callback(JSONObject jsonObject) {

        // A response can arrive after the activity is gone or finishing, and returning early
        // avoids touching it. Only the activity is checked here, not whether the views are still
        // bound.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        // For topic lists the screen title comes from the response's topic. Category lists leave
        // the title unchanged here.
        itemListsResponse = new ItemListsResponse(jsonObject);
        if (!mType.equals("0")){
            setTitle(itemListsResponse.data.topic.title);
        }
        // An empty page on a fresh load shows the empty views with 暂无数据 ("no data yet") and hides
        // the grid. An empty page during load-more changes nothing. A non-empty page is appended,
        // which works for page 1 because hotList was cleared when the request was sent.
        if (itemListsResponse.data.list == null || itemListsResponse.data.list.size() == 0){
            if(!isLoadMore){
                llEmpty.setVisibility(View.VISIBLE);
                llEmptyText.setText("暂无数据");
                llNoData.setVisibility(View.VISIBLE);
                gvItem.setVisibility(View.GONE);
            }
        }else{
            llNoData.setVisibility(View.GONE);
            gvItem.setVisibility(View.VISIBLE);
            hotList.addAll(itemListsResponse.data.list);
            homeHotAdapter.notifyDataSetChanged();
        }


        // Both calls run on every response, so whichever indicator started the request, the
        // refresh header or the load-more footer, is stopped.
        srlList.finishRefresh();
        srlList.finishLoadmore();

    }


    @OnClick({R.id.llAll, R.id.llSales, R.id.llPrice, R.id.llHits})
    public void onViewClicked(View view) {
        // Each sort row sets its key and flips direction on repeated taps: sales and hits start at
        // desc, and price starts at asc. For example, tapping Price from another sort gives
        // price_asc, tapping again gives price_desc, then price_asc. The chosen label turns
        // main_price_color_dark and the other rows' arrows go back to their unselected icons.
        switch (view.getId()) {
            case R.id.llAll:

                // Clearing both values makes refreshData build a request with no filter_key.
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
                refreshData(saleFilter,saleOrder);
                break;
            case R.id.llSales:


                // This comparison must read saleFilter before it is overwritten below, so a tap
                // arriving from another key always starts sales at desc.
                if (!saleFilter.equals("sales")){
                    saleOrder = "desc";
                    ivSalesUp.setImageResource(R.drawable.ico_filter_asc);
                    ivSalesDown.setImageResource(R.drawable.ico_down_selected);
                }else{
                    if (saleOrder.equals("desc")){
                        saleOrder = "asc";
                        ivSalesUp.setImageResource(R.drawable.ico_up_selected);
                        ivSalesDown.setImageResource(R.drawable.ico_filter_dsc);
                    }else {
                        saleOrder = "desc";
                        ivSalesUp.setImageResource(R.drawable.ico_filter_asc);
                        ivSalesDown.setImageResource(R.drawable.ico_down_selected);
                    }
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
                refreshData(saleFilter,saleOrder);
                break;
            case R.id.llPrice:
                if (!saleFilter.equals("price")){
                    saleOrder = "asc";
                    ivPriceUp.setImageResource(R.drawable.ico_up_selected);
                    ivPriceDown.setImageResource(R.drawable.ico_filter_dsc);
                }else{
                    if (saleOrder.equals("desc")){
                        saleOrder = "asc";
                        ivPriceUp.setImageResource(R.drawable.ico_up_selected);
                        ivPriceDown.setImageResource(R.drawable.ico_filter_dsc);
                    }else {
                        saleOrder = "desc";
                        ivPriceUp.setImageResource(R.drawable.ico_filter_asc);
                        ivPriceDown.setImageResource(R.drawable.ico_down_selected);
                    }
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
                refreshData(saleFilter,saleOrder);
                break;
            case R.id.llHits:
                if (!saleFilter.equals("hits")){
                    saleOrder = "desc";
                    ivHitsUp.setImageResource(R.drawable.ico_filter_asc);
                    ivHitsDown.setImageResource(R.drawable.ico_down_selected);
                }else {
                    if (saleOrder.equals("desc")){
                        saleOrder = "asc";
                        ivHitsUp.setImageResource(R.drawable.ico_up_selected);
                        ivHitsDown.setImageResource(R.drawable.ico_filter_dsc);
                    }else {
                        saleOrder = "desc";
                        ivHitsUp.setImageResource(R.drawable.ico_filter_asc);
                        ivHitsDown.setImageResource(R.drawable.ico_down_selected);
                    }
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
                refreshData(saleFilter,saleOrder);
                break;
        }
    }
    /**
     * The parameters shadow the fields of the same name and receive those same values. Unlike
     * requestItemList, this method shows a progress dialog and resets isLoadMore itself; otherwise
     * it builds the same page-1 request.
     */
    public void refreshData(String saleFilter,String saleOrder ) {
        myProgressDialog = new MyProgressDialog(getActivity(),"加载中");
        myProgressDialog.show();
        isLoadMore = false;
        hotList.clear();
        homeHotAdapter.notifyDataSetChanged();

        itemListsRequest = new ItemListsRequest();
        itemListsRequest.pageParams = new PageParamsData();

        itemListsRequest.pageParams.page = "1";
        itemListsRequest.pageParams.perPage = "10";
        if (mType.equals("0")){
            itemListsRequest.cate_id = mId;

        }else{
            itemListsRequest.topic_id = mId;

        }
        itemListsRequest.keyword = etKeyWord.getText().toString().trim();
        if (!TextUtils.isEmpty(saleFilter)){
            itemListsRequest.filter_key = saleFilter +"_"+ saleOrder;
        }
        apiClient.doItemLists(itemListsRequest, this);
    }


}

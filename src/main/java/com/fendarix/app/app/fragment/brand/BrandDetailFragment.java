/*
 * Shows one brand's page: a header with the brand's images, title, address, hits and intro, and
 * below it a two-column grid of that brand's items that can be searched, sorted, refreshed and
 * paged. Every load builds an ItemListsRequest and hands it to apiClient.doItemLists with this
 * fragment as listener. callback parses the reply, fills the header through initUI on first-page
 * loads, and appends the items to hotList, the list the grid adapter was built on. requestItemList
 * and refreshData start over at page 1, while onLoadmore reuses the last request with the next
 * page number. initData must run before the first request, since each request clears hotList and
 * notifies its adapter.
 */
package com.fendarix.app.app.fragment.brand;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gallefen.umengshare.UMengShareHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.solrara.api.ApiClient;
import com.solrara.api.data.PageParamsData;
import com.solrara.api.request.ItemListsRequest;
import com.solrara.api.response.ItemListsResponse;
import com.solrara.api.table.ItemTable;
import com.solrara.api.table.Item_brandTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.HomeHotAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.fragment.home.HomeDetailFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.SharedPrefsUtil;
import com.fendarix.app.tframework.utils.Utils;
import com.fendarix.app.tframework.view.MyGridView;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.MyScrollView2;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 品牌商详情页面
 */
public class BrandDetailFragment extends BaseAppFragment implements OnRefreshLoadmoreListener, ApiClient.OnSuccessListener {
    //控件声明
    @InjectView(R.id.srl_list)
    SmartRefreshLayout srlList;
    //variable declaration
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    /**
     * Brand id taken from the second argument; every request sends it as brand_id.
     */
    private String mId;
    @InjectView(R.id.gvItem)
    MyGridView gvItem;
    private static final String ARG_PARAM3 = "param3";
    /**
     * Items shown by the grid. Loads change this same list with clear and addAll, each followed by
     * notifyDataSetChanged on homeHotAdapter.
     */
    ArrayList<ItemTable> hotList;
    HomeHotAdapter homeHotAdapter;
    @InjectView(R.id.llBack)
    LinearLayout llBack;
    @InjectView(R.id.llShare)
    LinearLayout ivShare;
    @InjectView(R.id.tvBrandAbst)
    TextView tvBrandAbst;
    @InjectView(R.id.tvAll)
    TextView tvAll;
    @InjectView(R.id.llAll)
    LinearLayout llAll;
    @InjectView(R.id.tvSales)
    TextView tvSales;
    @InjectView(R.id.ivSalesUp)
    ImageView ivSalesUp;
    @InjectView(R.id.ivSalesDown)
    ImageView ivSalesDown;
    @InjectView(R.id.llSales)
    LinearLayout llSales;
    @InjectView(R.id.tvPrice)
    TextView tvPrice;
    @InjectView(R.id.ivPriceUp)
    ImageView ivPriceUp;
    @InjectView(R.id.ivPriceDown)
    ImageView ivPriceDown;
    @InjectView(R.id.llPrice)
    LinearLayout llPrice;
    @InjectView(R.id.tvHits)
    TextView tvHits;
    @InjectView(R.id.ivHitsUp)
    ImageView ivHitsUp;
    @InjectView(R.id.ivHitsDown)
    ImageView ivHitsDown;
    @InjectView(R.id.llHits)
    LinearLayout llHits;
    @InjectView(R.id.ll_empty_text)
    TextView llEmptyText;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.llNoData)
    LinearLayout llNoData;
    @InjectView(R.id.tvBrandTitle)
    TextView tvBrandTitle;
    @InjectView(R.id.tvBrandProduce)
    TextView tvBrandProduce;
    @InjectView(R.id.tvBrandHits)
    TextView tvBrandHits;
    @InjectView(R.id.etContent)
    EditText etContent;
    @InjectView(R.id.ivBrandImg)
    ImageView ivBrandImg;
    @InjectView(R.id.flContent)
    FrameLayout flContent;
    @InjectView(R.id.llRight)
    RelativeLayout llRight;
    @InjectView(R.id.llLeft)
    LinearLayout llLeft;
    @InjectView(R.id.ivDel)
    ImageView ivDel;
    @InjectView(R.id.ivBigImg)
    ImageView ivBigImg;
    @InjectView(R.id.ivBigImgHalf)
    ImageView ivBigImgHalf;
    @InjectView(R.id.svContent)
    MyScrollView2 svContent;
    /**
     * Only onLoadmore sets this to true, and every page-1 reload sets it back to false. While it is true,
     * callback neither rebuilds the brand header nor shows the empty state.
     */
    private boolean isLoadMore = false;
    /**
     * Last request sent. onLoadmore reads its page to compute the next one and keeps its keyword
     * and filter_key, so it must be set before the first load more.
     */
    ItemListsRequest itemListsRequest;
    ItemListsResponse itemListsResponse;
    /**
     * Sort state: saleFilter is "", "sales", "price" or "hits", and saleOrder is "", "asc" or
     * "desc". When saleFilter is non-empty they are joined as filter_key, e.g. "hits_desc"; an
     * empty saleFilter sends no filter_key.
     */
    String saleOrder = "";
    String saleFilter = "";
    UMengShareHelper uMengShareHelper;
    /**
     * Brand record from the latest page-1 response. It stays null until one arrives, and
     * clickBrandInfo does nothing while it is null.
     */
    Item_brandTable itemBrandTable;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 参数
     * @param param2 id
     * @return A new instance of fragment BrandDetailFragment.
     */
    public static BrandDetailFragment newInstance(String param1, String param2) {
        // Clears a static flag shared through PopActivity each time an instance is made, whatever
        // the arguments.
        PopActivity.gShowNavigationBar = false;
        BrandDetailFragment fragment = new BrandDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public BrandDetailFragment() {

    }

    /**
     * 接收参数
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mId stays null, and every request then goes out with a null brand_id.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mId = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * 布局初始化
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_brand_detail, container, false);
        // Binding must come before anything below touches a view field.
        ButterKnife.inject(this, view);
        Window window = getActivity().getWindow();
        // Lets the layout extend under the status bar, which is made transparent.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        srlList.setOnRefreshLoadmoreListener(this);
        // initData creates hotList and the adapter that requestItemList clears and notifies, so it
        // must run first.
        initData();
        initClick();
        initSearch();
        // The dialog stays up until callback dismisses it.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        requestItemList();
        return view;
    }

    private void initSearch() {
        // Scroll positions are only logged.
        svContent.setOnScrollListener(new MyScrollView2.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                Log.e("====>y", scrollY + "");
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's trimmed text rather than s, so a box holding only spaces hides
                // the clear icon.
                if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed. Other editor actions return
                // false so that default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etContent);
                    // Blank input is not stored in history but still triggers a reload, which
                    // sends an empty keyword.
                    if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                        SharedPrefsUtil.getInstance(getActivity()).addItemSearchHistory(etContent.getText().toString().trim());
                    }
                    myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
                    myProgressDialog.show();
                    requestItemList();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 关闭软键盘
     */
    public void hideKeyboard(View v) {
        // Hides the soft keyboard of the window v is attached to, with no flags.
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 请求列表
     */
    public void requestItemList() {
        // Clearing and notifying first empties the grid at once, so that callback's addAll leaves
        // it holding page 1 only.
        hotList.clear();
        homeHotAdapter.notifyDataSetChanged();
        isLoadMore = false;
        // A fresh request object drops any earlier filter_key, so after choosing All the request
        // carries none.
        itemListsRequest = new ItemListsRequest();
        itemListsRequest.pageParams = new PageParamsData();
        itemListsRequest.pageParams.page = "1";
        itemListsRequest.pageParams.perPage = "10";
        itemListsRequest.brand_id = mId;
        // The keyword is read from the box here. Later pages reuse this value even if the text
        // changes in the meantime.
        itemListsRequest.keyword = etContent.getText().toString().trim();
        if (!TextUtils.isEmpty(saleFilter)) {
            itemListsRequest.filter_key = saleFilter + "_" + saleOrder;
        }
        apiClient.doItemLists(itemListsRequest, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the injector's reset, which nulls every bound view field.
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses any keyboard left open by the search box before the item screen opens.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //隐藏键盘
                }
                // Opens the item detail screen with the id of the item at the tapped position in
                // hotList.
                HomeDetailFragment f = HomeDetailFragment.newInstance(null, hotList.get(position).id);
                startActivityWithFragment(f);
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
        // Example: after the first load the page is "1", so it becomes 2 and the request goes out
        // with page "2", perPage "10" and the same keyword.
        int page = Integer.valueOf(itemListsRequest.pageParams.page);
        page++;
        // Only pageParams, brand_id and filter_key are rewritten. keyword stays as the last page-1
        // request set it.
        itemListsRequest.pageParams = new PageParamsData();
        itemListsRequest.pageParams.page = String.valueOf(page);
        itemListsRequest.pageParams.perPage = "10";
        itemListsRequest.brand_id = mId;
        if (!TextUtils.isEmpty(saleFilter)) {
            itemListsRequest.filter_key = saleFilter + "_" + saleOrder;
        }
        apiClient.doItemLists(itemListsRequest, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads page 1 with the current box text and sort, without a progress
        // dialog. The refresh layout's own indicator is stopped in callback.
        isLoadMore = false;
        requestItemList();
    }

    @Override
    public void callback(JSONObject jo) {
        // A reply that arrives after the activity has gone is dropped before any view is touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (myProgressDialog != null) {
            if (myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
        }
        // initUI runs before the list branch, so the header updates even when a page-1 result has
        // no items.
        itemListsResponse = new ItemListsResponse(jo);
        initUI();
        if (itemListsResponse.data.list == null || itemListsResponse.data.list.size() == 0) {
            // An empty later page leaves the grid and its items as they were.
            if (!isLoadMore) {
                gvItem.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.VISIBLE);
                llEmptyText.setText("暂无数据");
            }
        } else {
            gvItem.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            // Appends the new items. Page-1 loads cleared hotList before sending, so after one of
            // them it holds just page 1; after a load more it holds every page fetched so far.
            hotList.addAll(itemListsResponse.data.list);
            homeHotAdapter.notifyDataSetChanged();
        }
        // Both are called whichever gesture started the load, which stops whatever indicator is
        // running.
        srlList.finishRefresh();
        srlList.finishLoadmore();
    }

    private void initUI() {
        if (!isLoadMore) {
            // Kept for clickBrandInfo, which opens the brand info screen with its title and id.
            itemBrandTable = itemListsResponse.data.brand_info;
            // Both header images get layout params computed from the window width by
            // Utils.get2to1LayoutParamRela.
            ivBigImg.setLayoutParams(Utils.get2to1LayoutParamRela(getActivity(), Utils.getWindowWidth(getActivity())));
            ivBigImgHalf.setLayoutParams(Utils.get2to1LayoutParamRela(getActivity(), Utils.getWindowWidth(getActivity())));
            // Each image and text is set only when its value is non-empty, so an empty value keeps
            // what the view showed before, such as the title from an earlier load.
            if (!TextUtils.isEmpty(itemBrandTable.img_bg)) {
                Utils.getImage(getActivity(), ivBigImg, itemListsResponse.data.brand_info.img_bg);
            }
            if (!TextUtils.isEmpty(itemBrandTable.img)) {
                Utils.getImage(getActivity(), ivBrandImg, itemListsResponse.data.brand_info.img);
            }
            if (!TextUtils.isEmpty(itemListsResponse.data.brand_info.title)) {
                tvBrandTitle.setText(itemListsResponse.data.brand_info.title);
            }
            if (!TextUtils.isEmpty(itemListsResponse.data.brand_info.address)) {
                tvBrandProduce.setText(itemListsResponse.data.brand_info.address);
            }
            if (!TextUtils.isEmpty(itemListsResponse.data.brand_info.hits)) {
                tvBrandHits.setText(itemListsResponse.data.brand_info.hits);
            }
            if (!TextUtils.isEmpty(itemListsResponse.data.brand_info.info)) {
                tvBrandAbst.setText(itemListsResponse.data.brand_info.info);
            }
        }
    }

    @OnClick({R.id.llAll, R.id.llSales, R.id.llPrice, R.id.llHits})
    public void onViewClicked(View view) {
        // Each branch sets saleFilter only after reading its old value, which is how a repeat tap
        // on the same tab is told apart from a switch. The chosen label turns
        // main_price_color_dark, the others turn text_color, and the other tabs' arrows go back to
        // their unselected icons.
        switch (view.getId()) {
            // All clears both sort fields, so the reload sends no filter_key.
            case R.id.llAll:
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
            case R.id.llSales:
                // Switching to sales starts at desc, and each repeat tap flips between desc and
                // asc. Example: the first tap sends "sales_desc", the second "sales_asc".
                if (!saleFilter.equals("sales")) {
                    saleOrder = "desc";
                    ivSalesUp.setImageResource(R.drawable.ico_filter_asc);
                    ivSalesDown.setImageResource(R.drawable.ico_down_selected);
                } else {
                    if (saleOrder.equals("desc")) {
                        saleOrder = "asc";
                        ivSalesUp.setImageResource(R.drawable.ico_up_selected);
                        ivSalesDown.setImageResource(R.drawable.ico_filter_dsc);
                    } else {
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
                refreshData(saleFilter, saleOrder);
                break;
            case R.id.llPrice:
                // Price instead starts at asc when switched to, then flips on repeat taps: first
                // "price_asc", then "price_desc".
                if (!saleFilter.equals("price")) {
                    saleOrder = "asc";
                    ivPriceUp.setImageResource(R.drawable.ico_up_selected);
                    ivPriceDown.setImageResource(R.drawable.ico_filter_dsc);
                } else {
                    if (saleOrder.equals("desc")) {
                        saleOrder = "asc";
                        ivPriceUp.setImageResource(R.drawable.ico_up_selected);
                        ivPriceDown.setImageResource(R.drawable.ico_filter_dsc);
                    } else {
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
                refreshData(saleFilter, saleOrder);
                break;
            case R.id.llHits:
                // Hits works like sales: desc first, then alternating.
                if (!saleFilter.equals("hits")) {
                    saleOrder = "desc";
                    ivHitsUp.setImageResource(R.drawable.ico_filter_asc);
                    ivHitsDown.setImageResource(R.drawable.ico_down_selected);
                } else {
                    if (saleOrder.equals("desc")) {
                        saleOrder = "asc";
                        ivHitsUp.setImageResource(R.drawable.ico_up_selected);
                        ivHitsDown.setImageResource(R.drawable.ico_filter_dsc);
                    } else {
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
                refreshData(saleFilter, saleOrder);
                break;
        }
    }

    /**
     * Does the same page-1 reload as requestItemList, but shows a progress dialog and builds
     * filter_key from its parameters instead of the fields. onViewClicked passes the fields, so
     * the two agree.
     */
    public void refreshData(String filter, String order) {
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        hotList.clear();
        homeHotAdapter.notifyDataSetChanged();
        isLoadMore = false;
        itemListsRequest = new ItemListsRequest();
        itemListsRequest.pageParams = new PageParamsData();
        itemListsRequest.pageParams.page = "1";
        itemListsRequest.pageParams.perPage = "10";
        itemListsRequest.brand_id = mId;
        itemListsRequest.keyword = etContent.getText().toString().trim();
        if (!TextUtils.isEmpty(filter)) {
            itemListsRequest.filter_key = filter + "_" + order;
        }
        apiClient.doItemLists(itemListsRequest, this);
    }


    @OnClick(R.id.llBack)
    public void onViewClicked() {
        // Closes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.llShare)
    public void clickShare() {
        // Sharing waits for the first response, since the share title, text, link and image come
        // from it. A new helper is built on each tap.
        if (itemListsResponse == null) {
            return;
        }
        uMengShareHelper = new UMengShareHelper(getActivity());
        uMengShareHelper.openShareBoardWithUrl(itemListsResponse.data.share_info.title,
                itemListsResponse.data.share_info.content, itemListsResponse.data.share_info.url,
                itemListsResponse.data.share_info.img);
    }

    @OnClick({R.id.llLeft, R.id.llRight, R.id.tvBrandAbst})
    public void clickBrandInfo(View view) {
        switch (view.getId()) {
            case R.id.llLeft:
            case R.id.llRight:
            case R.id.tvBrandAbst:
                // Until a page-1 response has set itemBrandTable, taps on the intro or the side
                // areas do nothing.
                if (itemBrandTable == null) {
                    break;
                }
                BrandInfoFragment brandInfoFragment = BrandInfoFragment.newInstance(itemBrandTable.title, itemBrandTable.id);
                startActivityWithFragment(brandInfoFragment);
                break;
        }
    }

    @OnClick(R.id.ivDel)
    public void clickClearEditText() {
        // setText fires the text watcher, which also hides ivDel. The list is not reloaded, so the
        // results still match the old keyword until the next search or refresh.
        etContent.setText("");
        ivDel.setVisibility(View.GONE);
    }
}

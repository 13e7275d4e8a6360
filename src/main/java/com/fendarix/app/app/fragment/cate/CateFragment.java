/*
 * Shows a two-level category browser: a left list of top-level categories and, on the right,
 * either a banner with a grid of subcategories or a refreshable, paged grid of brands.
 * onCreateView binds the views, builds three adapters over lists the fragment owns, then loads the
 * top-level list and selects its first entry. An entry whose id is "brand" switches to the brand
 * panel and starts a brand request; any other entry loads its children by pid. Brand pages arrive
 * through the fragment's own callback, which appends to the list, so a fresh brand load clears it
 * first. A single myProgressDialog is shown before a request chain and dismissed by the callback
 * that ends it.
 */
package com.fendarix.app.app.fragment.cate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.solrara.api.ApiClient;
import com.solrara.api.data.PageParamsData;
import com.solrara.api.request.Item_brandListsRequest;
import com.solrara.api.request.Item_cateListsRequest;
import com.solrara.api.response.Item_brandListsResponse;
import com.solrara.api.response.Item_cateListsResponse;
import com.solrara.api.table.Ad_appTable;
import com.solrara.api.table.Item_brandTable;
import com.solrara.api.table.Item_cateTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.brand.BrandListAdapter;
import com.fendarix.app.app.adapter.cate.CateFirstListAdapter;
import com.fendarix.app.app.adapter.cate.CateSecondListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.fragment.brand.BrandDetailFragment;
import com.fendarix.app.app.fragment.home.HomeDetailFragment;
import com.fendarix.app.app.fragment.item.ItemListFragment;
import com.fendarix.app.app.fragment.item.ItemRemainListFragment;
import com.fendarix.app.app.fragment.my.coin.CoinChargeFragment;
import com.fendarix.app.app.fragment.my.qrcode.QrcodeTotalFragment;
import com.fendarix.app.app.fragment.passport.BindAccountFragment;
import com.fendarix.app.app.fragment.search.SearchFragment;
import com.fendarix.app.app.fragment.search.SearchResultFragment;
import com.fendarix.app.app.fragment.topic.TopicListFragment;
import com.fendarix.app.app.fragment.web.WebviewFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.Utils;
import com.fendarix.app.tframework.view.MyListView2;
import com.fendarix.app.tframework.view.MyProgressDialog;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 分类
 */
public class CateFragment extends BaseAppFragment implements OnRefreshLoadmoreListener, ApiClient.OnSuccessListener {
    /**
     * Bundle keys under which newInstance stores its two arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled in onCreate from the arguments bundle.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Each view field is set by CateFragment$$ViewInjector in onCreateView and nulled again in
     * onDestroyView.
     */
    @InjectView(R.id.gvCateItem)
    GridView gvCateItem;
    @InjectView(R.id.lvCate)
    MyListView2 lvCate;
    @InjectView(R.id.banner)
    ImageView banner;
    @InjectView(R.id.llSearch)
    LinearLayout llSearch;
    @InjectView(R.id.gvBrand)
    GridView gvBrand;
    @InjectView(R.id.srl_list)
    SmartRefreshLayout srlList;
    @InjectView(R.id.llBrand)
    LinearLayout llBrand;
    @InjectView(R.id.llCate)
    LinearLayout llCate;

    /**
     * Top-level categories; the adapter's selectPosition marks the highlighted row, and the banner
     * click reads the entry at that index.
     */
    CateFirstListAdapter cateFirstListAdapter;
    ArrayList<Item_cateTable> cateFirstList;

    CateSecondListAdapter cateSecondListAdapter;
    /**
     * Children of the selected top-level category, shown in gvCateItem.
     */
    ArrayList<Item_cateTable> cateSecondList;

    BrandListAdapter brandListAdapter;
    /**
     * Brand rows across all loaded pages; callback appends to it and requestBrandList empties it.
     */
    ArrayList<Item_brandTable> itemBrandTables;

    /**
     * Replaced by each category request, both top-level and child.
     */
    Item_cateListsRequest itemCateListsRequest;
    Item_cateListsResponse itemCateListsResponse;
    /**
     * Top-level response, kept apart from itemCateListsResponse so loading children does not
     * overwrite it.
     */
    Item_cateListsResponse itemCateListsResponseFirst;

    /**
     * Holds the page last requested; onLoadmore reads its page number to ask for the next one.
     */
    Item_brandListsRequest itemBrandListsRequest;
    Item_brandListsResponse itemBrandListsResponse;

    /**
     * Set true by onLoadmore and false by onRefresh.
     */
    private boolean isLoadMore = false;

    public CateFragment() {
        // Required empty public constructor
    }

    /**
     * Sets the static PopActivity.gShowNavigationBar flag and the static title before the fragment
     * exists, so they apply to the screen that hosts it.
     */
    public static CateFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        title = "商品分类";

        CateFragment fragment = new CateFragment();

        // Arguments go into a Bundle, which Android keeps when it recreates the fragment.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built with the bare constructor rather
        // than newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fg_cate, container, false);
        // Injection must come before any use of srlList, lvCate or the other view fields below.
        ButterKnife.inject(this, view);

        srlList.setOnRefreshLoadmoreListener(this);

        // The lists and adapters must exist before requestData, since its callback writes into
        // them.
        initData();
        initClick();

        // Loads the categories whose pid is "0", which fill the left list.
        requestData("0");
        return view;
    }

    /**
     * Each adapter wraps a list instance that is never reassigned; later code only clears, adds
     * and calls notifyDataSetChanged, so adapter and list stay in step.
     */
    public void initData() {
        cateFirstList = new ArrayList<>();
        cateFirstListAdapter = new CateFirstListAdapter(cateFirstList, getActivity());
        lvCate.setAdapter(cateFirstListAdapter);

        itemBrandTables = new ArrayList<>();
        brandListAdapter = new BrandListAdapter(itemBrandTables,getActivity());
        gvBrand.setAdapter(brandListAdapter);

        cateSecondList = new ArrayList<>();
        cateSecondListAdapter = new CateSecondListAdapter(cateSecondList, getActivity());
        gvCateItem.setAdapter(cateSecondListAdapter);
    }

    public void initClick() {
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the selectPosition lookup while the top-level list is still empty.
                if(cateFirstList.size() == 0){
                    return;
                }
                // With an empty ad_url the banner opens the item list of the selected category,
                // passing "0" as the third argument; otherwise it opens the ad_url in a web view
                // titled with the category name.
                if (TextUtils.isEmpty(cateFirstList.get(cateFirstListAdapter.selectPosition).ad_url)) {
                    ItemListFragment itemListFragment = ItemListFragment.newInstance(cateFirstList.get(cateFirstListAdapter.selectPosition).name, cateFirstList.get(cateFirstListAdapter.selectPosition).id, "0");
                    startActivityWithFragment(itemListFragment);
                } else {
                    WebviewFragment webviewFragment = WebviewFragment.newInstance(cateFirstList.get(cateFirstListAdapter.selectPosition).name, cateFirstList.get(cateFirstListAdapter.selectPosition).ad_url);
                    startActivityWithFragment(webviewFragment);
                }
            }
        });

        lvCate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The isEmpty check comes before equals, so an entry with a null id takes the
                // category branch instead of throwing.
                if (!TextUtils.isEmpty(cateFirstList.get(position).id) && cateFirstList.get(position).id.equals("brand")) {
                    cateFirstListAdapter.selectPosition = position;
                    cateFirstListAdapter.notifyDataSetChanged();

                    llBrand.setVisibility(View.VISIBLE);
                    llCate.setVisibility(View.GONE);

                    // The dialog is dismissed later by callback once the brand page arrives.
                    myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
                    myProgressDialog.show();

                    requestBrandList();
                } else {
                    llBrand.setVisibility(View.GONE);
                    llCate.setVisibility(View.VISIBLE);

                    cateFirstListAdapter.selectPosition = position;
                    cateFirstListAdapter.notifyDataSetChanged();

                    // Only the category branch changes the banner image; the brand branch hides
                    // llCate, which holds the banner.
                    Utils.getImage(getActivity(), banner, cateFirstList.get(position).ad_img);

                    // Dismissed by the requestCateData callback.
                    myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
                    myProgressDialog.show();

                    requestCateData(cateFirstList.get(position).id);
                }
            }
        });

        gvBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes itemBrandTables directly because gvBrand's adapter wraps
                // that same list.
                BrandDetailFragment  brandDetailFragment = BrandDetailFragment.newInstance(null,itemBrandTables.get(position).id);
                startActivityWithFragment(brandDetailFragment);
            }
        });

        gvCateItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the items of the tapped subcategory, again with "0" as the third argument.
                ItemListFragment itemListFragment = ItemListFragment.newInstance(cateSecondList.get(position).name, cateSecondList.get(position).id, "0");
                startActivityWithFragment(itemListFragment);
            }
        });
    }

    /**
     * Shows the progress dialog, loads the categories under pid, fills the left list, then starts
     * the load for the first entry.
     */
    public void requestData(String pid) {
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();

        itemCateListsRequest = new Item_cateListsRequest();
        itemCateListsRequest.pid = pid;
        apiClient.doItem_cateLists(itemCateListsRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jo) {
                // When the activity is gone or finishing, the callback returns before touching any
                // views.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                itemCateListsResponseFirst = new Item_cateListsResponse(jo);
                // Clearing first makes each response replace the list; a null list leaves it
                // empty.
                cateFirstList.clear();
                if (itemCateListsResponseFirst.data.list != null) {
                    cateFirstList.addAll(itemCateListsResponseFirst.data.list);
                }
                cateFirstListAdapter.notifyDataSetChanged();

                // With no categories no follow-up request starts, so the dialog must be dismissed
                // here.
                if(itemCateListsResponseFirst.data.list == null || itemCateListsResponseFirst.data.list.size() == 0){
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                    return;
                }

                //品牌
                if (itemCateListsResponseFirst.data.list.get(0).id.equals("brand")) {
                    // The dialog from requestData stays up until callback dismisses it after the
                    // first brand page.
                    llBrand.setVisibility(View.VISIBLE);
                    llCate.setVisibility(View.GONE);

                    requestBrandList();
                } else {
                    llBrand.setVisibility(View.GONE);
                    llCate.setVisibility(View.VISIBLE);

                    // Without an ad_img the banner keeps whatever image it showed before.
                    if (!TextUtils.isEmpty(itemCateListsResponseFirst.data.list.get(0).ad_img)) {
                        Utils.getImage(getActivity(), banner, itemCateListsResponseFirst.data.list.get(0).ad_img);
                    }

                    // The dialog stays open through this second request and is dismissed in its
                    // callback, so a single dialog covers both loads.
                    requestCateData(itemCateListsResponseFirst.data.list.get(0).id);
                }
            }
        });
    }

    /**
     * Shows no dialog of its own and relies on the caller having opened myProgressDialog.
     */
    public void requestCateData(String pid) {
        itemCateListsRequest = new Item_cateListsRequest();
        itemCateListsRequest.pid = pid;
        apiClient.doItem_cateLists(itemCateListsRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jo) {

                // The dismiss runs before the activity check, so the dialog closes even when the
                // result is discarded.
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                itemCateListsResponse = new Item_cateListsResponse(jo);
                // Replaces the subcategories with the children of the category requested last.
                cateSecondList.clear();
                cateSecondList.addAll(itemCateListsResponse.data.list);
                cateSecondListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields through CateFragment$$ViewInjector.reset.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Invoked through the debouncing listener that the injector attaches to llSearch.
     */
    @OnClick(R.id.llSearch)
    public void onViewClicked() {
        SearchFragment searchFragment = SearchFragment.newInstance(null, null);
        startActivityWithFragment(searchFragment);
    }

    /**
     * Maps an ad's app_type to the screen it opens, passing ad.content as the target; types not
     * listed do nothing, and app_type must be non-null because a String switch throws on null. For
     * example, "cate_id" and "topic_id" both open ItemListFragment with ad.name and ad.content,
     * but pass "0" and "1" as the third argument.
     */
    public void switchJump(Ad_appTable ad) {
        switch (ad.app_type) {
            case "html":
                WebviewFragment webviewFragment = WebviewFragment.newInstance(null, ad.content);
                startActivityWithFragment(webviewFragment);
                break;
            case "cate":
                CateFragment cateFragment = CateFragment.newInstance(null, null);
                startActivityWithFragment(cateFragment);
                break;
            case "cate_id":
                ItemListFragment itemListFragment = ItemListFragment.newInstance(ad.name, ad.content, "0");
                startActivityWithFragment(itemListFragment);
                break;
            case "keywords":
                SearchResultFragment searchResultFragment = SearchResultFragment.newInstance(null, ad.content);
                startActivityWithFragment(searchResultFragment);
                break;
            case "item_id":
                HomeDetailFragment homeDetailFragment = HomeDetailFragment.newInstance(null, ad.content);
                startActivityWithFragment(homeDetailFragment);
                break;
            case "topic_list":
                TopicListFragment topicListFragment = TopicListFragment.newInstance(null, ad.content);
                startActivityWithFragment(topicListFragment);
                break;
            case "topic_id":
                ItemListFragment topicItemListFragment = ItemListFragment.newInstance(ad.name, ad.content, "1");
                startActivityWithFragment(topicItemListFragment);
                break;
            case "gou":
                ItemRemainListFragment itemRemainListFragment = ItemRemainListFragment.newInstance(null, null, null);
                startActivityWithFragment(itemRemainListFragment);
                break;
            case "coin":
                CoinChargeFragment coinChargeFragment = CoinChargeFragment.newInstance("1", null);
                startActivityWithFragment(coinChargeFragment);
                break;
            case "share":
                QrcodeTotalFragment qrcodeTotalFragment = QrcodeTotalFragment.newInstance(null, "0");
                startActivityWithFragment(qrcodeTotalFragment);
                break;
            case "register":
                BindAccountFragment bindAccountFragment = BindAccountFragment.newInstance(null, null);
                startActivityWithFragment(bindAccountFragment);
                break;
            case "item_brand_id":
                // An empty brand id falls back to a fresh category screen instead of a brand
                // detail.
                if (TextUtils.isEmpty(ad.content)) {
                    CateFragment cateFragment2 = CateFragment.newInstance(null, null);
                    startActivityWithFragment(cateFragment2);
                } else {
                    BrandDetailFragment brandDetailFragment = BrandDetailFragment.newInstance(null, ad.content);
                    startActivityWithFragment(brandDetailFragment);
                }
                break;
        }
    }


    /**
     * Requires a prior requestBrandList so that itemBrandListsRequest exists. The page number is
     * parsed and incremented, so "1" becomes "2", and a new PageParamsData keeps perPage at 30;
     * callback then appends the rows to the list already shown.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        int page = Integer.valueOf(itemBrandListsRequest.pageParams.page);
        itemBrandListsRequest.pageParams = new PageParamsData();
        itemBrandListsRequest.pageParams.page = String.valueOf(page + 1);
        itemBrandListsRequest.pageParams.perPage = "30";
        apiClient.doItem_brandLists(itemBrandListsRequest, this);
    }

    /**
     * A pull to refresh restarts at page 1 through requestBrandList, which also empties the grid.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadMore = false;
        requestBrandList();
    }

    /**
     * Handles the brand responses from both requestBrandList and onLoadmore.
     */
    @Override
    public void callback(JSONObject jo) {
        // Unlike requestCateData, the activity check here runs before the dismiss, so the dialog
        // is not dismissed when the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        itemBrandListsResponse = new Item_brandListsResponse(jo);
        // An empty or null page leaves the grid unchanged.
        if (itemBrandListsResponse.data.list != null && itemBrandListsResponse.data.list.size() != 0) {
            itemBrandTables.addAll(itemBrandListsResponse.data.list);
            brandListAdapter.notifyDataSetChanged();
        }

        // Both indicators are stopped because the callback cannot tell whether a refresh or a
        // load-more started the request.
        srlList.finishRefresh();
        srlList.finishLoadmore();
    }

    /**
     * Empties the grid at once so stale brands vanish while loading, then asks for page "1" with
     * 30 per page; the result arrives in callback.
     */
    public void requestBrandList() {
        itemBrandTables.clear();
        brandListAdapter.notifyDataSetChanged();
        itemBrandListsRequest = new Item_brandListsRequest();
        itemBrandListsRequest.pageParams = new PageParamsData();
        itemBrandListsRequest.pageParams.page = "1";
        itemBrandListsRequest.pageParams.perPage = "30";
        apiClient.doItem_brandLists(itemBrandListsRequest, this);
    }
}

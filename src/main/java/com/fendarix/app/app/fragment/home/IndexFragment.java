/*
 * Shows the home screen: a pull-to-refresh list of mixed sections, with a header background whose
 * color comes from cached settings and then follows banner changes. onCreateView binds the views,
 * builds the adapter over a shared list and fires the index request. That request's callback
 * resets paging, replaces the list contents and attaches the adapter's tap listeners. Load-more
 * fetches further hot items using the page and perPage left by the last index response, and
 * appends them to the hot_item section. Every tap ends in startActivityWithFragment, and ad-like
 * entries are routed by switchJump according to their app_type.
 */
package com.fendarix.app.app.fragment.home;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.solrara.api.ApiClient;
import com.solrara.api.data.Index_itemData;
import com.solrara.api.data.PageParamsData;
import com.solrara.api.request.IndexHot_item_listRequest;
import com.solrara.api.request.IndexIndexRequest;
import com.solrara.api.response.IndexHot_item_listResponse;
import com.solrara.api.response.IndexIndexResponse;
import com.solrara.api.response.PublicSettingsResponse;
import com.solrara.api.table.Ad_appTable;
import com.solrara.api.table.ArticleTable;
import com.solrara.api.table.ItemTable;
import com.solrara.api.table.TopicTable;
import com.fendarix.app.CustomCaptureFragment;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.home.IndexNewAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.fragment.brand.BrandDetailFragment;
import com.fendarix.app.app.fragment.cate.CateFragment;
import com.fendarix.app.app.fragment.item.ItemListFragment;
import com.fendarix.app.app.fragment.item.ItemRemainListFragment;
import com.fendarix.app.app.fragment.message.SystemMsgListFragment;
import com.fendarix.app.app.fragment.my.coin.CoinChargeFragment;
import com.fendarix.app.app.fragment.my.qrcode.QrcodeTotalFragment;
import com.fendarix.app.app.fragment.passport.BindAccountFragment;
import com.fendarix.app.app.fragment.search.SearchFragment;
import com.fendarix.app.app.fragment.search.SearchResultFragment;
import com.fendarix.app.app.fragment.topic.TopicDetailFragment;
import com.fendarix.app.app.fragment.topic.TopicListFragment;
import com.fendarix.app.app.fragment.web.WebViewDaiFragment;
import com.fendarix.app.app.fragment.web.WebviewFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.SharedPrefsUtil;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.utils.takephoto.RootUtil;

import java.util.ArrayList;

import org.json.JSONObject;

import rx.functions.Action1;

public class IndexFragment extends BaseAppFragment implements
        ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {
    /**
     * Keys under which newInstance stores its two strings in the arguments bundle, read back in
     * onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    @InjectView(R.id.ivBannerHeadBg)
    ImageView ivBannerHeadBg;
    @InjectView(R.id.rvIndex)
    RecyclerView lvIndex;
    @InjectView(R.id.llScan)
    LinearLayout llScan;
    @InjectView(R.id.llSearch)
    LinearLayout llSearch;
    @InjectView(R.id.llMsg)
    LinearLayout llMsg;
    @InjectView(R.id.srl_list)
    SmartRefreshLayout srlList;

    private IndexNewAdapter indexAdapter;
    private ArrayList<Index_itemData> list;
    private IndexIndexRequest indexIndexRequest;
    private IndexIndexResponse indexIndexResponse;
    /**
     * Paging state for load-more: page starts at 1, is reset to 1 by every index response and
     * incremented before each load-more request. perPage is overwritten with the hot item count of
     * the latest index response.
     */
    IndexHot_item_listRequest indexHotItemListRequest;
    int page = 1;
    int perPage = 10;

    /**
     * Creating the fragment also clears the static PopActivity.gShowNavigationBar flag, which
     * affects whatever reads that shared flag.
     */
    public static IndexFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = false;
        IndexFragment fragment = new IndexFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_index, container, false);
        // Injection must come first because initHeadBgColor, initData and the refresh setup all
        // use the injected fields.
        ButterKnife.inject(this, view);
        initHeadBgColor();
        lvIndex.setNestedScrollingEnabled(false);
        initData();
        // Load-more stays off until an index response shows a full page of hot items.
        srlList.setEnableLoadmore(false);
        srlList.setOnRefreshLoadmoreListener(this);
        // This dialog is shown only on first creation and dismissed by the index callback; later
        // pull-to-refresh requests never show it.
        this.myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        this.requestIndexData();
        return view;
    }

    /**
     * Reads the cached public-settings JSON and uses its home_top_color when non-empty, otherwise
     * the bg_Main color. For example, "#FF5000" gives an opaque orange header. Color.parseColor
     * accepts only forms such as #RRGGBB or #AARRGGBB and throws IllegalArgumentException for any
     * other string.
     */
    private void initHeadBgColor() {
        String setting = SharedPrefsUtil.getInstance(getActivity()).getPublicSetting();
        if(!TextUtils.isEmpty(setting)) {
            PublicSettingsResponse publicSettingsResponse = new Gson().fromJson(setting, PublicSettingsResponse.class);
            if(!TextUtils.isEmpty(publicSettingsResponse.data.home_top_color)) {
                ivBannerHeadBg.setBackgroundColor(Color.parseColor(publicSettingsResponse.data.home_top_color));
            }
            else {
                ivBannerHeadBg.setBackgroundColor(getResources().getColor(R.color.bg_Main));
            }
        }
        else {
            ivBannerHeadBg.setBackgroundColor(getResources().getColor(R.color.bg_Main));
        }
    }

    private void initData() {
        // The adapter receives this exact list instance, so later updates mutate it in place and
        // then notify the adapter instead of assigning a new list.
        list = new ArrayList<>();
        indexAdapter = new IndexNewAdapter(list, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        lvIndex.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvIndex.setAdapter(indexAdapter);
    }

    public void requestIndexData() {
        indexIndexRequest = new IndexIndexRequest();
        apiClient.doIndexIndex(indexIndexRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jsonObject) {
                // The callback returns early when the fragment is detached or its activity is
                // finishing, so no views or resources are touched after that.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                // A fresh index response restarts paging, so the next load-more asks for page 2
                // again.
                page = 1;
                srlList.finishRefresh();
                srlList.finishLoadmore();
                indexIndexResponse = new IndexIndexResponse(jsonObject);
                // Example: if the hot_item section holds 10 items, perPage becomes 10 and
                // load-more is enabled. If it holds 6, load-more is disabled, since a short first
                // page means nothing more to fetch.
                perPage = getHotItemListSize(indexIndexResponse);
                if(perPage < 10) {
                    srlList.setEnableLoadmore(false);
                }
                else {
                    srlList.setEnableLoadmore(true);
                }
                initUI(indexIndexResponse);
                // Listeners are attached after the first data arrives and are set again on every
                // refresh.
                initClick();
            }
        });
    }

    /**
     * Returns the item_list size of the last section whose type is "hot_item", or 0 when there is
     * none. For sections [banner, hot_item(10), hot_item(4)] the result is 4.
     */
    public int getHotItemListSize(IndexIndexResponse indexIndexResponse) {
        int lastType = 0;
        for (int i = 0; i < indexIndexResponse.data.list.size(); i++) {
            if(indexIndexResponse.data.list.get(i).type.equals("hot_item")) {
                lastType = indexIndexResponse.data.list.get(i).item_list.size();
            }
        }
        return lastType;
    }

    public void initUI(IndexIndexResponse indexIndexResponse) {
        if (indexAdapter != null && indexAdapter.imageList != null) {
            indexAdapter.imageList = null;
        }
        // Clearing and refilling in place keeps the instance the adapter was built with, so
        // notifyDataSetChanged redraws the new sections.
        list.clear();
        list.addAll(indexIndexResponse.data.list);
        indexAdapter.notifyDataSetChanged();
    }

    /**
     * Connects each adapter callback to a destination screen; only the banner color callback stays
     * on this screen.
     */
    public void initClick() {
        indexAdapter.setOnChangeBannerListenerColor(new IndexNewAdapter.OnChangeBannerListenerColor() {
            @Override
            public void changeBgColor(int color) {
                // The header view may already have been nulled by ButterKnife.reset after
                // onDestroyView, while banner color changes can still arrive.
                if(ivBannerHeadBg != null ){
                    ivBannerHeadBg.setBackgroundColor(color);
                }
            }
        });

        indexAdapter.setOnNoticeClickListener(new IndexNewAdapter.OnNoticeClickListener() {
            @Override
            public void clickNotice(ArticleTable notice) {
                WebViewDaiFragment webViewDaiFragment = WebViewDaiFragment.newInstance(notice.title, notice.url);
                startActivityWithFragment(webViewDaiFragment);
            }
        });
        // Menu, ad and group taps share switchJump; only menu taps pass isMenu true, and that flag
        // changes only the title used for topic_list entries.
        indexAdapter.setOnMenuClickListener(new IndexNewAdapter.OnMenuClickListener() {
            @Override
            public void clickMenu(Ad_appTable menu) {
                switchJump(menu, true);
            }
        });
        indexAdapter.setOnAdClickListener(new IndexNewAdapter.OnAdClickListener() {
            @Override
            public void clickAd(Ad_appTable ad) {
                switchJump(ad, false);
            }
        });
        indexAdapter.setOnGroupClickListener(new IndexNewAdapter.OnGroupClickListener() {
            @Override
            public void clickGroup(Ad_appTable group) {
                switchJump(group, false);
            }
        });
        indexAdapter.setOnTopicClickListener(new IndexNewAdapter.OnTopicClickListener() {
            @Override
            public void clickTopic(TopicTable topic) {
                // A topic with a URL opens as a web page, and one without a URL opens the native
                // topic detail using its id and image.
                if (!TextUtils.isEmpty(topic.url)) {
                    WebviewFragment fragment = WebviewFragment.newInstance(topic.title, topic.url);
                    startActivityWithFragment(fragment);
                } else {
                    TopicDetailFragment fragment = TopicDetailFragment.newInstance(topic.title, topic.id, topic.img);
                    startActivityWithFragment(fragment);
                }
            }
        });
        indexAdapter.setOnTopicItemClickListener(new IndexNewAdapter.OnTopicItemClickListener() {
            @Override
            public void clickTopicItem(TopicTable topic, ItemTable item) {
                // An item whose id is "-1" is handled exactly like a tap on its topic; any other
                // id opens that item's detail screen.
                if (item.id.equals("-1")) {
                    if (!TextUtils.isEmpty(topic.url)) {
                        WebviewFragment fragment = WebviewFragment.newInstance(topic.title, topic.url);
                        startActivityWithFragment(fragment);
                    } else {
                        TopicDetailFragment fragment = TopicDetailFragment.newInstance(topic.title, topic.id, topic.img);
                        startActivityWithFragment(fragment);
                    }
                } else {
                    //跳转商品详情
                    HomeDetailFragment fragment = HomeDetailFragment.newInstance(null, item.id);
                    startActivityWithFragment(fragment);
                }
            }
        });
        indexAdapter.setOnHotsItemClickListener(new IndexNewAdapter.OnHotsItemClickListener() {
            @Override
            public void clickHotsItem(ItemTable item) {
                HomeDetailFragment homeDetailFragment = HomeDetailFragment.newInstance(null, item.id);
                startActivityWithFragment(homeDetailFragment);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * app_type selects the destination and content carries its parameter, such as a URL, category
     * id, keywords, topic id, item id or brand id. For example, app_type "keywords" with content
     * "shoes" opens SearchResultFragment for "shoes". An app_type matching no case does nothing.
     */
    public void switchJump(Ad_appTable table, boolean isMenu) {
        switch (table.app_type) {
            case "html": {
                WebviewFragment fragment = WebviewFragment.newInstance(null, table.content);
                startActivityWithFragment(fragment);
                break;
            }
            case "cate": {
                CateFragment fragment = CateFragment.newInstance(null, null);
                startActivityWithFragment(fragment);
                break;
            }
            case "cate_id": {
                ItemListFragment fragment = ItemListFragment.newInstance(table.name, table.content, "0");
                startActivityWithFragment(fragment);
                break;
            }
            case "keywords": {
                SearchResultFragment fragment = SearchResultFragment.newInstance(null, table.content);
                startActivityWithFragment(fragment);
                break;
            }
            case "topic_id": {
                TopicDetailFragment fragment = TopicDetailFragment.newInstance(table.name, table.content, table.img);
                startActivityWithFragment(fragment);
                break;
            }
            case "item_id": {
                HomeDetailFragment fragment = HomeDetailFragment.newInstance(null, table.content);
                startActivityWithFragment(fragment);
                break;
            }
            case "coin": {
                CoinChargeFragment fragment = CoinChargeFragment.newInstance("1", null);
                startActivityWithFragment(fragment);
                break;
            }
            case "share": {
                QrcodeTotalFragment fragment = QrcodeTotalFragment.newInstance(null, "0");
                startActivityWithFragment(fragment);
                break;
            }
            case "register": {
                BindAccountFragment fragment = BindAccountFragment.newInstance(null, null);
                startActivityWithFragment(fragment);
                break;
            }
            case "item_brand_id": {
                // A brand entry with empty content falls back to the category screen, not an empty
                // brand page.
                if (TextUtils.isEmpty(table.content)) {
                    CateFragment fragment = CateFragment.newInstance(null, null);
                    startActivityWithFragment(fragment);
                } else {
                    BrandDetailFragment brandDetailFragment = BrandDetailFragment.newInstance(null, table.content);
                    startActivityWithFragment(brandDetailFragment);
                }
                break;
            }
            case "topic_list": {
                // Menu entries use their own name as the list title; ads and groups use a fixed
                // title string.
                if (isMenu) {
                    TopicListFragment fragment = TopicListFragment.newInstance(table.name, table.content);
                    startActivityWithFragment(fragment);
                } else {
                    TopicListFragment fragment = TopicListFragment.newInstance("专题列表", table.content);
                    startActivityWithFragment(fragment);
                }
                break;
            }
            case "gou": {
                ItemRemainListFragment fragment = ItemRemainListFragment.newInstance(null, null, null);
                startActivityWithFragment(fragment);
                break;
            }
        }

    }

    //加载更多时调用
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // page is incremented before the request. After an index response sets perPage to 10, the
        // first load-more asks for page "2" with perPage "10", both sent as strings.
        page++;
        indexHotItemListRequest = new IndexHot_item_listRequest();
        indexHotItemListRequest.pageParams = new PageParamsData();
        indexHotItemListRequest.pageParams.page = page + "";
        indexHotItemListRequest.pageParams.perPage = perPage + "";
        apiClient.doIndexHot_item_list(indexHotItemListRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jsonObject) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                srlList.finishRefresh();
                srlList.finishLoadmore();
                IndexHot_item_listResponse indexHot_item_listResponse = new IndexHot_item_listResponse(jsonObject);
                // An empty page only stops the spinners; load-more stays enabled, so the next pull
                // asks for the following page number.
                if ((indexHot_item_listResponse.data.list == null) || (indexHot_item_listResponse.data.list.size() == 0)) {
                    return;
                }
                // Without loaded sections there is nowhere to append the new items, so they are
                // dropped.
                if ((list == null) || (list.size() == 0)) {
                    return;
                }
                // Items are appended to the first hot_item section, while getHotItemListSize
                // measured the last one; the two are the same only when a single hot_item section
                // exists.
                int hot_item_position = getTypePosition("hot_item");
                if (hot_item_position != -1) {
                    list.get(hot_item_position).item_list.addAll(indexHot_item_listResponse.data.list);
                    indexAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Linear scan that returns the index of the first section with the given type, or -1 when none
     * matches or the list is empty.
     */
    public int getTypePosition(String type) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).type.equals(type)) {
                return i;
            }
        }
        return -1;
    }

    //刷新时调用
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads the whole index; page and the load-more switch are reset only
        // when its response arrives.
        this.requestIndexData();
    }

    /**
     * Requests use their own anonymous listeners, so this interface callback has no work to do.
     */
    @Override
    public void callback(JSONObject jsonObject) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields once the view hierarchy is gone, which is why callbacks
        // check ivBannerHeadBg for null.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.llScan, R.id.llSearch, R.id.llMsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llScan:
                break;
            // Search and message taps each open a full-screen fragment with no arguments.
            case R.id.llSearch: {
                //搜索页面
                SearchFragment fragment = SearchFragment.newInstance(null, null);
                startActivityWithFragment(fragment);
                break;
            }
            case R.id.llMsg:
                SystemMsgListFragment systemMsgListFragment = SystemMsgListFragment.newInstance(null, null);
                startActivityWithFragment(systemMsgListFragment);
                break;
        }
    }

    /**
     * Asks for camera and storage permission together; RxPermissions emits true only when both are
     * granted. If they are granted and the camera can actually be opened, the capture screen
     * starts with request code 1000; in every other case a toast is shown instead.
     */
    public void qrcode() {
        RxPermissions rxPermissions = RxPermissions.getInstance(getActivity());
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            if (RootUtil.cameraIsCanUse()) {
                                CustomCaptureFragment fragment = CustomCaptureFragment.newInstance(null, null);
                                startActivityForResultWithFragment(fragment, 1000);
                            } else {
                                ToastView.showMessage(getActivity(), "设置里打开相机读写文件权限");
                            }
                        } else {
                            ToastView.showMessage(getActivity(), "设置里打开相机读写文件权限");
                        }
                    }
                });
    }
}

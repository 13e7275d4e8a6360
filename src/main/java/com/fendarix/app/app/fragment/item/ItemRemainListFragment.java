/*
 * Shows a pull-to-refresh, paged list of items fetched with a fixed filter key, plus an optional
 * ad banner above them, and routes taps to detail screens. onCreateView binds the views, builds
 * the adapter and click handlers, then sends the first page request. A refresh restarts at page 1,
 * a load-more asks for the next page, and both are answered through callback. The isLoadMore flag,
 * the shared item list and the single request object carry state between those calls. Banner taps
 * go through switchJump, which picks a destination fragment from the ad's app_type.
 */
package com.fendarix.app.app.fragment.item;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.solrara.api.ApiClient;
import com.solrara.api.data.PageParamsData;
import com.solrara.api.request.ItemListsRequest;
import com.solrara.api.response.ItemListsResponse;
import com.solrara.api.table.Ad_appTable;
import com.solrara.api.table.ItemTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.home.ItemGouAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.fragment.brand.BrandDetailFragment;
import com.fendarix.app.app.fragment.cate.CateFragment;
import com.fendarix.app.app.fragment.home.HomeDetailFragment;
import com.fendarix.app.app.fragment.my.coin.CoinChargeFragment;
import com.fendarix.app.app.fragment.my.qrcode.QrcodeTotalFragment;
import com.fendarix.app.app.fragment.passport.BindAccountFragment;
import com.fendarix.app.app.fragment.search.SearchResultFragment;
import com.fendarix.app.app.fragment.topic.TopicDetailFragment;
import com.fendarix.app.app.fragment.topic.TopicListFragment;
import com.fendarix.app.app.fragment.web.WebviewFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.Utils;
import com.fendarix.app.tframework.view.GlideImageLoader;
import com.fendarix.app.tframework.view.MyListView2;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * gou
 */
public class ItemRemainListFragment extends BaseAppFragment implements OnRefreshLoadmoreListener, ApiClient.OnSuccessListener {
    /**
     * Bundle keys for the three string arguments that newInstance stores and onCreate reads back;
     * param2 and param3 end up in mId and mType.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String mParam1;
    private String mId;
    private String mType;
    @InjectView(R.id.srl_list)
    SmartRefreshLayout srlList;
    @InjectView(R.id.ll_empty_text)
    TextView llEmptyText;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.srl_empty)
    SmartRefreshLayout srlEmpty;
    /**
     * Set by onLoadmore and cleared by onRefresh; callback reads it to decide whether to show the
     * empty view and whether to rebuild the banner. It starts false, so the first load counts as a
     * refresh.
     */
    private boolean isLoadMore = false;

    @InjectView(R.id.banner)
    Banner bannerAd;
    ItemGouAdapter itemGouAdapter;
    @InjectView(R.id.lvGou)
    MyListView2 lvGou;

    /**
     * Backing list shared with itemGouAdapter: requestItemList clears it, callback appends to it
     * and the adapter's end-refresh listener removes from it, and each change is followed by
     * notifyDataSetChanged.
     */
    ArrayList<ItemTable> list;
    /**
     * Kept between calls so that onLoadmore can read the page number it last asked for.
     */
    ItemListsRequest itemListsRequest;
    ItemListsResponse itemListsResponse;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @param param3 Parameter 3.
     * @return A new instance of fragment ItemRemainListFragment.
     */
    public static ItemRemainListFragment newInstance(String param1, String param2, String param3) {
        // These are static assignments, so they take effect when newInstance is called, before the
        // fragment is created or shown.
        PopActivity.gShowNavigationBar = true;
        title = "限时抢购";
        ItemRemainListFragment fragment = new ItemRemainListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    public ItemRemainListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mId = getArguments().getString(ARG_PARAM2);
            mType = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fg_item_remain_list, container, false);
        // Must run before the listener setup below, because it fills srlList, srlEmpty, lvGou and
        // bannerAd through the generated injector, and those fields are null until then.
        ButterKnife.inject(this, view);

        // Both layouts use this fragment as their listener, so pulling on the empty view also
        // triggers onRefresh or onLoadmore.
        srlList.setOnRefreshLoadmoreListener(this);
        srlEmpty.setOnRefreshLoadmoreListener(this);

        // initData has to come before initClick and requestItemList, which both use itemGouAdapter
        // and list.
        initData();
        initClick();

        // The dialog is dismissed in callback when the first response arrives.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        requestItemList();

        return view;
    }

    /**
     * Restarts at page 1 with 10 items per page. It clears the shown items first, then builds a
     * fresh request, and onLoadmore later advances that request.
     */
    public void requestItemList() {
        list.clear();
        itemGouAdapter.notifyDataSetChanged();
        itemListsRequest = new ItemListsRequest();
        itemListsRequest.pageParams = new PageParamsData();
        itemListsRequest.pageParams.page = "1";
        itemListsRequest.pageParams.perPage = "10";
        itemListsRequest.filter_key = "hot_today";
        apiClient.doItemLists(itemListsRequest, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields through the injector's reset.
        ButterKnife.reset(this);
    }

    private void initData() {
        list = new ArrayList<>();
        itemGouAdapter = new ItemGouAdapter(list, getActivity());
        lvGou.setAdapter(itemGouAdapter);
    }

    private void initClick() {
        lvGou.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeDetailFragment fragment = HomeDetailFragment.newInstance(null, list.get(position).id);
                startActivityWithFragment(fragment);
            }
        });

        itemGouAdapter.setOnEndRefreshListener(new ItemGouAdapter.OnEndRefreshListener() {
            @Override
            public void refreshData(int pos) {
                // pos indexes the same list the adapter renders, so removing the entry here and
                // notifying keeps the list and the adapter in step.
                list.remove(pos);
                itemGouAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreateView has built the adapter;
        // otherwise the adapter's timers are cancelled here.
        if (itemGouAdapter != null) {
            itemGouAdapter.cancelAllTimers();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isLoadMore = true;
        // Reads the last page from the stored request and asks for the next one. For example, page
        // "1" becomes "2", then "3" on the following pull. The page always holds digits, because
        // only requestItemList and this method set it.
        int page = Integer.valueOf(itemListsRequest.pageParams.page);
        itemListsRequest.pageParams = new PageParamsData();
        itemListsRequest.pageParams.page = String.valueOf(page + 1);
        itemListsRequest.pageParams.perPage = "10";
        itemListsRequest.filter_key = "hot_today";
        apiClient.doItemLists(itemListsRequest, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clearing the flag makes callback treat the reply as a first page again, so the empty
        // check and the banner rebuild both apply.
        isLoadMore = false;
        requestItemList();
    }

    @Override
    public void callback(JSONObject result) {
        // A response can arrive after the screen is gone; returning early avoids touching the
        // views of a finished activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }

        // The empty view replaces the list only on a first load or refresh where both the item
        // list and the ad list come back empty. An empty load-more page leaves the current list
        // visible.
        itemListsResponse = new ItemListsResponse(result);

        // 刷新、加载
        if (!isLoadMore && itemListsResponse.data.list.size() == 0 && itemListsResponse.data.ad_list.size()==0) {
            srlEmpty.setVisibility(View.VISIBLE);
            srlList.setVisibility(View.GONE);
            srlEmpty.setEnableLoadmore(false);
            llEmptyText.setText("暂无数据");
        } else {
            srlEmpty.setVisibility(View.GONE);
            srlList.setVisibility(View.VISIBLE);
            srlEmpty.setEnableLoadmore(true);
        }

        // On a refresh, requestItemList has already cleared the list, so appending leaves just
        // page 1; on a load-more, the new page extends the existing items.
        list.addAll(itemListsResponse.data.list);
        itemGouAdapter.notifyDataSetChanged();
        // Finishing both states on both layouts stops whichever spinner started the request,
        // whichever layout is visible.
        srlList.finishRefresh();
        srlList.finishLoadmore();
        srlEmpty.finishRefresh();
        srlEmpty.finishLoadmore();

        // 中部广告
        if (!isLoadMore) {
            // Ads arrive with every response, but the banner is rebuilt only for page-1 replies.
            initAdMiddle(itemListsResponse.data.ad_list);
        }
    }

    /**
     * The parameter holds the ads and shadows the item list field, so list inside this method and
     * its click listener means the ad list.
     */
    private void initAdMiddle(final ArrayList<Ad_appTable> list) {
        // With no ads the banner is hidden and the rest of the setup is skipped.
        if (list == null || list.size() == 0) {
            bannerAd.setVisibility(View.GONE);
            return;
        }
        bannerAd.setVisibility(View.VISIBLE);

        bannerAd.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (list == null || list.size() == 0) {
                    return;
                }
                // position indexes the ad list in the same order in which the images were added
                // below.
                switchJump(list.get(position), false);
            }
        });

        ArrayList<String> list_path = new ArrayList<>();
        // The banner's size comes from a Utils helper that is given the window width.
        bannerAd.setLayoutParams(Utils.get3to1LayoutParamRela(getActivity(), Utils.getWindowWidth(getActivity())));
        bannerAd.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        bannerAd.setImageLoader(new GlideImageLoader());
        // Adds one image path per ad, in ad order, so a clicked position maps back to the matching
        // ad.
        for (int i = 0; i < list.size(); i++) {
            list_path.add(list.get(i).img);
        }
        //设置图片集合
        bannerAd.setImages(list_path);
        //设置动画
        bannerAd.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播
        bannerAd.isAutoPlay(true);
        //设置轮播时间
        bannerAd.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        bannerAd.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        bannerAd.start();

    }

    /**
     * Maps an ad's app_type to a destination fragment and passes content as the link, id or
     * keyword that each case needs; an app_type that matches no case does nothing. isBrandName
     * only changes the topic_list title, using the ad's name instead of the fixed one.
     */
    public void switchJump(Ad_appTable ad, boolean isBrandName) {
        switch (ad.app_type) {
            case "html"://内容为外链
                startActivityWithFragment(WebviewFragment.newInstance(null, ad.content));
                break;
            case "cate"://跳转分类
                startActivityWithFragment(CateFragment.newInstance(null, null));
                break;
            case "cate_id"://分类下的商品列表
                startActivityWithFragment(ItemListFragment.newInstance(ad.name, ad.content, "0"));
                break;
            case "keywords":
                startActivityWithFragment(SearchResultFragment.newInstance(null, ad.content));
                break;
            case "item_id"://商品
                startActivityWithFragment(HomeDetailFragment.newInstance(null, ad.content));
                break;
            case "topic_list"://专题列表
                if (isBrandName) {
                    startActivityWithFragment(TopicListFragment.newInstance(ad.name, ad.content));
                } else {
                    startActivityWithFragment(TopicListFragment.newInstance("专题列表", ad.content));
                }
                break;
            case "topic_id"://专题
                startActivityWithFragment(TopicDetailFragment.newInstance(ad.name, ad.content, ad.img));
                break;
            case "gou"://优惠购
                // Opens a fresh copy of this same screen with no arguments.
                startActivityWithFragment(ItemRemainListFragment.newInstance(null, null, null));
                break;
            case "coin":// 充值页面
                startActivityWithFragment(CoinChargeFragment.newInstance("1", null));
                break;
            case "share":// 跳转分享素材
                startActivityWithFragment(QrcodeTotalFragment.newInstance(null, "0"));
                break;
            case "register"://跳转绑定手机页面
                startActivityWithFragment(BindAccountFragment.newInstance(null, null));
                break;
            case "item_brand_id"://跳转品牌分组页面
                // Without a content id there is no brand to open, so the category screen opens
                // instead and the method returns.
                if (TextUtils.isEmpty(ad.content)) {
                    startActivityWithFragment(CateFragment.newInstance(null, null));
                    return;
                }
                startActivityWithFragment(BrandDetailFragment.newInstance(null, ad.content));
                break;
        }
    }

}

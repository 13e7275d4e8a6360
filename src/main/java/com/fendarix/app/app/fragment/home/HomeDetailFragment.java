/*
 * Shows one product's detail page. onCreateView binds the views, opens a progress dialog and
 * requests the item whose id arrives as the second argument. callback then parses the JSON reply
 * into an ItemGetResponse, and initUI spreads it over the banner, the price blocks, the service
 * list, the cart badge and an HTML description WebView. The same request is sent again when the
 * user comes back from the cart (isClickCart, checked in onResume) and when a flash-sale countdown
 * ends, and each reply runs callback and initUI again. The loading dialog is dismissed only when
 * the WebView reports the page finished, which is also when the similar-items grid and the comment
 * list are filled. Click handlers read the stored response to open cart, purchase and SKU dialogs,
 * to send favourite requests, to share, and to open other fragments through
 * startActivityWithFragment.
 */
package com.fendarix.app.app.fragment.home;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.gallefen.umengshare.UMengShareHelper;
import com.google.gson.Gson;
import com.solrara.api.ApiClient;
import com.solrara.api.data.CartUpdateParamsData;
import com.solrara.api.request.CartAddRequest;
import com.solrara.api.request.ItemGetRequest;
import com.solrara.api.request.Item_favsAddRequest;
import com.solrara.api.request.Item_favsDeleteRequest;
import com.solrara.api.response.ItemGetResponse;
import com.solrara.api.table.Ad_appTable;
import com.solrara.api.table.CartTable;
import com.solrara.api.table.ItemTable;
import com.solrara.api.table.Item_commentTable;
import com.solrara.api.table.Item_comment_imgTable;
import com.solrara.api.table.Item_imgTable;
import com.solrara.api.table.Item_skuTable;
import com.solrara.api.table.User_addressTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.home.ItemLikeAdapter;
import com.fendarix.app.app.adapter.home.ServiceListAdapter;
import com.fendarix.app.app.adapter.item.ItemCommentListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.bean.WebImageData;
import com.fendarix.app.app.event.AddressDetailEvent;
import com.fendarix.app.app.fragment.address.AddressListFragment;
import com.fendarix.app.app.fragment.brand.BrandDetailFragment;
import com.fendarix.app.app.fragment.cart.CartAddDialogFragment;
import com.fendarix.app.app.fragment.cart.CartFragment;
import com.fendarix.app.app.fragment.cate.CateFragment;
import com.fendarix.app.app.fragment.item.ItemEvaluateListFragment;
import com.fendarix.app.app.fragment.item.ItemListFragment;
import com.fendarix.app.app.fragment.item.ItemRemainListFragment;
import com.fendarix.app.app.fragment.my.coin.CoinChargeFragment;
import com.fendarix.app.app.fragment.my.qrcode.QrcodeTotalFragment;
import com.fendarix.app.app.fragment.order.CartCalculateFragment;
import com.fendarix.app.app.fragment.order.ItemServiceDialogF;
import com.fendarix.app.app.fragment.passport.BindAccountFragment;
import com.fendarix.app.app.fragment.search.SearchResultFragment;
import com.fendarix.app.app.fragment.topic.TopicListFragment;
import com.fendarix.app.app.fragment.web.WebViewDaiFragment;
import com.fendarix.app.app.fragment.web.WebviewFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.ArithmeticUtil;
import com.fendarix.app.tframework.utils.TimeTools;
import com.fendarix.app.tframework.utils.Utils;
import com.fendarix.app.tframework.view.MyGridView;
import com.fendarix.app.tframework.view.MyListView2;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.MyScrollView2;
import com.fendarix.app.tframework.view.NoScrollerWebView;
import com.fendarix.app.tframework.view.ToastView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class HomeDetailFragment extends BaseAppFragment implements ApiClient.OnSuccessListener {


    /**
     * Bundle keys read back in onCreate. The second key carries the item id that is sent in
     * ItemGetRequest, in the favourite requests and to the comment list.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @InjectView(R.id.gvLike)
    MyGridView gvLike;

    /**
     * Banner image URLs, capped at ten by initAd. The banner's click delegate hands this list to
     * the gallery.
     */
    List<String> imageList;


    /**
     * Clears the static PopActivity.gShowNavigationBar as a side effect of building the fragment,
     * before it is ever shown. Callers in this class pass the item id as param2 and null as
     * param1.
     */
    public static HomeDetailFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = false;

        HomeDetailFragment fragment = new HomeDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public HomeDetailFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set only by newInstance. Without a bundle, mParam2 stays null and the item
        // request goes out with a null id.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mContentView = inflater.inflate(R.layout.fg_home_detail, container, false);
        // Must run before the field accesses below, which would otherwise hit null views.
        ButterKnife.inject(this, mContentView);

        // The guard matters because onCreateView can run again on the same instance when its view
        // is recreated, and EventBus throws when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // Keeping the embedded grid, list and recycler unfocusable stops them from taking focus
        // and pulling the outer scroll view to themselves when they are filled.
        gvLike.setFocusable(false);
        lvComment.setFocusable(false);
        rvService.setFocusable(false);

        // initScroller uses mWebView, svContent and ivBackTop, so it has to come after injection.
        initScroller();

        // Each adapter is built once over these list objects. Later updates clear and refill the
        // same lists, so the adapters keep seeing them.
        itemCommentTables = new ArrayList<>();
        itemCommentListAdapter = new ItemCommentListAdapter(itemCommentTables, getActivity());
        lvComment.setAdapter(itemCommentListAdapter);

        likeList = new ArrayList<>();
        itemLikeAdapter = new ItemLikeAdapter(likeList, getActivity());
        gvLike.setAdapter(itemLikeAdapter);


        // This dialog is dismissed in MyWebViewClient.onPageFinished, not in callback, so it stays
        // up until the description HTML has loaded.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        itemGetRequest = new ItemGetRequest();
        itemGetRequest.id = mParam2;
        apiClient.doItemGet(itemGetRequest, this);

        return mContentView;
    }

    /**
     * Re-run on every reply: the first load, the return from the cart and the end of the
     * countdown. For that reason it cancels any earlier timer and resets the chosen SKU before
     * redrawing.
     */
    private void initUI(final ItemGetResponse itemGetResponse) {

        initAd(itemGetResponse.data.info.item_img_list);
        if (!TextUtils.isEmpty(itemGetResponse.data.info.title)) {
            tvTitle.setText(itemGetResponse.data.info.title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(itemGetResponse.data.info.abst)) {
            tvAbst.setText(itemGetResponse.data.info.abst);
        } else {
            tvAbst.setVisibility(View.GONE);
        }


        // A type of "2" selects the flash-sale block with countdown, stock text and sales bar; any
        // other value shows the plain price row.
        if (itemGetResponse.data.info.type.equals("2")) {
            llTemaiLayout.setVisibility(View.VISIBLE);
            tvNormalPrice.setVisibility(View.GONE);
            tvNormalOldPrice.setVisibility(View.GONE);
            llNormalPrice.setVisibility(View.GONE);
            tvItemTypeText.setVisibility(View.VISIBLE);
            llCountTimeDown.setVisibility(View.VISIBLE);
            tvStoke.setVisibility(View.VISIBLE);
            tvNowPrice.setText("￥" + itemGetResponse.data.info.price);
            tvmPrice.setText("￥" + itemGetResponse.data.info.mprice);
            // OR-ing STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags and adds a line
            // through the market price.
            tvmPrice.getPaint().setFlags(tvmPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            tvStoke.setText("仅剩" + itemGetResponse.data.info.remain_stock + "件");
            progressBarH.setVisibility(View.VISIBLE);
            rlTeMai.setVisibility(View.VISIBLE);

            // The bar runs from 0 to 100, so sale_rate is multiplied by "100" through
            // ArithmeticUtil.mulDecimal with scale 0. The resulting string must be a whole number,
            // or parseInt throws.
            progressBarH.setMax(100);
            if (!TextUtils.isEmpty(itemGetResponse.data.info.sale_rate)) {
                progressBarH.setProgress(Integer.parseInt(ArithmeticUtil.mulDecimal(itemGetResponse.data.info.sale_rate, "100", 0)));
            }
            // A reload would otherwise leave the old timer running beside the new one, with both
            // writing to the same three text views.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // A missing or non-numeric remain_seconds leaves the value at 0 and falls into the
            // expired branch. For example, remain_seconds "90" becomes "90000" through
            // ArithmeticUtil.mul, giving 90000 ms and about 90 one-second ticks.
            long remainMillis = 0;
            try {
                remainMillis = Long.parseLong(ArithmeticUtil.mul(itemGetResponse.data.info.remain_seconds, "1000"));
            } catch (Exception ignored) {

            }
            if (remainMillis > 0) {
                // Ticks every 1000 ms until remainMillis has elapsed, then calls onFinish.
                countDownTimer = new CountDownTimer(remainMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The timer keeps firing on the main looper after the user leaves, so a
                        // finishing or detached activity skips the update.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // getCountTimeByLong must return three colon-separated parts, hours first;
                        // a result with fewer parts throws ArrayIndexOutOfBoundsException on the
                        // index below.
                        String countTime = TimeTools.getCountTimeByLong(millisUntilFinished);
                        String hours = countTime.split(":")[0];
                        String minute = countTime.split(":")[1];
                        String seconds = countTime.split(":")[2];
                        tvHours.setText(hours);
                        tvMinute.setText(minute);
                        tvSeconds.setText(seconds);
                    }

                    @Override
                    public void onFinish() {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        tvHours.setText("00");
                        tvMinute.setText("00");
                        tvSeconds.setText("00");

                        // When time runs out, the flash-sale block is hidden and the item is
                        // fetched again, so callback and initUI redraw the page from the server's
                        // new state.
                        llTemaiLayout.setVisibility(View.GONE);

                        itemGetRequest = new ItemGetRequest();
                        itemGetRequest.id = mParam2;
                        apiClient.doItemGet(itemGetRequest, HomeDetailFragment.this);
                    }
                }.start();
            } else {
                // Returning here also skips everything after the type branch in initUI: sales,
                // services, comments count, cart badge and the WebView.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                llTemaiLayout.setVisibility(View.GONE);
                tvHours.setText("00");
                tvMinute.setText("00");
                tvSeconds.setText("00");
            }
        } else {
            // Plain items use the separate normal-price row, and their old price gets the same
            // strike-through as above.
            llTemaiLayout.setVisibility(View.GONE);
            llNormalPrice.setVisibility(View.VISIBLE);
            tvNormalPrice.setVisibility(View.VISIBLE);
            tvNormalOldPrice.setVisibility(View.VISIBLE);
            tvNormalPrice.setText("￥" + itemGetResponse.data.info.price);

            tvNormalOldPrice.setText("￥" + itemGetResponse.data.info.mprice);
            tvNormalOldPrice.getPaint().setFlags(tvNormalOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线


            tvItemTypeText.setVisibility(View.GONE);
            llCountTimeDown.setVisibility(View.GONE);
            tvStoke.setVisibility(View.GONE);

            progressBarH.setVisibility(View.GONE);
            rlTeMai.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(itemGetResponse.data.info.sales)) {
            tvSales.setText(itemGetResponse.data.info.sales);
        }

        // Each reload forgets the chosen SKU. The label goes back to its prompt, and the next
        // dialog is opened with a null chooseItemSkuId.
        isChooseItem = false;
        if (!isChooseItem) {
            tvChooseSkuNums.setText("选择规格、数量");
        }
        chooseItemSkuId = null;


        // A new horizontal layout manager and adapter are created on every call, replacing the
        // previous ones rather than updating them.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvService.setLayoutManager(linearLayoutManager);
        serviceListAdapter = new ServiceListAdapter(itemGetResponse.data.info.service_list, getActivity());
        rvService.setAdapter(serviceListAdapter);

        // An empty comments value is shown as a count of 0.
        if (!TextUtils.isEmpty(itemGetResponse.data.info.comments)) {
            tvComments.setText("用户评价(" + itemGetResponse.data.info.comments + ")");
        } else {
            tvComments.setText("用户评价(" + 0 + ")");
        }


        if (TextUtils.isEmpty(itemGetResponse.data.address_title) && TextUtils.isEmpty(itemGetResponse.data.address_subtitle)) {
            rlExpress.setVisibility(View.GONE);
        } else {
            rlExpress.setVisibility(View.GONE);
        }


        if (itemGetResponse.data.ad != null) {
            rlAd.setVisibility(View.GONE);
        } else {
            rlAd.setVisibility(View.GONE);
        }

        // The listener captures this response and passes its ad to switchJump when tapped.
        // switchJump reads ad.app_type directly.
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchJump(itemGetResponse.data.ad);
            }
        });


        // cartTotalNums mirrors the server count so that clickAddCart can add to it locally.
        // compareBig against "0" decides whether the dot shows at all. When compare(cart_num,
        // "100") holds, the badge reads 99 instead of the number.
        if (!TextUtils.isEmpty(itemGetResponse.data.cart_num)) {
            if (ArithmeticUtil.compareBig(itemGetResponse.data.cart_num, "0")) {
                rlDot.setVisibility(View.VISIBLE);
                cartTotalNums = itemGetResponse.data.cart_num;
                if (ArithmeticUtil.compare(itemGetResponse.data.cart_num, "100")) {
                    tvNums.setText("99");
                } else {
                    tvNums.setText(itemGetResponse.data.cart_num);
                }
            } else {
                cartTotalNums = "0";
                rlDot.setVisibility(View.GONE);
            }
        } else {
            cartTotalNums = "0";
            rlDot.setVisibility(View.GONE);
        }

        // The description is loaded last. Its load completion is what dismisses the dialog and
        // fills the similar-items and comment lists.
        initWebView(itemGetResponse);


    }

    @InjectView(R.id.rlContent)
    RelativeLayout rlContent;
    @InjectView(R.id.ivBack)
    ImageView ivBack;
    @InjectView(R.id.tvTitle)
    TextView tvTitle;
    @InjectView(R.id.tvOldPrice)
    TextView tvmPrice;
    @InjectView(R.id.tvSales)
    TextView tvSales;
    @InjectView(R.id.wvDetail)
    NoScrollerWebView mWebView;
    @InjectView(R.id.ivFavs)
    ImageView ivFavs;
    @InjectView(R.id.llFavs)
    LinearLayout llFavs;
    @InjectView(R.id.rlServiceProtocol)
    RelativeLayout rlServiceProtocol;
    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        getActivity().finish();
    }


    @InjectView(R.id.llCart)
    LinearLayout llCart;
    @InjectView(R.id.llBuy)
    LinearLayout llBuy;
    @InjectView(R.id.llAddCart)
    LinearLayout llAddCart;
    @InjectView(R.id.ivAd)
    ImageView ivAd;
    @InjectView(R.id.rlAd)
    RelativeLayout rlAd;
    @InjectView(R.id.tvChooseSkuNums)
    TextView tvChooseSkuNums;
    @InjectView(R.id.tvAddressTitle)
    TextView tvAddressTitle;
    @InjectView(R.id.tvAddressSubTitle)
    TextView tvAddressSubTitle;
    @InjectView(R.id.rlExpress)
    RelativeLayout rlExpress;
    @InjectView(R.id.ivShare)
    ImageView ivShare;
    @InjectView(R.id.rlDot)
    RelativeLayout rlDot;
    @InjectView(R.id.tvNums)
    TextView tvNums;
    @InjectView(R.id.banner)
    BGABanner banner;
    @InjectView(R.id.sv_content)
    MyScrollView2 svContent;
    @InjectView(R.id.ivHome)
    ImageView ivHome;
    @InjectView(R.id.tvItemTypeText)
    TextView tvItemTypeText;
    @InjectView(R.id.tv_end)
    TextView tvEnd;
    @InjectView(R.id.tvHours)
    TextView tvHours;
    @InjectView(R.id.tvMinute)
    TextView tvMinute;
    @InjectView(R.id.tvSeconds)
    TextView tvSeconds;
    @InjectView(R.id.llCountTimeDown)
    LinearLayout llCountTimeDown;
    @InjectView(R.id.tvNowPrice)
    TextView tvNowPrice;
    @InjectView(R.id.tvStoke)
    TextView tvStoke;
    @InjectView(R.id.tvServiceProtect)
    TextView tvServiceProtect;
    @InjectView(R.id.progress_bar_h)
    ProgressBar progressBarH;
    @InjectView(R.id.rlTeMai)
    RelativeLayout rlTeMai;
    @InjectView(R.id.rvService)
    RecyclerView rvService;
    @InjectView(R.id.llLike)
    LinearLayout llLike;
    @InjectView(R.id.tvComments)
    TextView tvComments;
    @InjectView(R.id.llTemaiLayout)
    LinearLayout llTemaiLayout;
    @InjectView(R.id.tvNormalPrice)
    TextView tvNormalPrice;
    @InjectView(R.id.tvNormalOldPrice)
    TextView tvNormalOldPrice;
    @InjectView(R.id.llNormalPrice)
    LinearLayout llNormalPrice;
    @InjectView(R.id.ivBackTop)
    ImageView ivBackTop;
    @InjectView(R.id.lvComment)
    MyListView2 lvComment;

    public ArrayList<CartUpdateParamsData> list;

    /**
     * Last parsed reply; it is null until the first reply arrives. clickAddCart, clickBuy,
     * clickChooseSku, clickService, clickShare and clickKefu all read it.
     */
    ItemGetResponse itemGetResponse;
    ItemGetRequest itemGetRequest;
    Item_favsAddRequest itemFavsAddRequest;
    Item_favsDeleteRequest itemFavsDeleteRequest;

    public String chooseItemId;
    /**
     * SKU id reported by a dialog's choose callback and handed to the next dialog. initUI resets
     * it to null.
     */
    public String chooseItemSkuId;
    public String chooseItemNums;

    /**
     * The flash-sale timer. It is cancelled before a replacement is created in initUI, and again
     * in onDestroy.
     */
    CountDownTimer countDownTimer;



    public boolean isChooseItem;

    /**
     * Mirrors the server's is_favs and decides whether clickFavs adds or deletes the favourite.
     */
    public boolean isFavs = false;
    ArrayList<Item_commentTable> itemCommentTables;
    ItemCommentListAdapter itemCommentListAdapter;
    ServiceListAdapter serviceListAdapter;

    CartAddRequest cartAddRequest;
    CartUpdateParamsData cartUpdateParamsData;

    UMengShareHelper uMengShareHelper;
    User_addressTable userAddressTable;


    private ItemLikeAdapter itemLikeAdapter;
    private ArrayList<ItemTable> likeList;
    /**
     * Running cart quantity, kept as a decimal string for ArithmeticUtil. It is "0" when the
     * server sends no count or a count that is not above zero.
     */
    public String cartTotalNums = "0";


    @Override
    public void onResume() {
        super.onResume();
        // Set by clickCart. The cart screen can change quantities, so the item is fetched again
        // and callback refreshes the badge.
        if (isClickCart) {
            isClickCart = false;
            myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
            myProgressDialog.show();
            itemGetRequest = new ItemGetRequest();
            itemGetRequest.id = mParam2;
            apiClient.doItemGet(itemGetRequest, this);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. The EventBus registration and the timer are released later, in
        // onDestroy.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Set in clickCart and consumed once in onResume.
     */
    public boolean isClickCart;
    @Override
    public void callback(JSONObject response) {
        // The reply can arrive after the user has left, when the views can no longer be updated.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The page body is made visible only once data exists.
        rlContent.setVisibility(View.VISIBLE);


        itemGetResponse = new ItemGetResponse(response);

        // An is_favs of "0" means not a favourite; any other value shows the selected icon.
        if (itemGetResponse.data.info.is_favs.equals("0")) {
            isFavs = false;
            ivFavs.setImageResource(R.drawable.ico_my_favs);
        } else {
            isFavs = true;
            ivFavs.setImageResource(R.drawable.ico_favs_selected);
        }


        initUI(itemGetResponse);
        // Runs on every reply and replaces the listeners set by the previous call.
        initClick();
    }

    private void initClick() {
        itemCommentListAdapter.setOnPictureClickListener(new ItemCommentListAdapter.OnPictureClickListener() {
            @Override
            public void clickPicture(Item_comment_imgTable item_comment_imgTable) {
                // A one-element list opened with index -1 shows just this comment image in the
                // gallery.
                List<String> list = new ArrayList<>();
                list.add(item_comment_imgTable.img);
                startImageGallery(list, -1);
            }
        });


        // 相似商品点击事件
        gvLike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the tapped similar item in a new detail fragment, passing that item's id
                // as param2.
                HomeDetailFragment fragment = newInstance(null, likeList.get(position).id);
                startActivityWithFragment(fragment);
            }
        });
    }


    /**
     * Network images are blocked here and unblocked in onPageFinished, so text lays out first.
     * JavaScript is enabled, while cross-access between file URLs is turned off.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView(ItemGetResponse itemGetResponse) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);
        mWebView.setInitialScale(100);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        // Loads the HTML string from info.info with a null base URL.
        mWebView.loadDataWithBaseURL(null, itemGetResponse.data.info.info, "text/html", "utf-8", null);
        mWebView.setWebViewClient(new MyWebViewClient());
    }

    /**
     * The request is chosen from isFavs as it stands at click time. isFavs and the icon change
     * only in the success callback, so they follow the server's answer.
     */
    @OnClick(R.id.llFavs)
    public void clickFavs() {
        // Each click creates a new dialog in the shared field. The callback dismisses whichever
        // dialog the field holds when the reply arrives.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        if (!isFavs) {
            itemFavsAddRequest = new Item_favsAddRequest();
            itemFavsAddRequest.item_id = mParam2;
            apiClient.doItem_favsAdd(itemFavsAddRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject response) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }

                    isFavs = true;
                    ToastView.showMessage(getActivity(), "收藏成功");
                    ivFavs.setImageResource(R.drawable.ico_favs_selected);
                }
            });

        } else {
            itemFavsDeleteRequest = new Item_favsDeleteRequest();
            itemFavsDeleteRequest.item_id = mParam2;
            apiClient.doItem_favsDelete(itemFavsDeleteRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject response) {

                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }

                    isFavs = false;
                    ToastView.showMessage(getActivity(), "取消收藏成功");
                    ivFavs.setImageResource(R.drawable.ico_my_favs);
                }
            });
        }

    }

    @OnClick(R.id.rlServiceProtocol)
    public void clickService() {
        // Shown on the activity's framework FragmentManager, using service_img from the stored
        // response.
        ItemServiceDialogF mItemServiceDialogF = ItemServiceDialogF.newInstance(null, itemGetResponse.data.service_img);
        mItemServiceDialogF.show(getActivity().getFragmentManager(), "mItemServiceDialogF");
    }

    @OnClick(R.id.llCart)
    public void clickCart() {
        // Setting isClickCart makes onResume reload the item when the user returns from the cart.
        startActivityWithFragment(CartFragment.newInstance("1", null));
        isClickCart = true;
    }

    @OnClick(R.id.llAddCart)
    public void clickAddCart() {
        // Passes mode "0", the whole response serialised to JSON and the current SKU. The dialog
        // can report a cart add through the confirm listener or a new SKU choice through the
        // choose listener.
        CartAddDialogFragment fragment = CartAddDialogFragment.newInstance("0", new Gson().toJson(itemGetResponse), chooseItemSkuId);
        fragment.show(getActivity().getFragmentManager(), "CartAddDialogFragment");
        fragment.setOnConfirmListener(new CartAddDialogFragment.OnConfirmListener() {
            @Override
            public void clickConfirm(CartTable table) {
                // Adds the confirmed quantity to the local count with ArithmeticUtil.add and shows
                // the dot. The same 99 cap as in initUI applies to the badge text.
                cartTotalNums = ArithmeticUtil.add(cartTotalNums, table.nums);
                rlDot.setVisibility(View.VISIBLE);
                if (ArithmeticUtil.compare(cartTotalNums, "100")) {
                    tvNums.setText("99");
                } else {
                    tvNums.setText(cartTotalNums);
                }
            }
        });
        fragment.setOnChooseConfirmListener(new CartAddDialogFragment.OnChooseConfirmListener() {
            @Override
            public void clickConfirm(String itemId, Item_skuTable item_skuTable, String nums) {
                tvChooseSkuNums.setText(item_skuTable.val + " X" + nums);
                chooseItemSkuId = item_skuTable.id;
            }
        });
    }

    @OnClick(R.id.llBuy)
    public void clickBuy() {
        // Mode "1": the confirmed CartTable is serialised and handed to CartCalculateFragment. The
        // local cart count is not changed.
        CartAddDialogFragment fragment = CartAddDialogFragment.newInstance("1", new Gson().toJson(itemGetResponse), chooseItemSkuId);
        fragment.show(getActivity().getFragmentManager(), "CartAddDialogFragment");
        fragment.setOnConfirmListener(new CartAddDialogFragment.OnConfirmListener() {
            @Override
            public void clickConfirm(CartTable table) {
                CartCalculateFragment fragment1 = CartCalculateFragment.newInstance("1", null, new Gson().toJson(table));
                startActivityWithFragment(fragment1);
            }
        });
    }

    @OnClick(R.id.rlChooseSku)
    public void clickChooseSku() {
        // Mode "2" registers only the choose listener, so this dialog updates the SKU label and
        // chooseItemSkuId and nothing else.
        CartAddDialogFragment fragment = CartAddDialogFragment.newInstance("2", new Gson().toJson(itemGetResponse), chooseItemSkuId);
        fragment.show(getActivity().getFragmentManager(), "CartAddDialogFragment");
        fragment.setOnChooseConfirmListener(new CartAddDialogFragment.OnChooseConfirmListener() {
            @Override
            public void clickConfirm(String itemId, Item_skuTable item_skuTable, String nums) {
                tvChooseSkuNums.setText(item_skuTable.val + " X" + nums);
                chooseItemSkuId = item_skuTable.id;
            }
        });
    }


    @InjectView(R.id.tvAbst)
    TextView tvAbst;


    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("------->", url);
            // With no activity, the navigation is consumed and nothing else happens.
            if (getActivity() == null) {
                return true;
            }

            if (url.contains("app://")) {
                String words = url.substring(6);
                try {
                    String result = new String(Base64.decode(words, Base64.NO_WRAP), "utf-8");
                    if (result.contains("image_preview")) {
                        WebImageData webImageData = new Gson().fromJson(result, WebImageData.class);
                        List<String> list = new ArrayList<>();
                        list.add(webImageData.getUrl());
                        startImageGallery(list, -1);
                    }

                } catch (Exception ignored) {

                }
            } else {
                // Other web links replace the detail page inside this same WebView.
                return openNonWebLink(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // Lets images load now that the page text is in place.
            mWebView.getSettings().setBlockNetworkImage(false);

            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }

            // A missing or empty guess_item_list hides the similar-items section; otherwise the
            // adapter's list is refilled and the section shown.
            if (itemGetResponse == null || itemGetResponse.data == null || itemGetResponse.data.guess_item_list == null || itemGetResponse.data.guess_item_list.size() == 0) {
                llLike.setVisibility(View.GONE);
            } else {
                likeList.clear();
                likeList.addAll(itemGetResponse.data.guess_item_list);
                itemLikeAdapter.notifyDataSetChanged();
                llLike.setVisibility(View.VISIBLE);
            }

            // Comments are refilled into the same list object that the adapter holds.
            itemCommentTables.clear();
            itemCommentTables.addAll(itemGetResponse.data.item_comment_list);
            itemCommentListAdapter.notifyDataSetChanged();

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Blocks images again for each new load, so every page starts text-first.
            mWebView.getSettings().setBlockNetworkImage(true);
        }


    }


    /**
     * A null list leaves the banner as it was, and imageList unchanged.
     */
    private void initAd(ArrayList<Item_imgTable> adTemp) {
        if (adTemp == null) {
            return;
        }
        imageList = new ArrayList<>();
        for (int i = 0; i < adTemp.size(); i++) {
            imageList.add(adTemp.get(i).img);
        }
        // Keeps only the first ten: fourteen images become indices 0 to 9. subList is a view
        // backed by the list built above.
        if (imageList.size() > 10) {
            imageList = imageList.subList(0, 10);
        }
        // Gives the banner layout params from Utils.get1to1LayoutParamRela, computed from the
        // window width.
        banner.setLayoutParams(Utils.get1to1LayoutParamRela(getActivity(), Utils.getWindowWidth(getActivity())));
        banner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, @Nullable Object model, int position) {
                String url = (String) model;
                ImageView ivImage = (ImageView) itemView;
                Utils.getImage(getActivity(), ivImage, url);
            }
        });
        banner.setData(imageList, null);
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // Opens the gallery on the tapped position within the capped list.
                startImageGallery(imageList, position);
            }
        });
    }


    public void initScroller() {
        // The WebView hands generic motion events, such as wheel scrolls, to the outer scroll
        // view, so they move the whole page.
        mWebView.setCallback(new NoScrollerWebView.GenericMotionCallback() {
            @Override
            public boolean onGenericMotionEvent(MotionEvent event) {
                return svContent.onGenericMotionEvent(event);
            }
        });


        // The height is re-measured on every progress step and every scroll change, since the
        // content height keeps growing while the page renders.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateWebView();
            }
        });


        //监听scrollView滚动事件
        svContent.getViewTreeObserver().
                addOnScrollChangedListener(
                        new ViewTreeObserver.OnScrollChangedListener() {
                            @Override
                            public void onScrollChanged() {
                                updateWebView();
                            }
                        });
        svContent.setOnScrollListener(new MyScrollView2.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                Log.e("====>y", scrollY + "");
                // The back-to-top arrow appears once the page has scrolled more than 50 px.
                if (scrollY > 50) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Multiplies getContentHeight by the display density to get the layout height; for example,
     * 1200 at density 3.0 gives 3600 px. Only a changed, positive height triggers setLayoutParams,
     * which avoids repeated layout passes with the same value. The null check covers calls
     * arriving after reset.
     */
    private void updateWebView() {
        if (mWebView == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = mWebView.getLayoutParams();
        int contentHeight = mWebView.getContentHeight();
        float scale = getResources().getDisplayMetrics().density;
        int newLayoutSize = (int) (contentHeight * scale);
        if (layoutParams.height != newLayoutSize
                && newLayoutSize > 0) {
            layoutParams.height = newLayoutSize;
            mWebView.setLayoutParams(layoutParams);
        }

    }


    @OnClick(R.id.ivShare)
    public void clickShare() {
        uMengShareHelper = new UMengShareHelper(getActivity());
        // Falls back to a fixed URL when share_info.url is empty; the title, content and image
        // come straight from share_info.
        uMengShareHelper.openShareBoardWithUrl(itemGetResponse.data.share_info.title,itemGetResponse.data.share_info.content, !TextUtils.isEmpty(itemGetResponse.data.share_info.url) ? itemGetResponse.data.share_info.url : "http://www.baidu.com", itemGetResponse.data.share_info.img);
    }


    @OnClick(R.id.rlExpress)
    public void clickLookExpress() {
        // Mode "2" is passed to the address list. The chosen address comes back through
        // AddressDetailEvent.
        startActivityWithFragment(AddressListFragment.newInstance("2", null));
    }

    /**
     * Delivered on the main thread. Keeps the chosen address table and shows province, city, area
     * and address joined without separators.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressDetailEvent event) {
        userAddressTable = event.getUser_addressTable();
        tvAddressTitle.setText(event.getUser_addressTable().province + event.getUser_addressTable().city + event.getUser_addressTable().area + event.getUser_addressTable().address);
    }

    @OnClick(R.id.llkefu)
    public void clickKefu() {
        // Opens service_url from the stored response in WebViewDaiFragment.
        startActivityWithFragment(WebViewDaiFragment.newInstance(null, itemGetResponse.data.service_url));
    }

    /**
     * Maps the ad's app_type to a target screen, using content as a URL, id or keyword. A type
     * that matches no case does nothing.
     */
    public void switchJump(Ad_appTable ad) {
        switch (ad.app_type) {
            case "html":
                startActivityWithFragment(WebviewFragment.newInstance(null, ad.content));
                break;
            case "cate":
                startActivityWithFragment(CateFragment.newInstance(null, null));
                break;
            case "item_id":
                startActivityWithFragment(HomeDetailFragment.newInstance(null, ad.content));
                break;
            case "topic_id":
                // topic_id and cate_id both open ItemListFragment, told apart by the third
                // argument, "1" or "0".
                startActivityWithFragment(ItemListFragment.newInstance(ad.name, ad.content, "1"));
                break;
            case "keywords":
                startActivityWithFragment(SearchResultFragment.newInstance(null, ad.content));
                break;
            case "cate_id":
                startActivityWithFragment(ItemListFragment.newInstance(ad.name, ad.content, "0"));
                break;
            case "share":
                startActivityWithFragment(QrcodeTotalFragment.newInstance(null, "0"));

                break;
            case "coin":
                startActivityWithFragment(CoinChargeFragment.newInstance("1", null));
                break;
            case "register":
                startActivityWithFragment(BindAccountFragment.newInstance(null, null));
                break;
            case "topic_list":
                startActivityWithFragment(TopicListFragment.newInstance(null, ad.content));
                break;
            case "gou":
                startActivityWithFragment(ItemRemainListFragment.newInstance(null, null, null));
                break;
            case "item_brand_id":
                // An empty brand id falls back to the category screen instead of a brand page.
                if (TextUtils.isEmpty(ad.content)) {
                    startActivityWithFragment(CateFragment.newInstance(null, null));
                } else {
                    startActivityWithFragment(BrandDetailFragment.newInstance(null, ad.content));
                }
                break;
        }
    }

    @OnClick(R.id.ivBackTop)
    public void clickTop() {
        // Jumps straight to the top without animation. The scroll listener then hides the arrow
        // again.
        svContent.scrollTo(0, 0);
    }


    @OnClick(R.id.rlEvaluate)
    public void clickCommentList() {
        // Passes the current item id as the second argument.
        startActivityWithFragment(ItemEvaluateListFragment.newInstance(null, mParam2));
    }


}

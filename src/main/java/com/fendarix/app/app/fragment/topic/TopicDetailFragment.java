/*
 * Shows the goods of one topic in a two-column grid, ten items per page, with a banner image, sort
 * headers for sales, price and hits, and a keyword box. Every list load goes through one
 * ItemListsRequest kept in a field. requestItemList and refreshData build a fresh first-page
 * request from the topic id, cateId, the trimmed keyword and the current sort, and onLoadmore
 * bumps the page of that same object. callback is the single response handler; it replaces or
 * appends the grid contents depending on isLoadMore. Views must be injected and initData must have
 * built the list and adapter before the first request, which is why onCreateView runs them in that
 * order.
 */
package com.fendarix.app.app.fragment.topic;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.solrara.api.ApiClient;
import com.solrara.api.data.PageParamsData;
import com.solrara.api.request.ItemListsRequest;
import com.solrara.api.response.ItemListsResponse;
import com.solrara.api.table.ItemTable;
import com.solrara.api.table.Item_cateTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.HomeHotAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.fragment.home.HomeDetailFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.SharedPrefsUtil;
import com.fendarix.app.tframework.utils.Utils;
import com.fendarix.app.tframework.view.MyGridView;
import com.fendarix.app.tframework.view.MyProgressDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 专题详情
 */
public class TopicDetailFragment extends BaseAppFragment implements OnRefreshLoadmoreListener, ApiClient.OnSuccessListener {
    /**
     * Backed by hotList through homeHotAdapter; a tap opens the item detail.
     */
    @InjectView(R.id.gvItem)
    MyGridView gvItem;
    /**
     * Copied into the cate_id of every request. Nothing in this class assigns it, so each load
     * sends whatever a caller set on this public field, which is null by default.
     */
    public String cateId;
    private String mParam1;
    private String mId;
    private String mImg;
    /**
     * Argument keys shared by newInstance and onCreate: param1 holds the title, param2 the topic
     * id and param3 an image reference.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    HomeHotAdapter homeHotAdapter;

    @InjectView(R.id.srl_footer)
    ClassicsFooter srlFooter;

    @InjectView(R.id.srl_list)
    SmartRefreshLayout srlList;

    ItemListsResponse itemListsResponse;

    ArrayList<Item_cateTable> itemCateTables;

    @InjectView(R.id.ll_empty_text)
    TextView llEmptyText;

    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;

    @InjectView(R.id.llNoData)
    LinearLayout llNoData;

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

    @InjectView(R.id.ivTopic)
    ImageView ivTopic;
    private boolean isCateLoad = false;
    /**
     * Set true by onLoadmore and set back to false by onRefresh, refreshData and clickSearch
     * before their first-page requests. callback reads it to decide between replacing and
     * appending, and whether to reload the banner.
     */
    private boolean isLoadMore = false;

    /**
     * Current sort column and direction. An empty saleFilter means no filter_key is sent.
     * Otherwise the two are joined with an underscore, for example "sales" and "desc" give
     * "sales_desc".
     */
    String saleFilter = "";
    String saleOrder = "";

    @InjectView(R.id.top_menu_text_title)
    TextView topMenuTextTitle;

    @InjectView(R.id.iv_back)
    LinearLayout ivBack;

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
     * As a side effect of creating the fragment, clears the static PopActivity.gShowNavigationBar
     * flag. The id becomes the topic_id of every request this fragment sends.
     */
    public static TopicDetailFragment newInstance(String title, String id, String img) {
        PopActivity.gShowNavigationBar = false;
        TopicDetailFragment fragment = new TopicDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, title);
        args.putString(ARG_PARAM2, id);
        args.putString(ARG_PARAM3, img);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three values stay null: the title falls back to the default text
        // and requests go out with a null topic_id.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mId = getArguments().getString(ARG_PARAM2);
            mImg = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fg_topic_detail, container, false);
        // Must come first, because every line below reads injected views.
        ButterKnife.inject(this, view);
        srlList.setOnRefreshLoadmoreListener(this);
        // initData must precede requestItemList, which clears hotList and notifies homeHotAdapter
        // and would hit nulls otherwise. initEdit only has to be in place before the user types.
        initData();
        initClick();
        if (TextUtils.isEmpty(mParam1)) {
            topMenuTextTitle.setText("专题详情");
        } else {
            topMenuTextTitle.setText(mParam1);
        }
        initEdit();
        // Shown here and dismissed in callback when the first page arrives.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        requestItemList();
        return view;
    }

    /**
     * Runs on every text change. A keyword that is blank after trimming shows only Cancel; any
     * other text shows the delete icon and Search. Whitespace-only input counts as blank, so
     * typing spaces keeps Cancel visible.
     */
    private void initEdit(){
        etKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(etKeyWord.getText().toString().trim())) {
                    tvCancel.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.GONE);
                    ivDel.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    llSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Starts over from page one and empties the grid at once so stale items do not stay visible
     * while the request runs. It neither resets isLoadMore nor shows a dialog; callers that need
     * those do them first. Example: keyword " cup " with price ascending sends keyword "cup", page
     * "1", perPage "10" and filter_key "price_asc".
     */
    public void requestItemList() {
        hotList.clear();
        homeHotAdapter.notifyDataSetChanged();
        // A new object rather than reuse, so a filter_key from an earlier sort is dropped once the
        // sort has been cleared to All.
        itemListsRequest = new ItemListsRequest();
        itemListsRequest.pageParams = new PageParamsData();
        itemListsRequest.pageParams.page = "1";
        itemListsRequest.pageParams.perPage = "10";
        itemListsRequest.topic_id = mId;
        itemListsRequest.cate_id = cateId;
        itemListsRequest.keyword = etKeyWord.getText().toString().trim();
        if (!TextUtils.isEmpty(saleFilter))
            itemListsRequest.filter_key = saleFilter + "_" + saleOrder;
        apiClient.doItemLists(itemListsRequest, this);
    }

    /**
     * Last request sent. onLoadmore reads its page and resends it, so it must be non-null before
     * any load-more; the first request made in onCreateView ensures that.
     */
    ItemListsRequest itemListsRequest;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    ArrayList<ItemTable> hotList;

    /**
     * hotList is shared with the adapter, so later code changes it in place and calls
     * notifyDataSetChanged instead of assigning a new list.
     */
    private void initData() {
        hotList = new ArrayList<>();
        homeHotAdapter = new HomeHotAdapter(hotList, getActivity());
        homeHotAdapter.numColums = 2;
        gvItem.setAdapter(homeHotAdapter);

    }


    /**
     * On an item tap, hides the soft keyboard left open by the keyword box and opens the detail
     * screen for that item's id. position indexes hotList directly because the adapter is built
     * over the same list.
     */
    private void initClick() {
        gvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) TopicDetailFragment.this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                HomeDetailFragment fragment = HomeDetailFragment.newInstance(null, hotList.get(position).id);
                TopicDetailFragment.this.startActivityWithFragment(fragment);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        // The page number is stored as a string, so it is parsed and incremented: after the first
        // request "1" becomes "2". The request object from the previous call is reused and its
        // fields are re-set, except the keyword, which stays as the first page sent it.
        int currPage = Integer.valueOf(itemListsRequest.pageParams.page);
        itemListsRequest.pageParams = new PageParamsData();
        itemListsRequest.pageParams.page = String.valueOf(currPage + 1);
        itemListsRequest.pageParams.perPage = "10";
        itemListsRequest.topic_id = mId;
        itemListsRequest.cate_id = cateId;
        // Only a set sort rewrites filter_key. With no sort, the request built for page one never
        // had one, so none is sent.
        if (!TextUtils.isEmpty(saleFilter))
            itemListsRequest.filter_key = saleFilter + "_" + saleOrder;
        apiClient.doItemLists(itemListsRequest, this);
    }

    /**
     * Pull-down reloads page one with the current keyword and sort, without the progress dialog.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadMore = false;
        requestItemList();
    }

    /**
     * Handles both first-page and next-page responses. It returns early if the activity is gone or
     * finishing, so no view is touched after the screen closes.
     */
    @Override
    public void callback(JSONObject jo) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        itemListsResponse = new ItemListsResponse(jo);
        // Only on a first page: the banner is sized from the window width and loaded from the
        // topic image in the response, not from the image argument.
        if (!isLoadMore) {
            ivTopic.setLayoutParams(Utils.get2to1LayoutParamRela(getActivity(), Utils.getWindowWidth(getActivity())));
            Utils.getImage(getActivity(), ivTopic, itemListsResponse.data.topic.img);

        }

        // A missing or empty list on page one swaps the grid for the no-data panel. On a later
        // page it only means there is nothing more, so the grid is left as it is.
        if (itemListsResponse.data.list == null || itemListsResponse.data.list.size() == 0) {
            if (!isLoadMore) {
                gvItem.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.VISIBLE);
                llEmptyText.setText("暂无数据");
            }
        } else {
            gvItem.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            // Always appends. First-page paths have already cleared hotList, so for them this acts
            // as a replace.
            hotList.addAll(itemListsResponse.data.list);
            homeHotAdapter.notifyDataSetChanged();
        }
        // Both are called because the same handler ends either a pull-down refresh or a pull-up
        // load.
        srlList.finishRefresh();
        srlList.finishLoadmore();

    }

    /**
     * Each column has a default direction on its first tap: sales and hits descending, price
     * ascending. Each further tap on the same column flips the direction; the arrows show it and
     * the active header text is highlighted. Example: from no sort, tapping price gives price_asc,
     * tapping it again gives price_desc, and tapping sales then gives sales_desc. All clears the
     * sort and restores every arrow and colour.
     */
    @OnClick({R.id.llAll, R.id.llSales, R.id.llPrice, R.id.llHits})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
                // Compares against the previous column, which is why saleFilter is only
                // overwritten after the direction has been chosen.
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
     * Sends the same request as requestItemList, but also resets isLoadMore and shows the progress
     * dialog. The parameters shadow the fields of the same name, and every caller passes those
     * fields, so the values match.
     */
    public void refreshData(String saleFilter, String saleOrder) {
        isLoadMore = false;
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        hotList.clear();
        homeHotAdapter.notifyDataSetChanged();
        itemListsRequest = new ItemListsRequest();
        itemListsRequest.pageParams = new PageParamsData();
        itemListsRequest.pageParams.page = "1";
        itemListsRequest.pageParams.perPage = "10";
        itemListsRequest.topic_id = mId;
        itemListsRequest.keyword = etKeyWord.getText().toString().trim();
        itemListsRequest.cate_id = cateId;
        if (!TextUtils.isEmpty(saleFilter))
            itemListsRequest.filter_key = saleFilter + "_" + saleOrder;
        apiClient.doItemLists(itemListsRequest, this);
    }


    /**
     * Empties the keyword, and the text watcher from initEdit then hides delete and Search and
     * shows Cancel. No request is sent, so the grid keeps the old keyword's results until the next
     * search or refresh.
     */
    @OnClick(R.id.ivDel)
    public void clickDel() {
        etKeyWord.setText("");

    }

    /**
     * A blank keyword closes the screen, the same as Cancel. Otherwise the trimmed keyword is
     * added to the search history and page one is reloaded with it and the current sort.
     */
    @OnClick(R.id.llSearch)
    public void clickSearch() {
        if (TextUtils.isEmpty(etKeyWord.getText().toString().trim())) {
            getActivity().finish();
            return;
        }

        // 存储搜索历史
        SharedPrefsUtil.getInstance(getActivity()).addItemSearchHistory(etKeyWord.getText().toString().trim());

        isLoadMore = false;
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        requestItemList();
    }

    @OnClick(R.id.tvCancel)
    public void clickCancel() {
        getActivity().finish();
    }

    /**
     * Narrows each tab of the given TabLayout to its text width with 15 dp margins on each side.
     * The work is posted so that it runs after the tabs are laid out. The tab strip is taken as
     * the first child, and each tab's text view is read from its private mTextView field by
     * reflection. If that field is missing or inaccessible, the stack trace is printed and the
     * remaining tabs are left unchanged.
     */
    public void reflex(final TabLayout tabLayout) {
        //线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int tabMargin = Utils.pxFromDip(tabLayout.getContext(), 15);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性 tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);


                        tabView.setPadding(0, 0, 0, 0);


                        //线宽取文字宽度，尚未布局时宽度可能为0，此时先测量
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // measure(0, 0) passes unspecified specs, so the text view reports its
                            // natural width for its current text.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = tabMargin;
                        params.rightMargin = tabMargin;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Finishes the host activity. It overloads onViewClicked(View), and the binder reaches this
     * one by calling it with no arguments.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        getActivity().finish();
    }
}

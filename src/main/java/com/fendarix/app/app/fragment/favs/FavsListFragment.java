/*
 * Shows the user's favourite items as a paged list with pull-to-refresh and load-more, and can
 * remove a favourite. onCreateView injects the views, hooks both refresh layouts to this fragment
 * and creates an empty list with its adapter. onResume then shows a progress dialog and requests
 * page 1. Each list reply arrives in callback, which either appends the items or switches to the
 * empty layout, ends any pending refresh on both layouts and installs the click and delete
 * listeners. isLoadMore and the stored request carry the paging state between these calls.
 */
package com.fendarix.app.app.fragment.favs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.solrara.api.ApiClient;
import com.solrara.api.data.PageParamsData;
import com.solrara.api.request.Item_favsDeleteRequest;
import com.solrara.api.request.Item_favsListsRequest;
import com.solrara.api.response.Item_favsListsResponse;
import com.solrara.api.table.ItemTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.favs.FavsItemListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.fragment.home.HomeDetailFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyProgressDialog;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The fragment is its own list-reply listener and the listener for both SmartRefreshLayouts, so
 * every list fetch, whether first load, refresh or load-more, lands in callback.
 */
public class FavsListFragment extends BaseAppFragment implements ApiClient.OnSuccessListener,OnRefreshLoadmoreListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @InjectView(R.id.lvFavs)
    ListView lvFavs;
    @InjectView(R.id.srl_list)
    SmartRefreshLayout srlList;
    @InjectView(R.id.ll_empty_text)
    TextView llEmptyText;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.srl_empty)
    SmartRefreshLayout srlEmpty;
    private String mParam1;
    private String mParam2;
    /**
     * Set to true only by onLoadmore. callback reads it so that an empty later page keeps the rows
     * already shown instead of switching to the empty layout.
     */
    private boolean isLoadMore = false;
    /**
     * Holds the request sent last. onLoadmore reads its page number, so requestFavsList must have
     * run at least once before any load-more.
     */
    Item_favsListsRequest userFavsListsRequest;
    Item_favsListsResponse userFavsListsResponse;
    ArrayList<ItemTable> favsList;
    FavsItemListAdapter favsItemListAdapter;
    Item_favsDeleteRequest itemFavsDeleteRequest;

    public static FavsListFragment newInstance(String param1, String param2) {
        // Writes shared static state before the fragment exists: the host activity's
        // navigation-bar flag and the title assigned here.
        PopActivity.gShowNavigationBar = true;
        title = "我的收藏";
        FavsListFragment fragment = new FavsListFragment();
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fg_favs, container, false);
        ButterKnife.inject(this, view);
        srlList.setOnRefreshLoadmoreListener(this);
        srlEmpty.setOnRefreshLoadmoreListener(this);
        // initData needs the injected lvFavs, so it must follow inject. It creates favsList and
        // the adapter before onResume first calls requestFavsList.
        initData();
        return view;
    }

    public void initData() {
        favsList = new ArrayList<>();
        favsItemListAdapter = new FavsItemListAdapter(favsList, getActivity());
        lvFavs.setAdapter(favsItemListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        // Any dialog still showing is dismissed first, so only one dialog is tracked. Every resume
        // reloads the list from page 1.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        isLoadMore = false;
        requestFavsList();
    }

    /**
     * Called from callback after each list reply, so rows have no click or delete handling until
     * the first reply arrives.
     */
    private void initClick() {
        lvFavs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //商品详情
                HomeDetailFragment fg = HomeDetailFragment.newInstance(null, favsList.get(i).id);
                startActivityWithFragment(fg);
            }
        });
        //设置删除监听
        favsItemListAdapter.setInDeleteItemListener(new FavsItemListAdapter.InDeleteItemListener() {
            @Override
            public void deleteItem(int i) {
                //删除收藏
                requestDelete(i);
            }
        });
    }

    //请求删除收藏
    public void requestDelete(int i) {
        // Replaces the dialog field without dismissing an earlier dialog. The delete reply
        // dismisses whichever dialog is current at that time.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();

        itemFavsDeleteRequest = new Item_favsDeleteRequest();
        // Position i is turned into an item id now. When the reply arrives, the row at the same
        // index i is removed from favsList.
        itemFavsDeleteRequest.item_id = favsList.get(i).id;
        apiClient.doItem_favsDelete(itemFavsDeleteRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject obj) {
                // The reply can arrive after the fragment has lost its activity. Returning early
                // keeps the code from touching views in that case.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }

                favsList.remove(i);
                // Deleting the only remaining favourite (size 1 becomes 0) swaps in the empty
                // layout. Otherwise the adapter redraws the shortened list.
                if (favsList.size() == 0) {
                    srlList.setVisibility(View.GONE);
                    srlEmpty.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.VISIBLE);
                    llEmptyText.setText("暂无数据");
                } else {
                    srlEmpty.setVisibility(View.GONE);
                    srlList.setVisibility(View.VISIBLE);
                    favsItemListAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields through the generated injector.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void callback(JSONObject obj) {
        // Skips the reply when the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        // A missing or empty list shows the empty layout only for a page-1 request. For a
        // load-more it leaves the current rows untouched.
        userFavsListsResponse = new Item_favsListsResponse(obj);
        if (userFavsListsResponse.data.list == null || userFavsListsResponse.data.list.size() == 0){
            //没有更多数据了
            if (isLoadMore==false){
                srlList.setVisibility(View.GONE);
                srlEmpty.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.VISIBLE);
                llEmptyText.setText("暂无数据");
            }
        }else {
            srlEmpty.setVisibility(View.GONE);
            srlList.setVisibility(View.VISIBLE);
            // Items are appended, so page 2 shows below page 1. requestFavsList clears the list
            // before each page-1 request, so a refresh starts over rather than duplicating rows.
            favsList.addAll(userFavsListsResponse.data.list);
            favsItemListAdapter.notifyDataSetChanged();
        }
        // Both layouts are told to stop, since the request may have been started from either one.
        srlList.finishRefresh();
        srlList.finishLoadmore();
        srlEmpty.finishRefresh();
        srlEmpty.finishLoadmore();

        // Re-run on every reply, which sets the row-click listener again each time.
        initClick();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isLoadMore = true;

        // Example: after page "2" was sent, pageNo is 2 and the next request asks for "3" with 10
        // per page. The page string must parse as an integer. The request object itself is reused,
        // and only pageParams is replaced.
        int pageNo = Integer.valueOf(userFavsListsRequest.pageParams.page);
        userFavsListsRequest.pageParams = new PageParamsData();
        userFavsListsRequest.pageParams.page = String.valueOf(pageNo + 1);
        userFavsListsRequest.pageParams.perPage = "10";

        apiClient.doItem_favsLists(userFavsListsRequest, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh takes the same path as the first load, with isLoadMore reset first.
        isLoadMore = false;
        requestFavsList();
    }

    //请求数据
    public void requestFavsList() {
        // Rows disappear as soon as the page-1 request is sent, before its reply arrives.
        favsList.clear();
        favsItemListAdapter.notifyDataSetChanged();

        userFavsListsRequest = new Item_favsListsRequest();
        userFavsListsRequest.pageParams = new PageParamsData();
        userFavsListsRequest.pageParams.page = "1";
        userFavsListsRequest.pageParams.perPage = "10";

        apiClient.doItem_favsLists(userFavsListsRequest, this);
    }

}

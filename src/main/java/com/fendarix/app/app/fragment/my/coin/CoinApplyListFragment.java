/*
 * Lists the user's withdrawal records ten per page, with pull-to-refresh and load-more. The
 * fragment is both the API success listener and the listener for two SmartRefreshLayouts: srlList
 * holds the list and srlEmpty wraps the empty message. requestFavsList clears the list and asks
 * for page 1. onLoadmore raises the page on the same request object and sends it again. callback
 * appends what arrives, switches between the list and empty layouts, and ends the animations on
 * both.
 */
package com.fendarix.app.app.fragment.my.coin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.solrara.api.ApiClient;
import com.solrara.api.data.PageParamsData;
import com.solrara.api.request.User_applyListsRequest;
import com.solrara.api.response.User_applyListsResponse;
import com.solrara.api.table.User_applyTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.coin.CoinApplyListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyListView2;
import com.fendarix.app.tframework.view.MyProgressDialog;

import java.util.ArrayList;

import org.json.JSONObject;

public class CoinApplyListFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @InjectView(R.id.lvCoinApply)
    MyListView2 lvCoinApply;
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

    public CoinApplyListFragment() {
        // Required empty public constructor
    }

    public static CoinApplyListFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        title = "提现记录";
        CoinApplyListFragment fragment = new CoinApplyListFragment();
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
        View view = inflater.inflate(R.layout.fg_coin_apply_list, container, false);
        ButterKnife.inject(this, view);
        // Both layouts report to this fragment, so pulling on the empty view reloads the same way
        // as pulling on the list.
        srlList.setOnRefreshLoadmoreListener(this);
        srlEmpty.setOnRefreshLoadmoreListener(this);
        // initData must run before requestFavsList, which clears and notifies the list and adapter
        // that initData creates.
        initData();
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        requestFavsList();
        return view;
    }

    public void initData() {
        // userApplyTables is created only here; later code clears it or appends to it but never
        // replaces it.
        userApplyTables = new ArrayList<>();
        coinApplyListAdapter = new CoinApplyListAdapter(userApplyTables, getActivity());
        lvCoinApply.setAdapter(coinApplyListAdapter);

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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    ArrayList<User_applyTable> userApplyTables;
    CoinApplyListAdapter coinApplyListAdapter;
    User_applyListsResponse userApplyListsResponse;

    @Override
    public void callback(JSONObject object) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }

            userApplyListsResponse = new User_applyListsResponse(object);
            // A null or empty page on a fresh load switches to the empty layout. During load-more
            // it changes nothing visible, because the earlier pages stay shown.
            if (userApplyListsResponse.data.list==null||userApplyListsResponse.data.list.size() == 0) {
                //没有数据
                if (!isLoadMore) {
                    srlList.setVisibility(View.GONE);
                    srlEmpty.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.VISIBLE);
                    llEmptyText.setText("暂无数据");
                }
            }else{
                srlEmpty.setVisibility(View.GONE);
                srlList.setVisibility(View.VISIBLE);

                // Pages are appended, not replaced, so a refresh depends on requestFavsList having
                // cleared the list first. For example, after pages 1 and 2 with ten rows each, the
                // list holds 20 rows.
                userApplyTables.addAll(userApplyListsResponse.data.list);
                coinApplyListAdapter.notifyDataSetChanged();
            }

            // Both layouts are finished on every response, because nothing records which one
            // started the request.
            srlList.finishRefresh();
            srlList.finishLoadmore();
            srlEmpty.finishRefresh();
            srlEmpty.finishLoadmore();
            return;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // isLoadMore tells callback whether an empty page means there are no records at all or
        // only that the list has ended.
        isLoadMore = false;
        requestFavsList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isLoadMore = true;
        // The page is kept as a string, so it is parsed, incremented and stored back: "1" becomes
        // "2". This reuses the request built by requestFavsList, which onCreateView has already
        // called.
        user_applyListsRequest.pageParams.page = String.valueOf(Integer.valueOf(user_applyListsRequest.pageParams.page) + 1);
        apiClient.doUser_applyLists(user_applyListsRequest, this);
    }

    User_applyListsRequest user_applyListsRequest;
    private boolean isLoadMore = false;
    public void requestFavsList() {
        // Because the list is cleared before the request, a refresh shows an empty list until page
        // 1 arrives.
        userApplyTables.clear();
        coinApplyListAdapter.notifyDataSetChanged();
        // A new request object resets paging to page 1 with ten rows per page; onLoadmore then
        // advances this same object.
        user_applyListsRequest = new User_applyListsRequest();
        user_applyListsRequest.pageParams = new PageParamsData();
        user_applyListsRequest.pageParams.page = "1";
        user_applyListsRequest.pageParams.perPage = "10";
        apiClient.doUser_applyLists(user_applyListsRequest, this);
    }

}

/*
 * Shows the user's coin balance and a paged list of coin records, with pull-to-refresh and
 * load-more. Each resume shows a progress dialog and requests page 1 after clearing the list,
 * refresh does the same, and load-more asks for the page after the last one requested. Every
 * request reports to callback, which updates the balance text, ends both refresh animations and
 * appends the page's records to the coinTables list shared with the adapter. The balance row and
 * the apply button pass the last response's coins value on to the next screen.
 */
package com.fendarix.app.app.fragment.my.coin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.solrara.api.request.CoinListsRequest;
import com.solrara.api.response.CoinListsResponse;
import com.solrara.api.table.CoinTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.coin.CoinListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyListView2;
import com.fendarix.app.tframework.view.MyProgressDialog;

import java.util.ArrayList;

import org.json.JSONObject;

public class CoinListFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {

    @InjectView(R.id.tvCoin)
    TextView tvCoin;
    @InjectView(R.id.tvDongjieMoney)
    TextView tvDongjieMoney;
    @InjectView(R.id.llCoinChage)
    LinearLayout llCoinChage;
    @InjectView(R.id.lvCoin)
    MyListView2 lvCoin;
    @InjectView(R.id.srl_list)
    SmartRefreshLayout srlList;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Holds the last request sent; onLoadmore reads its page number to compute the next one, so
     * requestCoinList must have run first.
     */
    CoinListsRequest coinListsRequest;
    /**
     * Last parsed response; both click handlers read its coins value, so it stays null until the
     * first callback.
     */
    CoinListsResponse coinListsResponse;
    CoinListAdapter coinListAdapter;
    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so it must not be replaced after initData.
     */
    ArrayList<CoinTable> coinTables;
    private boolean isLoadMore = false;

    public CoinListFragment() {
    }

    public static CoinListFragment newInstance(String param1, String param2) {
        // Both assignments write static fields rather than the fragment's arguments, so the values
        // are shared state, set again on each newInstance call.
        PopActivity.gShowNavigationBar = true;
        title = "账户余额";
        CoinListFragment fragment = new CoinListFragment();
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
        View view = inflater.inflate(R.layout.fg_coin_list, container, false);
        ButterKnife.inject(this, view);
        // Registers this fragment for both pull-to-refresh and load-more before the first request
        // goes out.
        srlList.setOnRefreshLoadmoreListener(this);
        // Must run before onResume, since requestCoinList clears coinTables and notifies
        // coinListAdapter.
        initData();
        return view;
    }

    public void initData() {
        coinTables = new ArrayList<>();
        coinListAdapter = new CoinListAdapter(coinTables, getActivity());
        lvCoin.setAdapter(coinListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses a dialog still showing from an earlier resume before the reference is
        // replaced, so the old one isn't left on screen.
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        // Reloading on every resume means returning from the charge or apply screens shows fresh
        // data from page 1.
        requestCoinList();
    }

    public void requestCoinList() {
        // Clearing before the request empties the list at once; the callback then appends page 1
        // into the empty list.
        coinTables.clear();
        coinListAdapter.notifyDataSetChanged();
        coinListsRequest = new CoinListsRequest();
        coinListsRequest.pageParams = new PageParamsData();
        // Paging values are strings; page 1 with 10 items is the starting point onLoadmore counts
        // up from.
        coinListsRequest.pageParams.page = "1";
        coinListsRequest.pageParams.perPage = "10";
        apiClient.doCoinLists(coinListsRequest, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * An empty coins value leaves the previous text in place, while an empty frozen_coins hides
     * the frozen-amount line entirely.
     */
    private void initUI(CoinListsResponse response) {
        if (!TextUtils.isEmpty(response.data.coins))
            tvCoin.setText("￥" + response.data.coins);
        if (!TextUtils.isEmpty(response.data.frozen_coins)) {
            tvDongjieMoney.setVisibility(View.VISIBLE);
            tvDongjieMoney.setText("冻结金额：￥" + response.data.frozen_coins);
        } else
            tvDongjieMoney.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.llCoinChage)
    public void onViewClicked() {
        // Passes the coins value from the last response as the second argument.
        startActivityWithFragment(CoinChargeFragment.newInstance(null, coinListsResponse.data.coins));
    }

    @Override
    public void callback(JSONObject data) {
        // If the activity is gone or finishing, the response is dropped without touching any view.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
        } else
            return;
        coinListsResponse = new CoinListsResponse(data);
        initUI(coinListsResponse);
        // Both finish calls run on every response, since the same callback serves refresh,
        // load-more and the resume request.
        srlList.finishRefresh();
        srlList.finishLoadmore();
        // An empty page returns after the balance and animations are updated and leaves the list
        // as it was, so a load-more past the last record adds nothing.
        if (coinListsResponse.data.list == null || coinListsResponse.data.list.size() == 0) {
            return;
        }
        // Appending is what builds up pages: page 1 lands in the list emptied by requestCoinList,
        // and page 2 follows it.
        coinTables.addAll(coinListsResponse.data.list);
        coinListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isLoadMore = true;
        // The next page is derived from the last requested one, so "1" becomes "2". The new
        // PageParamsData keeps the page size of page 1.
        int page = Integer.valueOf(coinListsRequest.pageParams.page) + 1;
        coinListsRequest.pageParams = new PageParamsData();
        coinListsRequest.pageParams.page = String.valueOf(page);
        coinListsRequest.pageParams.perPage = "10";
        // The same request object is reused, so its page keeps advancing with each load-more until
        // requestCoinList starts it over at 1.
        apiClient.doCoinLists(coinListsRequest, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isLoadMore = false;
        // Refresh restarts at page 1, clearing the list first.
        requestCoinList();
    }

    @OnClick(R.id.tvApply)
    public void clickApply() {
        // Passes the last response's coins value as the first argument, the opposite slot from the
        // charge screen.
        startActivityWithFragment(CoinApplyAddFragment.newInstance(coinListsResponse.data.coins, null));
    }
}

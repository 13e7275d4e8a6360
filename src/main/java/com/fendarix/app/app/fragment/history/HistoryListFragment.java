/*
 * Shows a history list grouped by the part of each entry's add_time before the first space, inside
 * two pull-to-refresh layouts. Each onResume and each pull-to-refresh calls requestFavsList, which
 * clears the groups and asks the ApiClient for page 1 with 100 entries. The reply arrives in
 * callback, which groups the entries through getAllKeyList, getAllData and getKeyList, appends the
 * groups to historyItemBeans and notifies the shared adapter. srlList holds the list and srlEmpty
 * holds the empty view, and callback switches which of the two is visible.
 */
package com.fendarix.app.app.fragment.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.solrara.api.request.Item_historyListsRequest;
import com.solrara.api.response.Item_historyListsResponse;
import com.solrara.api.table.ItemTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.history.HIstoryBigListAdapter;
import com.fendarix.app.app.adapter.history.HistoryItemBean;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.fragment.home.HomeDetailFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONObject;

public class HistoryListFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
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

    /**
     * Changes reach the adapter because both share this instance; it is reassigned only together
     * with the adapter in initData.
     */
    ArrayList<HistoryItemBean> historyItemBeans;
    HIstoryBigListAdapter hIstoryBigListAdapter;
    /**
     * True while the latest request came from onLoadmore; an empty reply then keeps the current
     * list instead of showing the empty view.
     */
    private boolean isLoadMore = false;
    /**
     * Keeps the page params of the last request, and onLoadmore reads its page to compute the next
     * one, so requestFavsList must have run first.
     */
    Item_historyListsRequest item_historyListsRequest;
    Item_historyListsResponse itemHistoryListsResponse;

    /**
     * The navigation-bar flag and title are static assignments, so they are set for everything
     * that reads them, not just for this instance.
     */
    public static HistoryListFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        title="我的足迹";
        HistoryListFragment fragment = new HistoryListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public HistoryListFragment() {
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
        View view = inflater.inflate(R.layout.fg_favs, container, false);
        ButterKnife.inject(this, view);
        // Both refresh layouts report to this fragment, so pulling down on either the list or the
        // empty view reloads the data. Load-more is switched off on both here.
        srlList.setOnRefreshLoadmoreListener(this);
        srlList.setEnableLoadmore(false);
        srlEmpty.setOnRefreshLoadmoreListener(this);
        srlEmpty.setEnableLoadmore(false);
        initData();
        return view;
    }

    /**
     * Must run before the request made in onResume, because requestFavsList and callback use
     * historyItemBeans and the adapter without null checks.
     */
    public void initData() {
        historyItemBeans = new ArrayList<>();
        hIstoryBigListAdapter = new HIstoryBigListAdapter(historyItemBeans, getActivity());
        lvFavs.setAdapter(hIstoryBigListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A dialog left from an earlier resume is dismissed before the reference is replaced, so
        // it does not stay on screen; callback dismisses the new one.
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        // Every resume reloads from page 1.
        requestFavsList();
    }

    private void initClick() {
        // A click at group g, child c opens the detail screen with
        // historyItemBeans[g].itemTables[c].id as its second argument.
        hIstoryBigListAdapter.setOnItemClickListener(new HIstoryBigListAdapter.OnItemClickListener() {
            @Override
            public void clickItem(int groupPosition, int childPosition) {
                HomeDetailFragment favsDetailFragment = HomeDetailFragment.newInstance(null, historyItemBeans.get(groupPosition).itemTables.get(childPosition).id);
                startActivityWithFragment(favsDetailFragment);
            }
        });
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

    @Override
    public void callback(JSONObject value) {
        // A reply can arrive after the host activity is gone, and returning early then avoids
        // touching the dialog or the views.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        itemHistoryListsResponse = new Item_historyListsResponse(value);
        // A non-empty page shows srlList and appends its groups. An empty page shows the empty
        // text only for a first-page load, so an empty load-more page leaves earlier entries
        // visible.
        if (itemHistoryListsResponse.data.list != null && itemHistoryListsResponse.data.list.size() != 0) {
            srlEmpty.setVisibility(View.GONE);
            srlList.setVisibility(View.VISIBLE);
            ArrayList<String> arrayList = getAllKeyList();
            historyItemBeans.addAll(getAllData(arrayList));
            hIstoryBigListAdapter.notifyDataSetChanged();
        } else {
            if (!isLoadMore) {
                srlList.setVisibility(View.GONE);
                srlEmpty.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.VISIBLE);
                llEmptyText.setText("暂无数据");
            }
        }
        // Both layouts are finished whichever branch ran, so neither keeps its refresh or
        // load-more indicator running.
        srlList.finishRefresh();
        srlList.finishLoadmore();
        srlEmpty.finishRefresh();
        srlEmpty.finishLoadmore();
        initClick();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        // For example, page "1" becomes "2", and a non-numeric page makes Integer.valueOf throw
        // NumberFormatException. The new PageParamsData replaces the old one, so perPage has to be
        // set again.
        int page = Integer.valueOf(item_historyListsRequest.pageParams.page);
        item_historyListsRequest.pageParams = new PageParamsData();
        item_historyListsRequest.pageParams.page = String.valueOf(page + 1);
        item_historyListsRequest.pageParams.perPage = "100";
        apiClient.doItem_historyLists(item_historyListsRequest, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the flag lets an empty reply show the empty view again.
        isLoadMore = false;
        requestFavsList();
    }

    public void requestFavsList() {
        // The old groups are cleared first, so a refresh replaces the list instead of appending to
        // it. The adapter is notified at once, and again when callback runs.
        historyItemBeans.clear();
        hIstoryBigListAdapter.notifyDataSetChanged();
        item_historyListsRequest = new Item_historyListsRequest();
        item_historyListsRequest.pageParams = new PageParamsData();
        item_historyListsRequest.pageParams.page = "1";
        item_historyListsRequest.pageParams.perPage = "100";
        apiClient.doItem_historyLists(item_historyListsRequest, this);
    }

    /**
     * Takes the part of each add_time before the first space, in reply order, and a LinkedHashSet
     * then drops duplicates while keeping first-appearance order. For example, add times "a x", "b
     * y" and "a z" give the keys [a, b]. An add_time without a space yields the whole string.
     */
    public ArrayList<String> getAllKeyList() {
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> listWithoutDuplicates = new ArrayList<>();
        for (int i = 0; i < itemHistoryListsResponse.data.list.size(); i++) {
            arrayList.add(itemHistoryListsResponse.data.list.get(i).add_time.split(" ")[0]);
        }
        Set<String> listToSet = new LinkedHashSet<String>(arrayList);
        for (String s : listToSet) {
            listWithoutDuplicates.add(s);
        }
        return listWithoutDuplicates;
    }

    /**
     * With the keys [a, b] from getAllKeyList, group a receives reply entries 0 and 2, and group b
     * receives entry 1.
     */
    public ArrayList<HistoryItemBean> getAllData(ArrayList<String> arrayList) {
        ArrayList<HistoryItemBean> arrayList2 = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            HistoryItemBean historyItemBean = new HistoryItemBean();
            historyItemBean.addTime = arrayList.get(i);
            historyItemBean.itemTables = getKeyList(historyItemBean.addTime);
            arrayList2.add(historyItemBean);
        }
        return arrayList2;
    }

    /**
     * Scans the whole reply for each key and keeps reply order, so grouping costs keys times
     * entries comparisons.
     */
    public ArrayList<ItemTable> getKeyList(String key) {
        ArrayList<ItemTable> arrayList = new ArrayList<>();
        for (int j = 0; j < itemHistoryListsResponse.data.list.size(); j++) {
            if (key.equals(itemHistoryListsResponse.data.list.get(j).add_time.split(" ")[0])) {
                arrayList.add(itemHistoryListsResponse.data.list.get(j).item);
            }
        }
        return arrayList;
    }
}

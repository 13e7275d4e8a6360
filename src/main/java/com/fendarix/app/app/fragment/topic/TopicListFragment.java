/*
 * Shows a paged list of topics for one category, fetched from the API ten items per page, with
 * pull-to-refresh and load-more. onCreateView binds the views, creates the list and adapter, shows
 * a progress dialog and requests page one. The fragment itself receives both the refresh events
 * and the API callback. The request object is kept between calls so onLoadmore can read the last
 * page number, and isLoadMore tells callback whether an empty answer should switch to the empty
 * view. Tapping a row opens either a web page or a topic detail screen.
 */
package com.fendarix.app.app.fragment.topic;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.solrara.api.request.TopicListsRequest;
import com.solrara.api.response.TopicListsResponse;
import com.solrara.api.table.TopicTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.HomeTopicAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.fragment.web.WebviewFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyProgressDialog;

import java.util.ArrayList;

import org.json.JSONObject;

public class TopicListFragment extends BaseAppFragment implements OnRefreshLoadmoreListener, ApiClient.OnSuccessListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    @InjectView(R.id.srl_list)
    SmartRefreshLayout srlList;
    @InjectView(R.id.ll_empty_text)
    TextView llEmptyText;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.srl_empty)
    SmartRefreshLayout srlEmpty;
    @InjectView(R.id.lvTopic)
    ListView lvTopic;
    private String mParam1;
    private String mId;
    /**
     * Set true by onLoadmore and false by onRefresh; callback reads it so an empty later page
     * leaves the current rows visible instead of showing the empty view.
     */
    private boolean isLoadMore = false;
    ArrayList<TopicTable> hotList;
    HomeTopicAdapter homeTopicAdapter;

    /**
     * Kept across calls because onLoadmore parses its page string to compute the next page, so
     * requestTopicList must have run first, as it does in onCreateView.
     */
    TopicListsRequest topicListsRequest;
    TopicListsResponse topicListsResponse;

    /**
     * Writes the static navigation-bar flag and the static title before any instance exists, so
     * both are shared state rather than per fragment; the name and id travel in the arguments read
     * back in onCreate.
     */
    public static TopicListFragment newInstance(String mParam1, String id) {
        PopActivity.gShowNavigationBar = true;
        title = mParam1;
        TopicListFragment fragment = new TopicListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, mParam1);
        args.putString(ARG_PARAM2, id);
        fragment.setArguments(args);
        return fragment;
    }

    public TopicListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mId stays null and is sent as the category id unchanged.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mId = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fg_topic_list, container, false);
        ButterKnife.inject(this, view);

        // Both layouts report to this fragment, so pulling on the empty view also reloads page
        // one.
        srlList.setOnRefreshLoadmoreListener(this);
        srlEmpty.setOnRefreshLoadmoreListener(this);
        // initData must run before requestTopicList, which clears hotList and notifies the
        // adapter.
        initData();
        initClick();

        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        requestTopicList();
        return view;
    }

    /**
     * Empties the rows first, because callback appends results; without the clear a refresh would
     * duplicate every row. The request is rebuilt for page 1 with 10 per page.
     */
    public void requestTopicList() {
        hotList.clear();
        homeTopicAdapter.notifyDataSetChanged();
        topicListsRequest = new TopicListsRequest();
        topicListsRequest.pageParams = new PageParamsData();
        topicListsRequest.pageParams.page = "1";
        topicListsRequest.pageParams.perPage = "10";
        topicListsRequest.cate_id = mId;
        apiClient.doTopicLists(topicListsRequest, this);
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

    private void initData() {
        hotList = new ArrayList<>();
        // hotList is handed to the adapter; callback appends to hotList and then calls
        // notifyDataSetChanged to show the new rows.
        homeTopicAdapter = new HomeTopicAdapter(hotList, getActivity());
        lvTopic.setAdapter(homeTopicAdapter);
    }

    private void initClick() {
        lvTopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes hotList directly; a row with a non-empty url opens in a web
                // view, any other row opens the detail screen with its title, id and image.
                if (!TextUtils.isEmpty(hotList.get(position).url)) {
                    WebviewFragment fragment = WebviewFragment.newInstance(hotList.get(position).title, hotList.get(position).url);
                    startActivityWithFragment(fragment);
                } else {

                    TopicDetailFragment fragment = TopicDetailFragment.newInstance(hotList.get(position).title, hotList.get(position).id, hotList.get(position).img);
                    startActivityWithFragment(fragment);
                }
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
        // Example: after page "1" was requested, page is 1 and the new request asks for "2"; a
        // fresh PageParamsData replaces the old one, with perPage kept at 10.
        int page = Integer.valueOf(topicListsRequest.pageParams.page);
        topicListsRequest.pageParams = new PageParamsData();
        topicListsRequest.pageParams.page = String.valueOf(page + 1);
        topicListsRequest.pageParams.perPage = "10";
        topicListsRequest.cate_id = mId;
        apiClient.doTopicLists(topicListsRequest, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadMore = false;
        requestTopicList();
    }

    @Override
    public void callback(JSONObject jo) {

        // Answers can arrive after the screen is gone, so nothing is touched once the activity is
        // missing or finishing.
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }

        // The dialog is closed before the view check below, so it does not stay up when the views
        // are already released.
        if (myProgressDialog != null) {
            if (myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
        }

        // srlList is null after onDestroyView has reset the bound fields.
        if (srlList == null) {
            return;
        }

        topicListsResponse = new TopicListsResponse(jo);
        if (topicListsResponse.data.list == null || topicListsResponse.data.list.size() == 0) {
            // Only an empty first page swaps to the empty layout; an empty later page changes
            // nothing but the loading indicators below.
            if (!isLoadMore) {
                srlList.setVisibility(View.GONE);
                srlEmpty.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.VISIBLE);
                llEmptyText.setText("暂无数据");
            }

        } else {
            srlEmpty.setVisibility(View.GONE);
            srlList.setVisibility(View.VISIBLE);
            // Rows are appended; for page one, requestTopicList has already cleared the old ones.
            hotList.addAll(topicListsResponse.data.list);
            homeTopicAdapter.notifyDataSetChanged();
        }

        // All four indicators are stopped whichever layout started the request, so no spinner is
        // left running.
        srlList.finishRefresh();
        srlList.finishLoadmore();
        srlEmpty.finishRefresh();
        srlEmpty.finishLoadmore();
    }

}

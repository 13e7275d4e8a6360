/*
 * Shows a paged list of system messages with pull-to-refresh, load-more, an empty-state panel and
 * a letter-index overlay. onCreateView binds the views, registers the fragment as listener on both
 * refresh layouts and the slide bar, builds the adapter over msgList, shows a progress dialog and
 * requests page 1. requestMsgList and onLoadmore both send through apiClient.doMessageLists with
 * this fragment as listener, so every reply lands in callback. callback reads isLoadMore to tell a
 * first-page reply from an appended one, then switches between srlList and srlEmpty. msgList is
 * shared by the adapter and the item click handler, so a row position indexes it directly.
 */
package com.fendarix.app.app.fragment.message;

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
import com.solrara.api.request.MessageListsRequest;
import com.solrara.api.response.MessageListsResponse;
import com.solrara.api.table.MessageTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.msg.SystemMsgListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.SlideBar;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 系统消息列表
 * Use the {@link SystemMsgListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SystemMsgListFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener, SlideBar.onTouchLetterListener {
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @InjectView(R.id.lv_list)
    ListView lvList;
    @InjectView(R.id.srl_list)
    SmartRefreshLayout srlList;
    @InjectView(R.id.ll_empty_text)
    TextView llEmptyText;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.srl_empty)
    SmartRefreshLayout srlEmpty;
    @InjectView(R.id.slideBar)
    SlideBar slideBar;
    @InjectView(R.id.tvIndex)
    TextView tvIndex;

    /**
     * Keeps the last requested page, which onLoadmore reads to work out the next one, so
     * requestMsgList has to run first; onCreateView makes sure of that.
     */
    private MessageListsRequest messageListsRequest;
    private MessageListsResponse messageListsResponse;
    /**
     * Set in callback to false only when the reply's totalPage string equals its page string.
     */
    private boolean haveNext = true;
    /**
     * Set before each request so callback knows whether an empty reply should switch to the empty
     * view (first page) or leave the rows already shown (load-more).
     */
    private boolean isLoadMore = false;

    /**
     * The adapter is built on this same list, so changing it and then calling notifyDataSetChanged
     * updates the ListView.
     */
    ArrayList<MessageTable> msgList;
    SystemMsgListAdapter systemMsgListAdapter;

    public SystemMsgListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SystemMsgListFragment.
     */
    public static SystemMsgListFragment newInstance(String param1, String param2) {

        // Sets the static navigation-bar flag and title as a side effect of creating the fragment,
        // before any instance exists.
        PopActivity.gShowNavigationBar = true;
        SystemMsgListFragment.title = "我的消息";

        SystemMsgListFragment fragment = new SystemMsgListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor instead of
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fg_msg, container, false);

        // Fills the @InjectView fields, so it must come before any of them is used below.
        ButterKnife.inject(this, view);

        //A-Z滑动索引
        slideBar.setOnTouchLetterListener(this);

        //设置上拉加载和下拉刷新监听
        srlList.setOnRefreshLoadmoreListener(this);
        // Both layouts share one listener, so pulling on the empty panel also reloads page 1.
        srlEmpty.setOnRefreshLoadmoreListener(this);

        // initData has to come before requestMsgList, because requestMsgList clears msgList and
        // notifies the adapter it creates.
        initData();
        initClick();
        // Dismissed in callback when the first reply arrives.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        //请求列表数据
        requestMsgList();

        return view;

    }

    public void initData() {
        msgList = new ArrayList<>();

        systemMsgListAdapter = new SystemMsgListAdapter(msgList, getActivity());
        lvList.setAdapter(systemMsgListAdapter);
    }

    private void initClick() {

        /**
         * 列表项点击监听
         */
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Passes the clicked message's id to the detail screen; the position matches
                // msgList because the adapter shows that list in order.
                SystemMsgDetailFragment targetFragment = SystemMsgDetailFragment.newInstance(null, msgList.get(position).id);
                startActivityWithFragment(targetFragment);

            }
        });

    }

    //网络请求，查询消息列表第一页
    public void requestMsgList() {
        // The list is emptied before page 1 is requested, and the adapter is notified right away
        // so the shown rows match the data.
        msgList.clear();
        systemMsgListAdapter.notifyDataSetChanged();

        messageListsRequest = new MessageListsRequest();
        messageListsRequest.pageParams = new PageParamsData();
        // Page fields are strings: page "1" with 10 rows per page.
        messageListsRequest.pageParams.page = "1";
        messageListsRequest.pageParams.perPage = "10";
        apiClient.doMessageLists(messageListsRequest, this);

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


    /**
     * 上拉加载监听
     *
     * @param refreshlayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Tells callback to keep the current rows if this page comes back empty.
        isLoadMore = true;
        // Worked example: after page "1" the next request asks for page "2", with the page size of
        // page 1.
        int page = Integer.valueOf(messageListsRequest.pageParams.page);
        messageListsRequest.pageParams = new PageParamsData();
        messageListsRequest.pageParams.page = String.valueOf(page + 1);
        messageListsRequest.pageParams.perPage = "10";
        apiClient.doMessageLists(messageListsRequest, this);
    }

    /**
     * 下拉刷新监听
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // requestMsgList empties the rows and starts again at page 1.
        isLoadMore = false;
        requestMsgList();
    }

    @Override
    public void callback(JSONObject jsonBack) {
        // The reply can arrive after the activity has finished; in that case nothing is updated
        // and the refresh indicators are not stopped.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
            messageListsResponse = new MessageListsResponse(jsonBack);

            // A null or empty list on the first page shows the empty panel with its text; during
            // load-more it changes nothing but the indicators.
            if (messageListsResponse.data.list == null
                    || messageListsResponse.data.list.size() == 0) {
                if (!isLoadMore) {
                    srlList.setVisibility(View.GONE);
                    srlEmpty.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.VISIBLE);
                    llEmptyText.setText("暂无数据");
                }
            } else {
                srlEmpty.setVisibility(View.GONE);
                srlList.setVisibility(View.VISIBLE);
                //设置是否有下一页
                haveNext = messageListsResponse.data.pageInfo.totalPage.equals(messageListsResponse.data.pageInfo.page) == true ? false : true;

                // Appends rather than replaces: refresh has already cleared the list, so page 1
                // starts fresh and later pages pile up after it.
                msgList.addAll(messageListsResponse.data.list);
                systemMsgListAdapter.notifyDataSetChanged();

            }

            // callback cannot tell which layout started the request, so it stops the refresh and
            // load-more indicators on both.
            srlList.finishRefresh();
            srlList.finishLoadmore();
            srlEmpty.finishRefresh();
            srlEmpty.finishLoadmore();
        }
    }

    /**
     * A-Z
     *
     * @param letter
     * @param touch
     */
    @Override
    public void onTouchLetterChange(String letter, boolean touch) {

        // While a finger is on the bar, the letter is shown in tvIndex and the bar is disabled; on
        // release, tvIndex is hidden and the bar is enabled again.
        if (touch) {
            slideBar.setEnabled(false);
            tvIndex.setText(letter);
            tvIndex.setVisibility(View.VISIBLE);
            if (letter.equals("↑")) {
                return;
            }
        } else {
            slideBar.setEnabled(true);
            tvIndex.setVisibility(View.GONE);
        }

    }

}

/*
 * Shows one item's user comments (the item id comes from param2) in a paged list with
 * pull-to-refresh and load-more. Both the list's refresh layout and the empty-state refresh layout
 * report their gestures to this fragment. Every list response, first page or later, comes back
 * through the single callback, which appends rows or shows the empty view. requestMsgList clears
 * the rows and asks for page 1, while onLoadmore asks for the page after the last one requested.
 * isLoadMore tells the callback whether an empty result should swap the list for the empty view.
 * Tapping a comment's picture opens a gallery holding just that image.
 */
package com.fendarix.app.app.fragment.item;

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
import com.solrara.api.request.Item_commentListsRequest;
import com.solrara.api.response.Item_commentListsResponse;
import com.solrara.api.table.Item_commentTable;
import com.solrara.api.table.Item_comment_imgTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.item.ItemCommentListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品评价列表界面
 */
public class ItemEvaluateListFragment extends BaseAppFragment implements ApiClient.OnSuccessListener,OnRefreshLoadmoreListener {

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


    /**
     * isLoadMore is set by the refresh and load-more gestures. The first load relies on its false
     * default.
     */
    private boolean haveNext = true, isLoadMore = false;
    private Item_commentListsRequest itemCommentListsRequest;
    private Item_commentListsResponse item_commentListsResponse;
    ItemCommentListAdapter itemCommentListAdapter;
    ArrayList<Item_commentTable> commentTables;

    public static ItemEvaluateListFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        title = "用户评价";
        ItemEvaluateListFragment fragment = new ItemEvaluateListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ItemEvaluateListFragment() {
        // Required empty public constructor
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
        View view = inflater.inflate(R.layout.fg_msg, container, false);
        ButterKnife.inject(this, view);
        srlList.setOnRefreshLoadmoreListener(this);
        srlEmpty.setOnRefreshLoadmoreListener(this);


        initData();
        initClick();
        // The dialog is only shown for the first load. The callback dismisses it if it is still
        // showing.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        requestMsgList();
        return view;
    }

    public void initData() {
        // The adapter keeps this same list, so every change to it is followed by
        // notifyDataSetChanged.
        commentTables = new ArrayList<>();
        itemCommentListAdapter = new ItemCommentListAdapter(commentTables,getActivity());
        lvList.setAdapter(itemCommentListAdapter);
    }

    private void initClick(){
        itemCommentListAdapter.setOnPictureClickListener(new ItemCommentListAdapter.OnPictureClickListener() {
            @Override
            public void clickPicture(Item_comment_imgTable table) {
                List<String> files = new ArrayList<>();
                files.add(table.img);
                // The gallery receives a one-element list containing only the tapped picture.
                startImageGallery(files,-1);
            }
        });
    }
    public void requestMsgList() {
        // Clearing first empties the list on screen at once. The callback's addAll then fills it
        // with page 1 without duplicating older rows.
        commentTables.clear();
        itemCommentListAdapter.notifyDataSetChanged();

        itemCommentListsRequest = new Item_commentListsRequest();
        itemCommentListsRequest.pageParams = new PageParamsData();
        itemCommentListsRequest.pageParams.page = "1";
        itemCommentListsRequest.pageParams.perPage = "10";
        itemCommentListsRequest.item_id = mParam2;
        apiClient.doItem_commentLists(itemCommentListsRequest, this);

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

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        //加载更多，上拉的时候回调此方法

        int page = Integer.valueOf(itemCommentListsRequest.pageParams.page);
        // Reads the page of the last request sent, so "1" after a refresh becomes "2" here. A new
        // PageParamsData replaces the old one, so item_id and perPage are set again alongside the
        // page.
        itemCommentListsRequest.pageParams = new PageParamsData();
        itemCommentListsRequest.item_id = mParam2;
        itemCommentListsRequest.pageParams.page = String.valueOf(page+1);
        itemCommentListsRequest.pageParams.perPage = "10";

        apiClient.doItem_commentLists(itemCommentListsRequest, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadMore = false;
        //刷新，下拉的时候回调此方法
        requestMsgList();
    }

    @Override
    public void callback(JSONObject jsonObject) {
        // Responses can arrive after the user has left, so nothing is touched if the activity is
        // gone or finishing.
        if(getActivity()!=null&&!getActivity().isFinishing()) {

            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }

            item_commentListsResponse = new Item_commentListsResponse(jsonObject);

            // A non-empty page switches from the empty view to the list and appends its rows.
            // haveNext compares the page strings: page "3" of totalPage "3" gives false, and page
            // "2" of "3" gives true.
            if (item_commentListsResponse.data.list.size() != 0 && item_commentListsResponse.data.list != null) {
                srlEmpty.setVisibility(View.GONE);
                srlList.setVisibility(View.VISIBLE);
                if (!item_commentListsResponse.data.pageInfo.totalPage.equals(item_commentListsResponse.data.pageInfo.page))
                    haveNext = true;
                else
                    haveNext = false;
                commentTables.addAll(item_commentListsResponse.data.list);
                itemCommentListAdapter.notifyDataSetChanged();
            } else {

                // An empty first page or refresh shows the empty state. An empty load-more result
                // keeps the rows already shown.
                if(!isLoadMore){
                    srlList.setVisibility(View.GONE);
                    srlEmpty.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.VISIBLE);
                    llEmptyText.setText("暂无数据");
                }

            }
            // Both layouts are told to finish refresh and load-more, because either one may have
            // started the gesture.
            srlList.finishRefresh();
            srlList.finishLoadmore();
            srlEmpty.finishRefresh();
            srlEmpty.finishLoadmore();
        }
    }
}

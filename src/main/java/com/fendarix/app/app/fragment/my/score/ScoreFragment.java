/*
 * Shows the user's points balance above a paged log of points entries, with pull-to-refresh and
 * load-more. onCreateView binds the views, attaches an empty list to the adapter, shows a loading
 * dialog and asks for page 1. Refresh and load-more send their requests to the same callback. That
 * callback updates the balance, ends both indicators, then replaces or appends rows depending on
 * isLoadMore, which the last gesture set.
 */
package com.fendarix.app.app.fragment.my.score;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.solrara.api.ApiClient;
import com.solrara.api.data.PageParamsData;
import com.solrara.api.request.Score_logListsRequest;
import com.solrara.api.response.Score_logListsResponse;
import com.solrara.api.table.Score_logTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.score.ScoreListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyListView2;
import com.fendarix.app.tframework.view.MyProgressDialog;

import java.util.ArrayList;

import org.json.JSONObject;

public class ScoreFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @InjectView(R.id.lvScore)
    MyListView2 lvScore;
    @InjectView(R.id.tvScore)
    TextView tvScore;
    @InjectView(R.id.srl_list)
    SmartRefreshLayout srlList;

    private String mParam1;
    private String mParam2;
    /**
     * False for the first load and after a refresh, true after a load-more; callback reads it to
     * decide whether to clear or keep the old rows.
     */
    private boolean isLoadMore=false;

    /**
     * Shared with the adapter built in initData; callback changes it in place and then notifies
     * the adapter, so replacing the list would leave the adapter showing the old one.
     */
    ArrayList<Score_logTable> scoreList;
    ScoreListAdapter scoreListAdapter;
    Score_logListsResponse scoreLogListsResponse;
    Score_logListsRequest scoreLogListsRequest;

    public static ScoreFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        title = "我的积分";
        ScoreFragment fragment = new ScoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ScoreFragment() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fg_score, container, false);
        ButterKnife.inject(this, v);

        srlList.setOnRefreshLoadmoreListener(this);
        // initData must run before requestScoreList, whose response fills scoreList. The progress dialog
        // shown here is dismissed in callback.
        initData();
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        requestScoreList();
        return v;
    }

    public void initData() {

        scoreList = new ArrayList<Score_logTable>();
        scoreListAdapter = new ScoreListAdapter(scoreList,getActivity());
        lvScore.setAdapter(scoreListAdapter);
    }

    private void initUI(Score_logListsResponse response){
        // An empty score leaves the previous balance text in place.
        if (!TextUtils.isEmpty(response.data.score)) {
            tvScore.setText(response.data.score);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null; callback checks srlList and tvScore for that case.
        ButterKnife.reset(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void callback(JSONObject jsonObject) {
        // A reply that arrives after the activity is gone or finishing is dropped before the
        // dialog is dismissed.
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }

        if (myProgressDialog != null) {
            if (myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
        }
        // The dialog is closed before this check, so a reply after onDestroyView still removes it.
        if (srlList == null || tvScore == null) {
            return;
        }
        scoreLogListsResponse = new Score_logListsResponse(jsonObject);

        initUI(scoreLogListsResponse);
        // Both indicators are stopped because this one callback serves refresh and load-more
        // alike.
        srlList.finishRefresh();
        srlList.finishLoadmore();

        // An empty or missing page stops the indicators but leaves the rows and the adapter as
        // they were.
        if(scoreLogListsResponse.data.list==null||scoreLogListsResponse.data.list.size()==0){
            return;
        }
        // A refresh clears the list here, so its rows replace the old ones. A load-more
        // appends.
        if (!isLoadMore) {
            scoreList.clear();
        }
        scoreList.addAll(scoreLogListsResponse.data.list);
        scoreListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        isLoadMore=true;
        // The next page number comes from the last request: after page 1 this asks for 2, then 3,
        // each time with a fresh params object of ten per page.
        int page=Integer.valueOf(scoreLogListsRequest.pageParams.page);
        scoreLogListsRequest.pageParams=new PageParamsData();
        scoreLogListsRequest.pageParams.page=String.valueOf(page+1);
        scoreLogListsRequest.pageParams.perPage="10";
        apiClient.doScore_logLists(scoreLogListsRequest, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isLoadMore=false;
        requestScoreList();
    }

    public void requestScoreList(){
        // The page-1 response replaces the old rows in callback rather than adding to
        // them.
        scoreLogListsRequest=new Score_logListsRequest();
        scoreLogListsRequest.pageParams=new PageParamsData();
        scoreLogListsRequest.pageParams.page="1";
        scoreLogListsRequest.pageParams.perPage="10";
        apiClient.doScore_logLists(scoreLogListsRequest,this);
    }
}

/*
 * Shows a paged list of QuanTable rows fetched with apiClient.doQuanLists, ten per page, filtered
 * by the status in the second argument and by the total price argument. onCreateView, onRefresh
 * and refresh request page 1, onLoadmore requests the next page, and callback merges each response
 * into quanTables, decides whether more pages exist and switches between the list and the empty
 * layout. When the first argument is non-empty, tapping a usable row returns its price and id to
 * the activity and closes it.
 */
package com.fendarix.app.app.fragment.my.quan;

import android.content.Intent;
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
import com.solrara.api.request.QuanListsRequest;
import com.solrara.api.response.QuanListsResponse;
import com.solrara.api.table.QuanTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.quan.QuanListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;

import java.util.ArrayList;

import org.json.JSONObject;

public class QuanFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TOTAL_PRICE = "totalPrice";
    /**
     * A non-empty mParam1 enables row selection and is passed to the adapter as isHidden; mParam2
     * is the status filter and the adapter's currentType, and refresh can replace it.
     */
    private String mParam1;
    private String mParam2;

    @InjectView(R.id.lvQuan)
    ListView lvQuan;
    @InjectView(R.id.ptrl_sv)
    SmartRefreshLayout ptrlSv;
    @InjectView(R.id.ll_empty_text)
    TextView llEmptyText;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.ptrl_sv_no)
    SmartRefreshLayout ptrlSvNo;
    private QuanListsRequest quanListsRequest;
    /**
     * The adapter is built on this same list object, so rows are cleared and added in place.
     */
    private ArrayList<QuanTable> quanTables;
    private QuanListsResponse quanListsResponse;
    private QuanListAdapter quanListAdapter;
    /**
     * Set from each non-empty response; onLoadmore asks for another page only while it is true.
     */
    private boolean haveNext = true;
    private String totalPrice;

    public static QuanFragment newInstance(String param1, String param2, String totalPrice) {
        PopActivity.gShowNavigationBar = false;
        QuanFragment fragment = new QuanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(TOTAL_PRICE, totalPrice);
        fragment.setArguments(args);
        return fragment;
    }

    public QuanFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            totalPrice = getArguments().getString(TOTAL_PRICE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_daidaigo_quan, container, false);
        ButterKnife.inject(this, view);

        // Both refresh layouts report to this fragment, so pulling on the empty layout reloads
        // page 1 just as on the list.
        ptrlSvNo.setOnRefreshLoadmoreListener(this);
        ptrlSv.setOnRefreshLoadmoreListener(this);
        // Runs before the first request so quanTables and the adapter exist when callback arrives;
        // myProgressDialog and apiClient are inherited and the dialog is dismissed in callback.
        initData();


        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        quanListsRequest = new QuanListsRequest();
        quanListsRequest.pageParams = new PageParamsData();
        quanListsRequest.pageParams.perPage = "10";
        quanListsRequest.pageParams.page = "1";
        quanListsRequest.status = mParam2;
        quanListsRequest.total_price = totalPrice;
        apiClient.doQuanLists(quanListsRequest, this);
        return view;
    }


    private void initData() {
        quanTables = new ArrayList<>();
        quanListAdapter = new QuanListAdapter(quanTables, getActivity());
        quanListAdapter.isHidden = mParam1;
        quanListAdapter.currentType = mParam2;
        lvQuan.setAdapter(quanListAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (haveNext) {

            // Advances from the last requested page, e.g. "1" becomes "2"; the request object is
            // kept and only its page params and filters are rewritten.
            int page = Integer.valueOf(quanListsRequest.pageParams.page);
            quanListsRequest.pageParams = new PageParamsData();
            quanListsRequest.pageParams.page = String.valueOf((page + 1));
            quanListsRequest.pageParams.perPage = "10";
            quanListsRequest.status = mParam2;
            quanListsRequest.total_price = totalPrice;
            apiClient.doQuanLists(quanListsRequest, this);
        } else {
            ptrlSv.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the rows first so the list is empty while page 1 reloads.
        quanTables.clear();
        quanListAdapter.notifyDataSetChanged();
        quanListsRequest = new QuanListsRequest();
        quanListsRequest.pageParams = new PageParamsData();
        quanListsRequest.pageParams.page = "1";
        quanListsRequest.pageParams.perPage = "10";
        quanListsRequest.status = mParam2;
        quanListsRequest.total_price = totalPrice;
        apiClient.doQuanLists(quanListsRequest, this);
    }

    @Override
    public void callback(JSONObject jo) {
        // A response can arrive after the fragment is detached or while its activity is closing;
        // both cases drop it.
        if (getActivity() == null) {
            return;
        }

        if (getActivity().isFinishing()) {
            return;
        }

        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        quanListsResponse = new QuanListsResponse(jo);
        // A missing or empty list switches to the empty layout and its text when nothing is loaded.
        if (quanListsResponse.data.list == null || quanListsResponse.data.list.size() == 0) {
            // With rows already loaded, e.g. a later page that comes back empty, the current list
            // is left as it is.
            if (quanTables.isEmpty()) {
                ptrlSv.setVisibility(View.GONE);
                ptrlSvNo.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.VISIBLE);
                llEmptyText.setText("暂无数据");
            }

        } else {
            ptrlSvNo.setVisibility(View.GONE);
            ptrlSv.setVisibility(View.VISIBLE);
            // Pages are compared as strings: page "2" with totalPage "3" keeps haveNext true, and
            // page "3" with totalPage "3" sets it false.
            if (!quanListsResponse.data.pageInfo.totalPage.equals(quanListsResponse.data.pageInfo.page)) {
                haveNext = true;
            } else {
                haveNext = false;
            }
            // A page 1 response replaces earlier rows, so a reload does not duplicate them.
            if ("1".equals(quanListsResponse.data.pageInfo.page)) {
                quanTables.clear();
            }
            quanTables.addAll(quanListsResponse.data.list);
            if ("1".equals(quanListsResponse.data.pageInfo.page)) {
                // For page 1 a new adapter is set on the list, which also returns the list to its
                // top; later pages only notify the existing adapter.
                quanListAdapter = new QuanListAdapter(quanTables, getActivity());
                quanListAdapter.isHidden = mParam1;
                quanListAdapter.currentType = mParam2;
                lvQuan.setAdapter(quanListAdapter);
            } else {
                quanListAdapter.notifyDataSetChanged();
            }
        }
        // Either layout may have started the refresh or load-more, so all four indicators are
        // stopped whatever the response held.
        ptrlSv.finishRefresh();
        ptrlSv.finishLoadmore();
        ptrlSvNo.finishRefresh();
        ptrlSvNo.finishLoadmore();
        // Reinstalled after each response; setOnItemClickListener replaces the previous listener,
        // so only one is active.
        initClick();
    }

    private void initClick() {
        lvQuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps act only in selection mode and only on rows with status "1" or "2"; other
                // rows ignore them.
                if (!TextUtils.isEmpty(mParam1)) {
                    if (quanTables.get(position).status.equals("1") || quanTables.get(position).status.equals("2")) {
                        // can_use "1" sends quanPrice and quan_id back with result code 1111 and
                        // finishes the activity; any other value shows a toast instead.
                        if (!TextUtils.isEmpty(quanTables.get(position).can_use) && quanTables.get(position).can_use.equals("1")) {
                            Intent intent = new Intent();
                            intent.putExtra("quanPrice", quanTables.get(position).price);
                            intent.putExtra("quan_id", quanTables.get(position).id);
                            getActivity().setResult(1111, intent);
                            getActivity().finish();
                        } else {
                            ToastView.showMessage(getActivity(), "当前红包不可用");
                        }
                    }
                }
            }
        });
    }

    /**
     * Stores the new status filter before the activity checks, so it is kept even when the reload
     * is skipped.
     */
    public void refresh(String currentType) {
        mParam2 = currentType;
        if (getActivity() == null) {
            return;
        }

        if (getActivity().isFinishing()) {
            return;
        }

        // Exceptions from the reload are caught and dropped, so a call made before onCreateView,
        // while quanTables and the adapter are still null, ends without a request.
        try {
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
            myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
            myProgressDialog.show();
            quanTables.clear();
            quanListAdapter.notifyDataSetChanged();
            quanListsRequest = new QuanListsRequest();
            quanListsRequest.pageParams = new PageParamsData();
            quanListsRequest.pageParams.page = "1";
            quanListsRequest.pageParams.perPage = "10";
            quanListsRequest.status = mParam2;
            quanListsRequest.total_price = totalPrice;
            apiClient.doQuanLists(quanListsRequest, this);
        } catch (Exception e) {
        }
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
}

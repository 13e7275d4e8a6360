/*
 * Shows the user's saved addresses in a paged list with refresh, load-more, add, edit, delete and
 * toggle-default actions. onResume, onRefresh and the success callbacks of update and delete each
 * clear mProductList and request page 1 with ten rows, passing this fragment as listener. callback
 * appends each returned page, switches between the list layout and the empty layout, records
 * whether more pages exist, and re-installs the click handlers. onLoadmore asks for the page after
 * the one stored in userAddressListsRequest. mParam1 decides what a row tap does and which event
 * is posted after a load or on back. mParam2 is handed to the adapter and matched against a
 * deleted address id.
 */
package com.fendarix.app.app.fragment.address;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.solrara.api.ApiClient;
import com.solrara.api.data.PageParamsData;
import com.solrara.api.request.User_addressDeleteRequest;
import com.solrara.api.request.User_addressListsRequest;
import com.solrara.api.request.User_addressUpdateRequest;
import com.solrara.api.response.User_addressListsResponse;
import com.solrara.api.table.User_addressTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.address.LVAddressListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.dialog.TipDialog;
import com.fendarix.app.app.event.AddressCalculateEvent;
import com.fendarix.app.app.event.AddressChangeEvent;
import com.fendarix.app.app.event.AddressDetailEvent;
import com.fendarix.app.app.event.ParamChangeEvent;
import com.fendarix.app.app.event.ParamChangeSecondEvent;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyListView2;
import com.fendarix.app.tframework.view.MyProgressDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 收货地址
 *
 */
public class AddressListFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @InjectView(R.id.lv_address)
    MyListView2 rvHome;
    @InjectView(R.id.ptrl_sv)
    SmartRefreshLayout ptrlSv;
    @InjectView(R.id.ll_empty_text)
    TextView llEmptyText;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.ptrl_sv_no)
    SmartRefreshLayout ptrlSvNo;
    @InjectView(R.id.tv_add_address)
    TextView tvAddAddress;
    @InjectView(R.id.top_menu_text_title)
    TextView topMenuTextTitle;
    @InjectView(R.id.iv_back)
    LinearLayout ivBack;
    /**
     * One list instance is shared with every adapter built here, so clearing or appending it and
     * then notifying the adapter updates the screen.
     */
    private ArrayList<User_addressTable> mProductList;
    LVAddressListAdapter rvHomeListAdapter;
    private String mParam1;
    private String mParam2;
    /**
     * Holds the most recent list request; onLoadmore reads its page number to compute the next
     * page.
     */
    private User_addressListsRequest userAddressListsRequest;
    private User_addressListsResponse userAddressListsResponse;
    /**
     * Set by callback from the page info; starts true, so a load-more before any response still
     * sends a request.
     */
    private boolean haveNext = true;
    TipDialog tipDialog;
    /**
     * Besides packing the two arguments, this sets a static flag on PopActivity before the
     * fragment exists, which affects the hosting activity.
     */
    public static AddressListFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = false;
        AddressListFragment fragment = new AddressListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public AddressListFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null; later code checks them with TextUtils.isEmpty
        // or null-safe comparisons.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fg_daidaigo_address, container, false);
        // Injection must come first, because every following line uses the bound views.
        ButterKnife.inject(this, view);
        topMenuTextTitle.setText("收货地址");
        // Both refresh layouts report to this fragment, so refresh and load-more behave the same
        // whether the list or the empty view is showing.
        ptrlSv.setOnRefreshLoadmoreListener(this);
        ptrlSvNo.setOnRefreshLoadmoreListener(this);
        initData();
        return view;
    }
    /**
     * The first adapter has no bottom-button listener; that is attached only in initClick after
     * the first response.
     */
    private void initData() {
        mProductList = new ArrayList<>();
        rvHomeListAdapter = new LVAddressListAdapter(mProductList, getActivity());
        rvHomeListAdapter.type = mParam2;
        rvHome.setAdapter(rvHomeListAdapter);
    }
    /**
     * Called from callback after every load, because callback may have replaced the adapter on
     * page 1 and the new adapter needs its listener again.
     */
    private void initClick() {
        rvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only "1" and "2" react to a tap; each posts ParamChangeSecondEvent "NO", then
                // the chosen address in a calculate or detail event, and closes the activity.
                if (TextUtils.isEmpty(mParam1)) {
                    return;
                }
                if (mParam1.equals("1")) {
                    EventBus.getDefault().post(new ParamChangeSecondEvent("NO"));
                    EventBus.getDefault().post(new AddressCalculateEvent("OK", mProductList.get(position)));
                    getActivity().finish();
                }
                if (mParam1.equals("2")) {
                    EventBus.getDefault().post(new ParamChangeSecondEvent("NO"));
                    EventBus.getDefault().post(new AddressDetailEvent("OK", mProductList.get(position)));
                    getActivity().finish();
                }
            }
        });
        rvHomeListAdapter.setOnBottomItemListener(new LVAddressListAdapter.OnBottomItemListener() {
            @Override
            public void onBottomClick(String type, int position) {
                // Type "0" opens the editor, "1" deletes after confirmation, and any other value
                // toggles the default flag.
                if (type.equals("0")) {
                    // Edit mode "1" passes the row serialized with Gson and the current row count
                    // as a string, for example "3" when three rows are loaded.
                    AddressAddFragment mFragment = AddressAddFragment.newInstance("1", new Gson().toJson(mProductList.get
                            (position)), mProductList.size() + "");
                    startActivityWithFragment(mFragment);
                } else if (type.equals("1")) {
                    tipDialog = new TipDialog(getActivity(), R.style.dialog,  "是否删除该地址？", true, new TipDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean cancelled) {
                            // The delete runs unless the dialog was cancelled.
                            if (!cancelled) {
                                deleteAddressItem(position);
                            }
                        }
                    });
                    tipDialog.show();
                } else {
                    updateAddressDefault(position);
                }
            }
        });
    }
    /**
     * Flips is_default on the local row ("1" becomes "0", anything else becomes "1") and sends
     * that whole row as the update. When the list holds zero or one address it returns at once, so
     * a single address cannot be toggled.
     */
    private void updateAddressDefault(int position) {
        if (mProductList.size() <= 1){
            return;
        }
        // This dialog is dismissed only by callback, after the page-1 reload that follows a
        // successful update.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        User_addressUpdateRequest user_addressUpdateRequest = new User_addressUpdateRequest();
        user_addressUpdateRequest.id = mProductList.get(position).id;
        if (mProductList.get(position).is_default.equals("1")){
            mProductList.get(position).is_default = "0";
        }else {
            mProductList.get(position).is_default = "1";
        }
        user_addressUpdateRequest.data = mProductList.get(position);
        apiClient.doUser_addressUpdate(user_addressUpdateRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jsonObject) {
                // The response can arrive after the user has left; touching the list or views then
                // would act on a dead screen.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                // Clearing before the reload keeps page 1 from being appended after the stale
                // rows.
                mProductList.clear();
                rvHomeListAdapter.notifyDataSetChanged();
                userAddressListsRequest = new User_addressListsRequest();
                userAddressListsRequest.pageParams = new PageParamsData();
                userAddressListsRequest.pageParams.page = "1";
                userAddressListsRequest.pageParams.perPage = "10";
                apiClient.doUser_addressLists(userAddressListsRequest, AddressListFragment.this);
            }
        });
    }
    private void deleteAddressItem(int position) {
        myProgressDialog = new MyProgressDialog(getActivity(), "删除中");
        myProgressDialog.show();
        User_addressDeleteRequest user_addressDeleteRequest = new User_addressDeleteRequest();
        // The id is read while the row is still at this position; the list is not changed until
        // the delete succeeds.
        user_addressDeleteRequest.id = mProductList.get(position).id;
        apiClient.doUser_addressDelete(user_addressDeleteRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jsonObject) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                // This check runs before the clear below, because it still reads the deleted row
                // from mProductList; if mParam2 equals that id, an AddressChangeEvent with -1 and
                // null is posted.
                if (!TextUtils.isEmpty(mParam2)) {
                    if (mParam2.equals(mProductList.get(position).id)) {
                        EventBus.getDefault().post(new AddressChangeEvent(-1, null));
                    }
                }
                mProductList.clear();
                rvHomeListAdapter.notifyDataSetChanged();
                userAddressListsRequest = new User_addressListsRequest();
                userAddressListsRequest.pageParams = new PageParamsData();
                userAddressListsRequest.pageParams.page = "1";
                userAddressListsRequest.pageParams.perPage = "10";
                apiClient.doUser_addressLists(userAddressListsRequest, AddressListFragment.this);
            }
        });
    }
    /**
     * Reloads page 1 on every resume, including the return from the add or edit screen, so those
     * changes appear. An already showing dialog is dismissed first, or it would stay on screen
     * after its field is overwritten.
     */
    @Override
    public void onResume() {
        super.onResume();
        mProductList.clear();
        rvHomeListAdapter.notifyDataSetChanged();
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        userAddressListsRequest = new User_addressListsRequest();
        userAddressListsRequest.pageParams = new PageParamsData();
        userAddressListsRequest.pageParams.page = "1";
        userAddressListsRequest.pageParams.perPage = "10";
        apiClient.doUser_addressLists(userAddressListsRequest, AddressListFragment.this);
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
    public void callback(JSONObject jsonObject) {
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
        // An empty or missing list shows the second refresh layout with the empty message and
        // leaves haveNext unchanged.
        userAddressListsResponse = new User_addressListsResponse(jsonObject);
        if (userAddressListsResponse.data.list == null || userAddressListsResponse.data.list.size() == 0) {
            ptrlSv.setVisibility(View.GONE);
            ptrlSvNo.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.VISIBLE);
            llEmptyText.setText("暂无数据");
        } else {
            ptrlSvNo.setVisibility(View.GONE);
            ptrlSv.setVisibility(View.VISIBLE);
            // More pages remain while the page strings differ, for example page "2" of totalPage
            // "3" gives true, page "3" of "3" gives false.
            if (!userAddressListsResponse.data.pageInfo.totalPage.equals(userAddressListsResponse.data.pageInfo.page)) {
                haveNext = true;
            } else {
                haveNext = false;
            }
            // Rows are appended before the page-1 adapter is built, so the new adapter already
            // sees them.
            mProductList.addAll(userAddressListsResponse.data.list);
            // Page 1 installs a fresh adapter over the same list; later pages only notify the
            // existing one.
            if ("1".equals(userAddressListsResponse.data.pageInfo.page)) {
                rvHomeListAdapter = new LVAddressListAdapter(mProductList, getActivity());
                rvHomeListAdapter.type = mParam2;
                rvHome.setAdapter(rvHomeListAdapter);
            } else {
                rvHomeListAdapter.notifyDataSetChanged();
            }
        }
        // Both layouts are finished on every response, since either one may have started the
        // refresh or load-more.
        ptrlSv.finishRefresh();
        ptrlSv.finishLoadmore();
        ptrlSvNo.finishRefresh();
        ptrlSvNo.finishLoadmore();
        initClick();
        // Mode "0" posts ParamChangeEvent and mode "1" posts ParamChangeSecondEvent, both with
        // "OK", after each successful load.
        if (!TextUtils.isEmpty(mParam1)) {
            if (mParam1.equals("0")) {
                EventBus.getDefault().post(new ParamChangeEvent("OK"));
            } else if (mParam1.equals("1")) {
                EventBus.getDefault().post(new ParamChangeSecondEvent("OK"));
            }
        }
    }
    /**
     * 加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (haveNext) {
            // The next page is one past the last requested page; for example, "1" becomes "2". The
            // new PageParamsData gets the same perPage as the page-1 requests.
            int page = Integer.valueOf(userAddressListsRequest.pageParams.page);
            userAddressListsRequest.pageParams = new PageParamsData();
            userAddressListsRequest.pageParams.page = String.valueOf(page + 1);
            userAddressListsRequest.pageParams.perPage = "10";
            apiClient.doUser_addressLists(userAddressListsRequest, this);
        } else {
            // Both layouts are told that loading has finished when there are no more pages.
            ptrlSv.finishLoadmore();
            ptrlSvNo.finishLoadmore();
        }
    }
    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same page-1 reload as onResume, but without a progress dialog, since the pull-to-refresh
        // header shows progress.
        mProductList.clear();
        rvHomeListAdapter.notifyDataSetChanged();
        userAddressListsRequest = new User_addressListsRequest();
        userAddressListsRequest.pageParams = new PageParamsData();
        userAddressListsRequest.pageParams.page = "1";
        userAddressListsRequest.pageParams.perPage = "10";
        apiClient.doUser_addressLists(userAddressListsRequest, this);
    }
    @OnClick(R.id.tv_add_address)
    public void onViewClicked() {
        // Add mode "0" sends no address JSON, only the current row count.
        AddressAddFragment mFragment = AddressAddFragment.newInstance("0", null, mProductList.size() + "");
        startActivityWithFragment(mFragment);
    }
    /**
     * Posts the same mode-dependent event that callback posts, then closes the host activity.
     */
    @OnClick(R.id.iv_back)
    public void back() {
        if (!TextUtils.isEmpty(mParam1)) {
            if (mParam1.equals("0")) {
                EventBus.getDefault().post(new ParamChangeEvent("OK"));
            } else if (mParam1.equals("1")) {
                EventBus.getDefault().post(new ParamChangeSecondEvent("OK"));
            }
        }
        getActivity().finish();
    }
}

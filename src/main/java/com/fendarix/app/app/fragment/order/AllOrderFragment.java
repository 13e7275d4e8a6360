/*
 * Shows a paged list of orders, filtered by the status string in mParam2, and routes the row
 * buttons to detail, pay, cancel, after-sale, confirm and delete actions. Every list load sends
 * the page request held in orderListsRequest and ends in callback. callback appends the page to
 * mProductList, switches between the list and the empty view, and reattaches the row listeners. A
 * refresh starts at page 1 with ten orders per page and may fetch the public settings first;
 * load-more raises the page number held in the last request. Action responses and EventBus events
 * either patch mProductList in place by order id or reload the filter from page 1.
 */
package com.fendarix.app.app.fragment.order;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.solrara.api.ApiClient;
import com.solrara.api.data.PageParamsData;
import com.solrara.api.request.OrderAfter_saleRequest;
import com.solrara.api.request.OrderDeleteRequest;
import com.solrara.api.request.OrderListsRequest;
import com.solrara.api.request.OrderOrderCloseRequest;
import com.solrara.api.request.OrderOrderConfirmRequest;
import com.solrara.api.request.PublicSettingsRequest;
import com.solrara.api.response.OrderListsResponse;
import com.solrara.api.response.PublicSettingsResponse;
import com.solrara.api.table.OrderTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.order.RVOrderListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.dialog.OrderTipDialog;
import com.fendarix.app.app.dialog.TipDialog;
import com.fendarix.app.app.event.ApplyAfterSaleChangeEvent;
import com.fendarix.app.app.event.CancelOrderEvent;
import com.fendarix.app.app.event.DeleteOrderEvent;
import com.fendarix.app.app.event.PayEvent;
import com.fendarix.app.app.fragment.item.ItemEvaluateFragment;
import com.fendarix.app.app.fragment.web.ExpressWebViewFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.ArithmeticUtil;
import com.fendarix.app.tframework.view.MyProgressDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The fragment is the listener for order-list responses and for both refresh layouts, so a pull or
 * load-more on either the list or the empty view lands in the same two methods.
 */
public class AllOrderFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    /**
     * Sent as the status of every list request and replaced by refresh. Several handlers choose
     * between patching a row and removing it by whether this is empty.
     */
    private String mParam2;
    @InjectView(R.id.rv_discover)
    RecyclerView rvDiscover;
    @InjectView(R.id.ptrl_sv)
    SmartRefreshLayout ptrlSv;
    /**
     * callback replaces this with a new adapter whenever a page 1 response arrives, so the
     * listeners set in initClick must be set again after that.
     */
    RVOrderListAdapter rvDiscoverListAdapter;
    @InjectView(R.id.ll_empty_text)
    TextView llEmptyText;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.ptrl_sv_no)
    SmartRefreshLayout ptrlSvNo;
    /**
     * Holds the last list request. onLoadmore reads its page number to build the next one, so a
     * refresh or reload must have set it before load-more runs.
     */
    private OrderListsRequest orderListsRequest;
    /**
     * Starts true and is recomputed from the page info of each non-empty response.
     */
    private boolean haveNext = true;
    private OrderListsResponse orderListsResponse;
    /**
     * The adapter is built over this same list object, so changes made here show once
     * notifyDataSetChanged is called, without passing the list again.
     */
    private ArrayList<OrderTable> mProductList;
    OrderCancelDialogF orderCancelDialogF;
    OrderTipDialog tipOrderDialog;
    OrderApplyShouhouDialogF orderApplyShouhouDialogF;
    TipDialog tipDialog;
    private OrderOrderConfirmRequest orderOrderConfirmRequest;
    OrderAfter_saleRequest orderAfterSaleRequest;
    private PublicSettingsRequest publicSettingsRequest;
    /**
     * Filled by the settings request in onRefresh. It is passed to the adapter on page 1 and
     * serialized to JSON for the unpaid-order detail screen; it stays null until a settings
     * request has completed.
     */
    private PublicSettingsResponse publicSettingsResponse;
    private boolean isClickOrderDetail = true;
    private boolean isNeedRefresh = true;

    public static AllOrderFragment newInstance(String param1, String param2) {
        // As a side effect of building the fragment, this clears a static flag on PopActivity that
        // every user of that class shares.
        PopActivity.gShowNavigationBar = false;
        AllOrderFragment fragment = new AllOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the fragment is built without newInstance, both
        // params stay null. TextUtils.isEmpty treats a null mParam2 the same as an empty one.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fg_daidaigo_discover, container, false);

        // Must come before the lines below, since it sets the view fields they use.
        ButterKnife.inject(this, view);

        // onCreateView can run again for the same instance, so registration is guarded.
        // Unregistering happens in onDestroyView, before the view fields are reset.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);


        rvDiscover.setNestedScrollingEnabled(false);
        ptrlSv.setOnRefreshLoadmoreListener(this);
        ptrlSvNo.setOnRefreshLoadmoreListener(this);

        // Must run before the first load, because onRefresh and callback clear and fill
        // mProductList and notify the adapter created here.
        initData();
        // The first load is a refresh: page 1 with 10 orders per page, after the public settings
        // where the status needs them. Its progress dialog is dismissed in the shared callback.
        onRefresh(ptrlSv);

        return view;
    }


    /**
     * Creates the empty order list and the first adapter over it. Later responses replace the
     * adapter but keep this list.
     */
    private void initData() {
        mProductList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvDiscover.setLayoutManager(layoutManager);
        rvDiscoverListAdapter = new RVOrderListAdapter(mProductList, getActivity());
        rvDiscover.setAdapter(rvDiscoverListAdapter);
    }

    /**
     * Attaches all row listeners to the current adapter. callback calls this after each response
     * that gets past its early returns, because a page 1 response installs a new adapter with no
     * listeners set.
     */
    private void initClick() {
        rvDiscoverListAdapter.setOnListItemClickListener(new RVOrderListAdapter.OnListItemClickListener() {
            @Override
            public void onListItemClick(int position) {

                // Status routing by the row's status string: "0" opens the unpaid detail with the
                // public settings as JSON and request code 0. "1" or "10" opens the unsent detail
                // with code 1, and "2" the sent detail with code 2. "3", "4", "5", "7" or "8"
                // opens the evaluate detail with code 10, and "9" the cancel detail with code 9.
                // Any other status opens nothing.
                if (mProductList.get(position).status.equals("0")) {//待支付
                    UnPayOrderDetailFragment unPayOrderDetailFragment = UnPayOrderDetailFragment.newInstance(new Gson().toJson(publicSettingsResponse), mProductList.get(position).id);
                    startActivityForResultWithFragment(unPayOrderDetailFragment, 0);
                } else if (mProductList.get(position).status.equals("1") || mProductList.get(position).status.equals("10")) {//待发货
                    UnSendOrderDetailFragment unSendOrderDetailFragment = UnSendOrderDetailFragment.newInstance(null, mProductList.get(position).id);
                    startActivityForResultWithFragment(unSendOrderDetailFragment, 1);
                } else if (mProductList.get(position).status.equals("2")) {//待收货订单详情
                    SendOrderDetailFragment sendOrderDetailFragment = SendOrderDetailFragment.newInstance(null, mProductList.get(position).id);
                    startActivityForResultWithFragment(sendOrderDetailFragment, 2);
                } else if (mProductList.get(position).status.equals("3") || mProductList.get(position).status.equals("4") || mProductList.get(position).status.equals("5")) {//待评论订单详情
                    EvaluateOrderDetailFragment evaluateOrderDetailFragment = EvaluateOrderDetailFragment.newInstance(null, mProductList.get(position).id);
                    startActivityForResultWithFragment(evaluateOrderDetailFragment, 10);
                } else if (mProductList.get(position).status.equals("7") || mProductList.get(position).status.equals("8")) {//已完成订单详情
                    EvaluateOrderDetailFragment evaluateOrderDetailFragment = EvaluateOrderDetailFragment.newInstance(null, mProductList.get(position).id);
                    startActivityForResultWithFragment(evaluateOrderDetailFragment, 10);
                } else if (mProductList.get(position).status.equals("9")) {//已取消订单详情
                    CancelOrderDetailFragment cancelOrderDetailFragment = CancelOrderDetailFragment.newInstance(null, mProductList.get(position).id);
                    startActivityForResultWithFragment(cancelOrderDetailFragment, 9);
                }
            }
        });
        rvDiscoverListAdapter.setOnItemEvaluateListener(new RVOrderListAdapter.OnItemEvaluateListener() {
            @Override
            public void clickEvaluate(int position, String orderItemId, String itemId) {
                ItemEvaluateFragment itemEvaluateFragment = ItemEvaluateFragment.newInstance(orderItemId, itemId);
                startActivityWithFragment(itemEvaluateFragment);
            }
        });
        rvDiscoverListAdapter.setOnRecyclerViewListener(new RVOrderListAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {

                // Ignores a click that arrives while the list is empty, for example after a
                // refresh has cleared it but before the response.
                if (mProductList == null || mProductList.size() == 0) {
                    return;
                }
                // Same status routing and request codes as the list item listener above.
                if (mProductList.get(position).status.equals("0")) {//待支付
                    UnPayOrderDetailFragment unPayOrderDetailFragment = UnPayOrderDetailFragment.newInstance(new Gson().toJson(publicSettingsResponse), mProductList.get(position).id);
                    startActivityForResultWithFragment(unPayOrderDetailFragment, 0);
                } else if (mProductList.get(position).status.equals("1") || mProductList.get(position).status.equals("10")) {//待发货
                    UnSendOrderDetailFragment unSendOrderDetailFragment = UnSendOrderDetailFragment.newInstance(null, mProductList.get(position).id);
                    startActivityForResultWithFragment(unSendOrderDetailFragment, 1);
                } else if (mProductList.get(position).status.equals("2")) {//待收货订单详情
                    SendOrderDetailFragment sendOrderDetailFragment = SendOrderDetailFragment.newInstance(null, mProductList.get(position).id);
                    startActivityForResultWithFragment(sendOrderDetailFragment, 2);
                } else if (mProductList.get(position).status.equals("3") || mProductList.get(position).status.equals("4") || mProductList.get(position).status.equals("5")) {//待评论订单详情
                    EvaluateOrderDetailFragment evaluateOrderDetailFragment = EvaluateOrderDetailFragment.newInstance(null, mProductList.get(position).id);
                    startActivityForResultWithFragment(evaluateOrderDetailFragment, 10);
                } else if (mProductList.get(position).status.equals("7") || mProductList.get(position).status.equals("8")) {//已完成订单详情
                    EvaluateOrderDetailFragment evaluateOrderDetailFragment = EvaluateOrderDetailFragment.newInstance(null, mProductList.get(position).id);
                    startActivityForResultWithFragment(evaluateOrderDetailFragment, 10);
                } else if (mProductList.get(position).status.equals("9")) {//已取消订单详情
                    CancelOrderDetailFragment cancelOrderDetailFragment = CancelOrderDetailFragment.newInstance(null, mProductList.get(position).id);
                    startActivityForResultWithFragment(cancelOrderDetailFragment, 9);
                }
            }
        });
        rvDiscoverListAdapter.setOnPayListener(new RVOrderListAdapter.OnPayListener() {
            @Override
            public void goPay(int position) {
                // Opens the pay screen for the row's order id with request code 1, the same code
                // the unsent detail uses.
                CartPayFragment cartPayFragment = CartPayFragment.newInstance(null, mProductList.get(position).id);
                startActivityForResultWithFragment(cartPayFragment, 1);
            }
        });
        rvDiscoverListAdapter.setOnCancelOrderListener(new RVOrderListAdapter.OnCancelOrderListener() {
            @Override
            public void cancelOrder(final int position) {
                // The text the user confirms in this dialog becomes the reason passed to
                // deleteOrder, which sends a close request for the order.
                orderCancelDialogF = OrderCancelDialogF.newInstance(null, null);
                orderCancelDialogF.show(getActivity().getFragmentManager(), "ORDER_DIALOG");
                orderCancelDialogF.setOnConfirmListener(new OrderCancelDialogF.OnConfirmListener() {
                    @Override
                    public void clickConfirm(String desc) {
                        deleteOrder(position, desc);
                    }
                });
            }
        });
        rvDiscoverListAdapter.setOnApplyListener(new RVOrderListAdapter.OnApplyListener() {
            @Override
            public void apply(final int position) {
                // The chosen type and text go to requestOrderAfterSale, with the row's order id
                // read only when the user confirms.
                orderApplyShouhouDialogF = OrderApplyShouhouDialogF.newInstance(null, null);
                orderApplyShouhouDialogF.show(getActivity().getFragmentManager(), "ORDER_APPLY_DIALOG");
                orderApplyShouhouDialogF.setOnConfirmListener(new OrderApplyShouhouDialogF.OnConfirmListener() {
                    @Override
                    public void clickConfirm(String type, String desc) {
                        requestOrderAfterSale(type, mProductList.get(position).id, desc);
                    }
                });
            }
        });
        rvDiscoverListAdapter.setOnLookExpressOrderListener(new RVOrderListAdapter.OnLookExpressOrderListener() {
            @Override
            public void onLookExpress(int position) {
                // The web view gets the row's order id as its third argument; the second argument
                // is empty.
                ExpressWebViewFragment expressWebViewFragment = ExpressWebViewFragment.newInstance("查看物流", "", mProductList.get(position).id);
                startActivityWithFragment(expressWebViewFragment);
            }
        });
        rvDiscoverListAdapter.setOnConfirmOrderListenerr(new RVOrderListAdapter.OnConfirmOrderListener() {
            @Override
            public void onConfirmOrder(final int position) {
                tipOrderDialog = new OrderTipDialog(getActivity(), R.style.dialog, "是否确认收到货？", true, new OrderTipDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean cancelled) {
                        // The action runs only when the dialog is not cancelled.
                        if (!cancelled) {
                            confirmOrder(position);
                        }
                    }
                });
                tipOrderDialog.show();

            }
        });
        rvDiscoverListAdapter.setOnDeleteOrderListener(new RVOrderListAdapter.OnDeleteOrderListener() {
            @Override
            public void deleteOrder(final int position) {
                // Confirming this dialog leads to clickDeleteOrder, which deletes the order and
                // removes its row whatever the filter is.
                tipDialog = new TipDialog(getActivity(), R.style.dialog, "是否删除该订单？", true, new TipDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean cancelled) {
                        // The delete runs only when the dialog is not cancelled.
                        if (!cancelled) {
                            clickDeleteOrder(position);
                        }
                    }
                });
                tipDialog.show();
            }
        });
        rvDiscoverListAdapter.setOnEvaluateOrderListener(new RVOrderListAdapter.OnEvaluateOrderListener() {
            @Override
            public void clickEvaluate(int position) {
                OrderEvaluateFragment myEvaluateOrderFragment = OrderEvaluateFragment.newInstance(null, mProductList.get(position).id);
                startActivityWithFragment(myEvaluateOrderFragment);

            }
        });
        rvDiscoverListAdapter.setOnSaleAfterDetailListener(new RVOrderListAdapter.OnSaleAfterDetailListener() {
            @Override
            public void clickAfterSale(int position) {
            }
        });
    }

    /**
     * Sends the after-sale request without a progress dialog and, on success, reloads page 1 with
     * the current filter. A response after the activity is gone or finishing does nothing.
     */
    public void requestOrderAfterSale(String type, String orderId, String desc) {
        orderAfterSaleRequest = new OrderAfter_saleRequest();
        orderAfterSaleRequest.order_id = orderId;
        orderAfterSaleRequest.type = type;
        orderAfterSaleRequest.reason = desc;
        apiClient.doOrderAfter_sale(orderAfterSaleRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject json) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }

                // Passing mParam2 back keeps the filter as it is while the list is cleared and
                // reloaded.
                refresh(mParam2);

            }
        });
    }

    /**
     * Adds up the item prices of one order with addDecimal at two decimals, starting from the
     * string "0", so an order with no items gives "0".
     */
    private String getTotalPrice(int position) {
        String totalPrice = "0";

        for (int i = 0; i < mProductList.get(position).items.size(); i++) {
            totalPrice = ArithmeticUtil.addDecimal(totalPrice, mProductList.get(position).items.get(i).price, 2);
        }

        return totalPrice;
    }

    /**
     * Sends a close request with the given reason. On success it finds the row again by the
     * captured order id, because the list may have changed while the request ran.
     */
    private void deleteOrder(final int position, String desc) {


        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();

        OrderOrderCloseRequest orderOrderCloseRequest = new OrderOrderCloseRequest();
        orderOrderCloseRequest.id = mProductList.get(position).id;
        final String orderId = orderOrderCloseRequest.id;
        orderOrderCloseRequest.reason = desc;
        apiClient.doOrderOrderClose(orderOrderCloseRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject json) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }

                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }

                int index = getPositionOrder(orderId);
                // With a status filter set, the closed order leaves the list. With an empty filter
                // the row stays and its status becomes "9", which the click routing sends to the
                // cancel detail screen.
                if (!TextUtils.isEmpty(mParam2)) {
                    if (index != -1) mProductList.remove(index);

                    // When the list empties, the list layout is swapped for the empty-view layout.
                    // Both layouts have this fragment as refresh listener, so a pull there
                    // reloads.
                    if (mProductList == null || mProductList.size() == 0) {
                        ptrlSv.setVisibility(View.GONE);
                        ptrlSvNo.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.VISIBLE);
                        llEmptyText.setText("暂无数据");
                    } else {
                        ptrlSvNo.setVisibility(View.GONE);
                        ptrlSv.setVisibility(View.VISIBLE);
                        rvDiscoverListAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (index != -1) mProductList.get(index).status = "9";
                    rvDiscoverListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Deletes an order. Unlike deleteOrder, the success path removes the row whatever the filter
     * is.
     */
    private void clickDeleteOrder(final int position) {


        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();

        OrderDeleteRequest orderDeleteRequest = new OrderDeleteRequest();
        orderDeleteRequest.id = mProductList.get(position).id;
        final String orderId = orderDeleteRequest.id;
        apiClient.doOrderDelete(orderDeleteRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject json) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }

                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                int index = getPositionOrder(orderId);
                if (index != -1) mProductList.remove(index);

                if (mProductList == null || mProductList.size() == 0) {
                    ptrlSv.setVisibility(View.GONE);
                    ptrlSvNo.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.VISIBLE);
                    llEmptyText.setText("暂无数据");
                } else {
                    ptrlSvNo.setVisibility(View.GONE);
                    ptrlSv.setVisibility(View.VISIBLE);
                    rvDiscoverListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Confirms receipt of an order, then clears the list and reloads page 1 with the current
     * filter. The reload goes through the shared callback, which dismisses the progress dialog
     * shown here.
     */
    private void confirmOrder(final int position) {

        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();

        orderOrderConfirmRequest = new OrderOrderConfirmRequest();
        orderOrderConfirmRequest.id = mProductList.get(position).id;
        apiClient.doOrderOrderConfirm(orderOrderConfirmRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject json) {

                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }

                // Cleared before the reload, since callback appends each page to mProductList and
                // page 1 would otherwise follow the old rows.
                mProductList.clear();
                rvDiscoverListAdapter.notifyDataSetChanged();

                orderListsRequest = new OrderListsRequest();
                orderListsRequest.status = mParam2;
                orderListsRequest.pageParams = new PageParamsData();
                orderListsRequest.pageParams.page = "1";
                orderListsRequest.pageParams.perPage = "10";
                apiClient.doOrderLists(orderListsRequest, AllOrderFragment.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (haveNext) {//判断是否有下一页
            // Reads the page of the last request and asks for the next page with the same filter
            // and size. After a page 2 response, for example, this requests page 3.
            int nextPage = Integer.valueOf(orderListsRequest.pageParams.page);
            orderListsRequest.pageParams = new PageParamsData();
            orderListsRequest.status = mParam2;
            orderListsRequest.pageParams.page = String.valueOf(nextPage + 1);
            orderListsRequest.pageParams.perPage = "10";
            apiClient.doOrderLists(orderListsRequest, this);
        } else {
            // With no next page, both load-more indicators are stopped here, since no response
            // will come to stop them.
            ptrlSv.finishLoadmore();
            ptrlSvNo.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // An empty filter or "is_no" fetches the public settings before page 1, and the list is
        // cleared only when the settings arrive. Any other filter clears the list and loads page 1
        // at once.
        if (TextUtils.isEmpty(mParam2) || mParam2.equals("is_no")) {
            myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
            myProgressDialog.show();
            publicSettingsRequest = new PublicSettingsRequest();
            apiClient.doPublicSettings(publicSettingsRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject json) {

                    if (getActivity() == null) {
                        return;
                    }
                    if (getActivity().isFinishing()) {
                        return;
                    }

                    // The list request is sent from inside this callback, so the settings are set
                    // before callback builds the page 1 adapter that receives them.
                    publicSettingsResponse = new PublicSettingsResponse(json);
                    mProductList.clear();
                    rvDiscoverListAdapter.notifyDataSetChanged();

                    orderListsRequest = new OrderListsRequest();
                    orderListsRequest.pageParams = new PageParamsData();
                    orderListsRequest.pageParams.page = "1";
                    orderListsRequest.pageParams.perPage = "10";
                    orderListsRequest.status = mParam2;
                    apiClient.doOrderLists(orderListsRequest, AllOrderFragment.this);
                }
            });
        } else {
            mProductList.clear();
            rvDiscoverListAdapter.notifyDataSetChanged();
            myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
            myProgressDialog.show();
            orderListsRequest = new OrderListsRequest();
            orderListsRequest.pageParams = new PageParamsData();
            orderListsRequest.pageParams.page = "1";
            orderListsRequest.pageParams.perPage = "10";
            orderListsRequest.status = mParam2;
            apiClient.doOrderLists(orderListsRequest, AllOrderFragment.this);
        }
    }

    @Override
    public void onDestroyView() {
        // ButterKnife.reset nulls the view fields, and a list response that arrives later stops at
        // the ptrlSv null check in callback.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CancelOrderEvent event) {
        // Reloads only when the event's message equals the current filter. An empty or different
        // message is ignored.
        if (!TextUtils.isEmpty(event.getMsg())) {
            if (event.getMsg().equals(mParam2)) {
                refresh(mParam2);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteOrderEvent event) {
        // Reloads only when the event carries no message; an event with a message is ignored.
        if (TextUtils.isEmpty(event.getMsg())) {
            refresh(mParam2);
        }
    }

    /**
     * Scans the list by order id and returns the first match, or -1 when there is none. Callbacks
     * use this instead of a saved position because rows may have moved since the request began.
     */
    public int getPositionOrder(String id) {
        for (int i = 0; i < mProductList.size(); i++) {
            if (mProductList.get(i).id.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ApplyAfterSaleChangeEvent event) {


        // The event's message is taken as an order id. An id that is not in the list reloads page
        // 1 with the current filter.
        int tempPosition = getPositionOrder(event.getMsg());

        if (tempPosition == -1) {//说明不在当前订单中
            refresh(mParam2);
            return;
        }

        if (mProductList.size() == 0) {
            return;
        }

        // With an empty filter, the row stays and gets status "8", which the click routing sends
        // to the evaluate detail screen. Otherwise the row is removed and the empty view is shown
        // if nothing is left.
        if (TextUtils.isEmpty(mParam2)) {
            mProductList.get(tempPosition).status = "8";

            rvDiscoverListAdapter.notifyDataSetChanged();
        } else {
            mProductList.remove(tempPosition);//删除那个position

            if (mProductList == null || mProductList.size() == 0) {
                ptrlSv.setVisibility(View.GONE);
                ptrlSvNo.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.VISIBLE);
                llEmptyText.setText("暂无数据");
            } else {
                ptrlSvNo.setVisibility(View.GONE);
                ptrlSv.setVisibility(View.VISIBLE);
                rvDiscoverListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        // The message is taken as an order id. An id not in the list, or an empty filter, reloads
        // the list; otherwise the paid order's row is removed.
        int tempPosition = getPositionOrder(event.getMsg());

        if (tempPosition == -1 || TextUtils.isEmpty(mParam2)) {//不在当前订单中或为全部订单时重新加载

            refresh(mParam2);
        } else {


            if (mProductList.size() == 0) {
                return;
            }

            mProductList.remove(tempPosition);//删除那个position

            if (mProductList == null || mProductList.size() == 0) {
                ptrlSv.setVisibility(View.GONE);
                ptrlSvNo.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.VISIBLE);
                llEmptyText.setText("暂无数据");
            } else {
                ptrlSvNo.setVisibility(View.GONE);
                ptrlSv.setVisibility(View.VISIBLE);
                rvDiscoverListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets the filter to status and reloads from page 1. It does nothing if the activity is gone
     * or finishing. It also loads nothing if initData has not yet created the list, though by then
     * the filter has already changed. An exception thrown while starting the load ends the call
     * without a load.
     */
    public void refresh(String status) {

        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        try {
            mParam2 = status;

            if (mProductList == null) {
                return;
            }

            mProductList.clear();
            rvDiscoverListAdapter.notifyDataSetChanged();
            myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
            myProgressDialog.show();
            orderListsRequest = new OrderListsRequest();
            orderListsRequest.pageParams = new PageParamsData();
            orderListsRequest.pageParams.page = "1";
            orderListsRequest.pageParams.perPage = "10";
            orderListsRequest.status = mParam2;

            apiClient.doOrderLists(orderListsRequest, AllOrderFragment.this);
        } catch (Exception e) {
            return;
        }
    }


    @Override
    public void callback(JSONObject json) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }

        // Dismisses the progress dialog shown by whichever method started this load; load-more
        // shows none.
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }


        if (ptrlSv == null) {
            return;
        }

        orderListsResponse = new OrderListsResponse(json);

        // An empty page swaps in the empty view and leaves haveNext and the adapter as they were.
        if (orderListsResponse.data.list.size() == 0 || orderListsResponse.data.list == null) {//数据为空
            ptrlSv.setVisibility(View.GONE);
            ptrlSvNo.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.VISIBLE);
            llEmptyText.setText("暂无数据");
        } else {
            ptrlSvNo.setVisibility(View.GONE);
            ptrlSv.setVisibility(View.VISIBLE);


            // Page numbers are compared as strings: totalPage "3" with page "2" means there is a
            // next page, while page "3" means there is none.
            if (!orderListsResponse.data.pageInfo.totalPage.equals(orderListsResponse.data.pageInfo.page)) {//不是最后一页
                haveNext = true;
            } else {//是最后一页
                haveNext = false;
            }

            mProductList.addAll(orderListsResponse.data.list);

            // A page 1 response installs a new layout manager and adapter over the same
            // mProductList, giving the adapter the public settings when they are present. Later
            // pages only notify the current adapter.
            if ("1".equals(orderListsResponse.data.pageInfo.page)) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                rvDiscover.setLayoutManager(layoutManager);
                rvDiscoverListAdapter = new RVOrderListAdapter(mProductList, getActivity());
                if (publicSettingsResponse != null) {
                    rvDiscoverListAdapter.publicSettingsResponse = publicSettingsResponse;
                }
                rvDiscover.setAdapter(rvDiscoverListAdapter);

            } else {
                rvDiscoverListAdapter.notifyDataSetChanged();
            }
        }

        // Stops the refresh and load-more indicators on both layouts, whichever one started the
        // load.
        ptrlSv.finishRefresh();
        ptrlSv.finishLoadmore();
        ptrlSvNo.finishRefresh();
        ptrlSvNo.finishLoadmore();

        // Sets the row listeners again, because page 1 may have installed a new adapter.
        initClick();

        isNeedRefresh = true;
    }

    /**
     * Stops the adapter's timers. The event subscription was dropped in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rvDiscoverListAdapter != null) {
            rvDiscoverListAdapter.cancelAllTimers();
        }
    }
}

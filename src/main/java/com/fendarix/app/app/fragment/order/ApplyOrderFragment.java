/*
 * Shows a paged list of orders, filtered by the status passed as the second argument, with
 * pull-to-refresh and load-more, and handles the action buttons on each row. onCreateView binds
 * the views, builds the adapter over mProductList and requests page 1. Every list response then
 * lands in callback, which appends rows, sets haveNext, switches between the list layout ptrlSv
 * and the empty layout ptrlSvNo, and reattaches the row listeners through initClick. Row actions
 * either open detail screens, whose results onActivityResult turns into reloads, or send close,
 * delete, confirm and after-sale requests, whose success handlers edit the list or reload page 1.
 */
package com.fendarix.app.app.fragment.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.solrara.api.request.OrderAfter_saleRequest;
import com.solrara.api.request.OrderDeleteRequest;
import com.solrara.api.request.OrderListsRequest;
import com.solrara.api.request.OrderOrderCloseRequest;
import com.solrara.api.request.OrderOrderConfirmRequest;
import com.solrara.api.response.OrderAfter_saleResponse;
import com.solrara.api.response.OrderListsResponse;
import com.solrara.api.table.OrderTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.order.RVOrderListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.dialog.OrderTipDialog;
import com.fendarix.app.app.dialog.TipDialog;
import com.fendarix.app.app.fragment.item.ItemEvaluateFragment;
import com.fendarix.app.app.fragment.web.ExpressWebViewFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.ArithmeticUtil;
import com.fendarix.app.tframework.view.MyProgressDialog;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ApplyOrderFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ApplyOrderFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    /**
     * Status filter sent with every list request. refresh can replace it.
     */
    private String mParam2;
    @InjectView(R.id.rv_discover)
    RecyclerView rvDiscover;
    @InjectView(R.id.ptrl_sv)
    SmartRefreshLayout ptrlSv;
    @InjectView(R.id.ll_empty_text)
    TextView llEmptyText;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Refresh layout around the empty-state view. It is shown instead of ptrlSv when there are no
     * rows, and it uses the same listener, so pulling to refresh still reloads from the empty
     * state.
     */
    @InjectView(R.id.ptrl_sv_no)
    SmartRefreshLayout ptrlSvNo;

    /**
     * Replaced by a new instance on each page-1 response. Listeners set on an older instance do
     * not carry over.
     */
    RVOrderListAdapter rvDiscoverListAdapter;
    /**
     * Rows behind the adapter. The list is edited in place, and every adapter built here wraps
     * this same list, so clear, addAll and remove are what the views show.
     */
    private ArrayList<OrderTable> mProductList;
    /**
     * Last list request sent. onLoadmore reads its page number to choose the next page.
     */
    private OrderListsRequest orderListsRequest;
    private OrderListsResponse orderListsResponse;
    /**
     * True until a response reports that its page equals totalPage. While it is false, load-more
     * sends nothing.
     */
    private boolean haveNext = true;
    private boolean isClickOrderDetail = true;//是否可以点击item去详情  防止快速点击
    private boolean isNeedRefresh = true;//是否返回时刷新  防止重复刷新


    OrderTipDialog tipOrderDialog;
    TipDialog tipDialog;
    private OrderOrderConfirmRequest orderOrderConfirmRequest;

    OrderCancelDialogF orderCancelDialogF;
    OrderApplyShouhouDialogF orderApplyShouhouDialogF;
    OrderAfter_saleRequest orderAfterSaleRequest;
    OrderAfter_saleResponse orderAfterSaleResponse;

    public ApplyOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Before building the fragment, this sets the static navigation-bar flag and the static title.
     * param2 becomes the status filter that onCreate reads back into mParam2.
     */
    public static ApplyOrderFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        title = "售后订单";
        ApplyOrderFragment fragment = new ApplyOrderFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fg_daidaigo_discover, container, false);
        // Must run before any use of the injected fields that follow.
        ButterKnife.inject(this,view);
        rvDiscover.setNestedScrollingEnabled(false);
        ptrlSv.setOnRefreshLoadmoreListener(this);
        // Both layouts share this fragment as their listener, so callback finishes refresh and
        // load-more on both of them.
        ptrlSvNo.setOnRefreshLoadmoreListener(this);

        // The list and adapter must exist before the first request, because callback appends into
        // mProductList and notifies the adapter.
        initData();

        // Dismissed in callback once the first page arrives.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();

        orderListsRequest = new OrderListsRequest();
        orderListsRequest.pageParams = new PageParamsData();
        // Paging starts at page "1" with 10 rows per page. onLoadmore counts up from here.
        orderListsRequest.pageParams.page = "1";
        orderListsRequest.pageParams.perPage = "10";
        orderListsRequest.status = mParam2;
        apiClient.doOrderLists(orderListsRequest, this);


        return view;
    }

    /**
     * Builds an empty list and an adapter without listeners. Row taps do nothing until the first
     * response runs initClick.
     */
    private void initData() {
        mProductList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvDiscover.setLayoutManager(layoutManager);
        rvDiscoverListAdapter = new RVOrderListAdapter(mProductList,getActivity());
        rvDiscover.setAdapter(rvDiscoverListAdapter);
    }

    /**
     * Attaches every row callback to the current adapter. It runs after each response because page
     * 1 replaces the adapter. Each callback reads mProductList at the position it is given.
     */
    private void initClick(){

        rvDiscoverListAdapter.setOnListItemClickListener(new RVOrderListAdapter.OnListItemClickListener() {
            @Override
            public void onListItemClick(int position) {
                // Status decides which detail screen opens and which request code it uses. "0"
                // gives 0, "1" or "10" give 1, "2" gives 2, "3" to "5", "7" and "8" give 10, and
                // "9" gives 9. Any other status opens nothing.
                if(mProductList.get(position).status.equals("0")){
                    //待付款
                    UnPayOrderDetailFragment unPayOrderDetailFragment = UnPayOrderDetailFragment.newInstance(null,mProductList.get(position).id);
                    startActivityForResultWithFragment(unPayOrderDetailFragment,0);

                }else if(mProductList.get(position).status.equals("1")||
                        mProductList.get(position).status.equals("10")){
                    //待发货
                    UnSendOrderDetailFragment unSendOrderDetailFragment = UnSendOrderDetailFragment.newInstance(null,mProductList.get(position).id);
                    startActivityForResultWithFragment(unSendOrderDetailFragment,1);
                }else if(mProductList.get(position).status.equals("2")){
                    //待收货
                    SendOrderDetailFragment sendOrderDetailFragment = SendOrderDetailFragment.newInstance(null,mProductList.get(position).id);
                    startActivityForResultWithFragment(sendOrderDetailFragment,2);
                }else if(mProductList.get(position).status.equals("3")||mProductList.get(position).status.equals("4")||
                        mProductList.get(position).status.equals("5")){
                    EvaluateOrderDetailFragment evaluateOrderDetailFragment = EvaluateOrderDetailFragment.newInstance(null,mProductList.get(position).id);
                    startActivityForResultWithFragment(evaluateOrderDetailFragment,10);
                }else if(mProductList.get(position).status.equals("7")||mProductList.get(position).status.equals("8")){
                    EvaluateOrderDetailFragment evaluateOrderDetailFragment = EvaluateOrderDetailFragment.newInstance(null,mProductList.get(position).id);
                    startActivityForResultWithFragment(evaluateOrderDetailFragment,10);
                }else if(mProductList.get(position).status.equals("9")){
                    CancelOrderDetailFragment cancelOrderDetailFragment = CancelOrderDetailFragment.newInstance(null,mProductList.get(position).id);
                    startActivityForResultWithFragment(cancelOrderDetailFragment,9);
                }
            }
        });

        rvDiscoverListAdapter.setOnItemEvaluateListener(new RVOrderListAdapter.OnItemEvaluateListener() {
            @Override
            public void clickEvaluate(int position, String orderItemId, String itemId) {
                ItemEvaluateFragment itemEvaluateFragment= ItemEvaluateFragment.newInstance(orderItemId,itemId);
                startActivityWithFragment(itemEvaluateFragment);
            }
        });

        rvDiscoverListAdapter.setOnRecyclerViewListener(new RVOrderListAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // Unlike the listener above, this one ignores taps while the list is empty.
                // Otherwise the routing is the same.
                if(mProductList==null||mProductList.size()==0){
                    return;
                }
                if(mProductList.get(position).status.equals("0")){
                    //待付款
                    UnPayOrderDetailFragment unPayOrderDetailFragment = UnPayOrderDetailFragment.newInstance(null,mProductList.get(position).id);
                    startActivityForResultWithFragment(unPayOrderDetailFragment,0);

                }else if(mProductList.get(position).status.equals("1")||
                        mProductList.get(position).status.equals("10")){
                    //待发货
                    UnSendOrderDetailFragment unSendOrderDetailFragment = UnSendOrderDetailFragment.newInstance(null,mProductList.get(position).id);
                    startActivityForResultWithFragment(unSendOrderDetailFragment,1);
                }else if(mProductList.get(position).status.equals("2")){
                    //待收货
                    SendOrderDetailFragment sendOrderDetailFragment = SendOrderDetailFragment.newInstance(null,mProductList.get(position).id);
                    startActivityForResultWithFragment(sendOrderDetailFragment,2);
                }else if(mProductList.get(position).status.equals("3")||mProductList.get(position).status.equals("4")||
                        mProductList.get(position).status.equals("5")){
                    EvaluateOrderDetailFragment evaluateOrderDetailFragment = EvaluateOrderDetailFragment.newInstance(null,mProductList.get(position).id);
                    startActivityForResultWithFragment(evaluateOrderDetailFragment,10);
                }else if(mProductList.get(position).status.equals("7")||mProductList.get(position).status.equals("8")){
                    EvaluateOrderDetailFragment evaluateOrderDetailFragment = EvaluateOrderDetailFragment.newInstance(null,mProductList.get(position).id);
                    startActivityForResultWithFragment(evaluateOrderDetailFragment,10);
                }else if(mProductList.get(position).status.equals("9")){
                    CancelOrderDetailFragment cancelOrderDetailFragment = CancelOrderDetailFragment.newInstance(null,mProductList.get(position).id);
                    startActivityForResultWithFragment(cancelOrderDetailFragment,9);
                }

            }
        });

        rvDiscoverListAdapter.setOnPayListener(new RVOrderListAdapter.OnPayListener() {
            @Override
            public void goPay(int position) {
                // Opens payment for the row's order. It is started without a request code, so
                // returning does not reload the list.
                CartPayFragment cartPayFragment = CartPayFragment.newInstance(null,mProductList.get(position).id);
                startActivityWithFragment(cartPayFragment);
            }
        });

        rvDiscoverListAdapter.setOnCancelOrderListener(new RVOrderListAdapter.OnCancelOrderListener() {
            @Override
            public void cancelOrder(int position) {
                // Shows the reason dialog first. The close request is sent only when the user
                // confirms, carrying the typed reason.
                orderCancelDialogF = OrderCancelDialogF.newInstance(null,null);
                orderCancelDialogF.show(getActivity().getFragmentManager(),"ORDER_DIALOG");
                orderCancelDialogF.setOnConfirmListener(new OrderCancelDialogF.OnConfirmListener() {
                    @Override
                    public void clickConfirm(String et_reason) {
                        deleteOrder(position,et_reason);
                    }
                });
            }
        });

        rvDiscoverListAdapter.setOnApplyListener(new RVOrderListAdapter.OnApplyListener() {
            @Override
            public void apply(int position) {
                // The after-sale dialog returns a type and a reason. They are sent with the order
                // id read at confirm time.
                orderApplyShouhouDialogF = OrderApplyShouhouDialogF.newInstance(null,null);
                orderApplyShouhouDialogF.show(getActivity().getFragmentManager(),"ORDER_APPLY_DIALOG");
                orderApplyShouhouDialogF.setOnConfirmListener(new OrderApplyShouhouDialogF.OnConfirmListener() {
                    @Override
                    public void clickConfirm(String select_type, String et_reason) {
                        requestOrderAfterSale(select_type,mProductList.get(position).id,et_reason);
                    }
                });
            }
        });

        rvDiscoverListAdapter.setOnLookExpressOrderListener(new RVOrderListAdapter.OnLookExpressOrderListener() {
            @Override
            public void onLookExpress(int position) {
                // Opens the tracking page for this order id, with an empty second argument.
                ExpressWebViewFragment expressWebViewFragment = ExpressWebViewFragment.newInstance("查看物流","",mProductList.get(position).id);
                startActivityWithFragment(expressWebViewFragment);
            }
        });

        rvDiscoverListAdapter.setOnConfirmOrderListenerr(new RVOrderListAdapter.OnConfirmOrderListener() {
            @Override
            public void onConfirmOrder(int position) {
                // Confirming receipt is sent only if the dialog closes without being cancelled.
                tipOrderDialog = new OrderTipDialog(getActivity(), R.style.dialog, "是否确认收到货？",
                        true, new OrderTipDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean cancelled) {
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
            public void deleteOrder(int position) {
                // Same pattern as confirming receipt: only a dialog closed without cancelling
                // leads to clickDeleteOrder.
                tipDialog = new TipDialog(getActivity(), R.style.dialog, "是否删除该订单？",
                        true, new TipDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean cancelled) {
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
                OrderEvaluateFragment evaluateFragment = OrderEvaluateFragment.newInstance(null,mProductList.get(position).id);
                startActivityWithFragment(evaluateFragment);
            }
        });

        rvDiscoverListAdapter.setOnSaleAfterDetailListener(new RVOrderListAdapter.OnSaleAfterDetailListener() {
            @Override
            public void clickAfterSale(int position) {
            }
        });
    }

    /**
     * Sends the after-sale application. On success it reloads page 1 with the current status
     * through refresh, so the row's new state comes from the server.
     */
    public void requestOrderAfterSale(String select_type, String id, String et_reason) {
        orderAfterSaleRequest = new OrderAfter_saleRequest();
        orderAfterSaleRequest.order_id = id;
        orderAfterSaleRequest.type = select_type;
        orderAfterSaleRequest.reason = et_reason;
        apiClient.doOrderAfter_sale(orderAfterSaleRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject data) {
                // The response can arrive after the fragment has left its activity. Touching views
                // then would act on a detached fragment, so the handler stops.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }

                refresh(mParam2);
            }
        });
    }

    /**
     * Adds each item's price of the given row through ArithmeticUtil.addDecimal with 2 as the last
     * argument, starting from "0". A row with no items returns "0".
     */
    private String getTotalPrice(int position) {
        String totalPrice = "0";
        for (int i=0;i<mProductList.get(position).items.size();i++){
            String item_price = mProductList.get(position).items.get(i).price;
            totalPrice = ArithmeticUtil.addDecimal(totalPrice,item_price,2);
        }
        return totalPrice;
    }

    /**
     * Closes the order with a reason, not the delete endpoint. On success the row is removed
     * locally instead of reloading the whole list.
     */
    private void deleteOrder(int position,String reason){
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();

        final OrderOrderCloseRequest request = new OrderOrderCloseRequest();
        // The id is read now, before the request goes out. The callback later removes by the same
        // position.
        request.id = mProductList.get(position).id;
        request.reason = reason;
        apiClient.doOrderOrderClose(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jsonObject) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                // Removing the last row leaves the list empty, so the branch below switches to the
                // empty layout and its text.
                mProductList.remove(position);
                if (mProductList == null||mProductList.size() == 0) {
                    ptrlSv.setVisibility(View.GONE);
                    ptrlSvNo.setVisibility(View.VISIBLE);

                    llEmpty.setVisibility(View.VISIBLE);
                    llEmptyText.setText("暂无数据");
                }else {
                    ptrlSvNo.setVisibility(View.GONE);
                    ptrlSv.setVisibility(View.VISIBLE);
                    rvDiscoverListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Permanently deletes the order through the delete endpoint. Its success handling matches
     * deleteOrder: remove the row locally and show the empty state if nothing is left.
     */
    private void clickDeleteOrder(int position){
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();

        final OrderDeleteRequest request = new OrderDeleteRequest();
        request.id = mProductList.get(position).id;
        apiClient.doOrderDelete(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jsonObject) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                mProductList.remove(position);
                if (mProductList == null||mProductList.size() == 0) {
                    ptrlSv.setVisibility(View.GONE);
                    ptrlSvNo.setVisibility(View.VISIBLE);

                    llEmpty.setVisibility(View.VISIBLE);
                    llEmptyText.setText("暂无数据");
                }else {
                    ptrlSvNo.setVisibility(View.GONE);
                    ptrlSv.setVisibility(View.VISIBLE);
                    rvDiscoverListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Confirms receipt, then reloads page 1 rather than editing the row, because the row's status
     * changes on the server.
     */
    private void confirmOrder(int position){
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        // Not dismissed here. The reload's callback dismisses it.
        myProgressDialog.show();

        orderOrderConfirmRequest = new OrderOrderConfirmRequest();
        orderOrderConfirmRequest.id = mProductList.get(position).id;

        apiClient.doOrderOrderConfirm(orderOrderConfirmRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject data) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                // The list is cleared before the reload. callback appends, so old rows would
                // otherwise show twice.
                mProductList.clear();
                rvDiscoverListAdapter.notifyDataSetChanged();
                //重新获取数据
                orderListsRequest = new OrderListsRequest();
                orderListsRequest.status = mParam2;
                orderListsRequest.pageParams = new PageParamsData();
                orderListsRequest.pageParams.page = "1";
                orderListsRequest.pageParams.perPage = "10";
                // Sends the reload with this fragment as listener, so the response takes the same
                // path as any other list load.
                apiClient.doOrderLists(orderListsRequest, ApplyOrderFragment.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Example: if the last request was page "2" and haveNext is true, this sends page "3".
        // When haveNext is false, only the spinner stops.
        if(haveNext){
            //加载更多
            int page = Integer.valueOf(orderListsRequest.pageParams.page);
            // A fresh PageParamsData replaces the old one, but the page number has already been
            // read above.
            orderListsRequest.pageParams = new PageParamsData();
            orderListsRequest.status = mParam2;
            orderListsRequest.pageParams.page = String.valueOf(page + 1);
            orderListsRequest.pageParams.perPage = "10";
            apiClient.doOrderLists(orderListsRequest, this);
        }else {
            ptrlSv.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh empties the rows before asking for page 1, so callback's addAll starts
        // from nothing.
        mProductList.clear();
        rvDiscoverListAdapter.notifyDataSetChanged();
        //重新获取数据
        orderListsRequest = new OrderListsRequest();
        orderListsRequest.pageParams = new PageParamsData();
        orderListsRequest.pageParams.page = "1";
        orderListsRequest.pageParams.perPage = "10";
        orderListsRequest.status = mParam2;
        apiClient.doOrderLists(orderListsRequest, this);
    }

    /**
     * The request code tells which detail screen returned: 0 unpaid, 1 awaiting shipment, 2
     * shipped, 9 cancelled, 10 evaluated. Some result codes only set isClickOrderDetail again.
     * Others (101, 21, 91) reload the list with the current status. For example, request 2 with
     * result 21 calls refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0:
                //待付款
                if(resultCode==10){
                    isClickOrderDetail = true;
                }else if(resultCode==101){
                    refresh(mParam2);
                }
                break;
            case 1:
                //待发货
                if(resultCode==1){
                    isClickOrderDetail = true;
                }
                break;
            case 2:
                //待收货
                if(resultCode==2){
                    isClickOrderDetail = true;
                }else if(resultCode==21){
                    refresh(mParam2);
                }
                break;
            case 9:
                if(resultCode==9){
                    isClickOrderDetail = true;
                }else if(resultCode==91){
                    refresh(mParam2);
                }
                break;
            case 10:
                if(resultCode==91){
                    refresh(mParam2);
                }
                break;
        }
    }

    /**
     * Reloads page 1, optionally with a new status filter, and shows a progress dialog. It returns
     * without a request if the activity is gone or if the list does not exist yet because the view
     * was never created. Any exception inside the try is swallowed, so no request goes out.
     */
    public void refresh(String mParam2){
        if (getActivity() == null) {
            return;
        }

        if (getActivity().isFinishing()) {
            return;
        }
        try {
            this.mParam2 = mParam2;
            if (mProductList == null)return;
            // Cleared first because callback appends to the list.
            mProductList.clear();
            rvDiscoverListAdapter.notifyDataSetChanged();
            //重新获取数据
            myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
            myProgressDialog.show();

            orderListsRequest = new OrderListsRequest();
            orderListsRequest.pageParams = new PageParamsData();
            orderListsRequest.pageParams.page = "1";
            orderListsRequest.pageParams.perPage = "10";
            orderListsRequest.status = this.mParam2;
            apiClient.doOrderLists(orderListsRequest, this);
        } catch (Exception e) {

        }
    }

    /**
     * Shared handler for the first load, pull-to-refresh, load-more, confirm-receipt reloads and
     * refresh. It dismisses whichever progress dialog is open before changing any view.
     */
    @Override
    public void callback(JSONObject data) {
        if (getActivity() == null) {
            return;
        }

        if (getActivity().isFinishing()) {
            return;
        }

        if (myProgressDialog != null && myProgressDialog.isShowing()){
            myProgressDialog.dismiss();
        }
        orderListsResponse = new OrderListsResponse(data);
        // An empty page switches to ptrlSvNo and the empty text. Rows already in mProductList are
        // left as they are.
        if (orderListsResponse.data.list.size() == 0||orderListsResponse.data.list==null) {
            ptrlSv.setVisibility(View.GONE);
            ptrlSvNo.setVisibility(View.VISIBLE);

            llEmpty.setVisibility(View.VISIBLE);
            llEmptyText.setText("暂无数据");
        } else {
            ptrlSvNo.setVisibility(View.GONE);
            ptrlSv.setVisibility(View.VISIBLE);
            // Compares the page strings from the response. Example: page "2" of totalPage "3"
            // leaves haveNext true, while page "3" of "3" sets it false.
            if(!orderListsResponse.data.pageInfo.totalPage.equals(orderListsResponse.data.pageInfo.page)){
                haveNext = true;
            }else {
                haveNext = false;
            }

            mProductList.addAll(orderListsResponse.data.list);
            // Page "1" rebuilds the layout manager and adapter over the same list. Later pages
            // only notify the existing adapter.
            if("1".equals(orderListsResponse.data.pageInfo.page)){
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                rvDiscover.setLayoutManager(layoutManager);
                rvDiscoverListAdapter = new RVOrderListAdapter(mProductList,getActivity());
                rvDiscover.setAdapter(rvDiscoverListAdapter);
            }else{
                rvDiscoverListAdapter.notifyDataSetChanged();
            }
        }
        // Both layouts stop their indicators, since either one may have started this request.
        ptrlSv.finishRefresh();
        ptrlSv.finishLoadmore();
        ptrlSvNo.finishRefresh();
        ptrlSvNo.finishLoadmore();
        // Needed after a page-1 response, because the adapter built above has no listeners yet.
        initClick();
        isNeedRefresh = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views so the fragment holds no views after its layout is destroyed.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is created in onCreateView, so it can still be null if no view was ever
        // made.
        if(rvDiscoverListAdapter!=null){
            rvDiscoverListAdapter.cancelAllTimers();
        }
    }

}

/*
 * Shows the details of one order. Each onResume shows a progress dialog and requests the order
 * whose id is the second argument. The callback dismisses the dialog, keeps the parsed response
 * and fills the text views and the item list. The delete and express clicks later read the order
 * id from that stored response, so they depend on a load having finished. Deleting asks for
 * confirmation in a TipDialog, then sends a delete request. Its callback sets result 91, posts a
 * DeleteOrderEvent and finishes the activity.
 */
package com.fendarix.app.app.fragment.order;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.solrara.api.ApiClient;
import com.solrara.api.request.OrderDeleteRequest;
import com.solrara.api.request.OrderGetRequest;
import com.solrara.api.response.OrderGetResponse;
import com.solrara.api.table.Order_itemTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.order.UnPayOrderItemListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.dialog.TipDialog;
import com.fendarix.app.app.event.DeleteOrderEvent;
import com.fendarix.app.app.fragment.web.ExpressWebViewFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyListView2;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CancelOrderDetailFragment extends BaseAppFragment implements
        ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    /**
     * This is the order id that onResume sends in each OrderGetRequest.
     */
    private String mParam2;

    /**
     * This is the same list instance given to the adapter in initData. initUI refills it in place
     * and then notifies the adapter.
     */
    private ArrayList<Order_itemTable> mProductList;

    UnPayOrderItemListAdapter orderItemListAdapter;

    @InjectView(R.id.tv_address_uname)
    TextView tvAddressUname;
    @InjectView(R.id.tv_address_uTel)
    TextView tvAddressUTel;
    @InjectView(R.id.tv_address_uaddress)
    TextView tvAddressUaddress;
    @InjectView(R.id.tv_order_no)
    TextView tvOrderNo;
    @InjectView(R.id.tv_add_time)
    TextView tvAddTime;
    @InjectView(R.id.tv_pay_type)
    TextView tvPayType;
    @InjectView(R.id.tv_send_type)
    TextView tvSendType;
    @InjectView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @InjectView(R.id.tv_total_expression)
    TextView tvTotalExpression;

    @InjectView(R.id.lv_product)
    MyListView2 rvDiscover;
    @InjectView(R.id.ll_copy)
    LinearLayout llCopy;
    @InjectView(R.id.llDeleteOrder)
    LinearLayout llDeleteOrder;
    @InjectView(R.id.tvScore)
    TextView tvScore;
    @InjectView(R.id.tvQuan)
    TextView tvQuan;
    @InjectView(R.id.tvRestTime)
    TextView tvRestTime;
    @InjectView(R.id.tvShopTitle)
    TextView tvShopTitle;

    TipDialog tipDialog;
    private OrderGetRequest orderGetRequest;
    /**
     * Null until the first callback arrives. The delete confirmation and the express click both
     * read data.order.id from it.
     */
    private OrderGetResponse orderGetResponse;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CancelOrderDetailFragment.
     */
    public static CancelOrderDetailFragment newInstance(String param1, String param2) {
        // PopActivity.gShowNavigationBar and title are static, because they are set from this
        // static method with no instance. They are therefore global state set before the fragment
        // exists, not values stored on this instance.
        PopActivity.gShowNavigationBar = true;
        title = "订单详情";
        CancelOrderDetailFragment fragment = new CancelOrderDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null, and onResume then requests the order with a
        // null id.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fg_daidaigo_cancel_order_detail, container, false);
        // Binding has to happen before initData, which calls setAdapter on the injected
        // rvDiscover.
        ButterKnife.inject(this, view);
        initData();
        return view;
    }

    private void initData() {
        mProductList = new ArrayList<>();
        orderItemListAdapter = new UnPayOrderItemListAdapter(mProductList, getActivity());
        rvDiscover.setAdapter(orderItemListAdapter);
    }

    /**
     * Runs on every resume, including a return from the express screen, so the order is reloaded
     * each time. Any dialog still showing is dismissed before the reference is replaced, so it is
     * not left on screen with no handle.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        orderGetRequest = new OrderGetRequest();
        orderGetRequest.id = mParam2;
        // apiClient reports back through callback, since this fragment is passed as the
        // OnSuccessListener.
        apiClient.doOrderGet(orderGetRequest, this);
    }

    @Override
    public void callback(JSONObject jsonObject) {
        // These guards stop the UI update if the fragment is detached or its activity is
        // finishing.
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }

        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }

        orderGetResponse = new OrderGetResponse(jsonObject);
        initUI(orderGetResponse);
        initClick();
    }

    /**
     * Most views are set only when their value is non-empty; otherwise they keep their previous or
     * layout-default text. tvQuan is the exception and always gets a value.
     */
    private void initUI(OrderGetResponse body) {
        if (!TextUtils.isEmpty(body.data.shop_title)) {
            tvShopTitle.setText(body.data.shop_title);
        }
        mProductList.clear();
        // body.data.order.items must not be null, because ArrayList.addAll throws a
        // NullPointerException on a null collection.
        mProductList.addAll(body.data.order.items);
        orderItemListAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(body.data.order.score)) {
            tvScore.setText("-￥" + body.data.order.score);
        }
        // quan may be null. In that case, or when its price is empty, the text falls back to
        // "-￥0". An empty score, by contrast, leaves tvScore unchanged.
        if (body.data.order.quan != null && !TextUtils.isEmpty(body.data.order.quan.price)) {
            tvQuan.setText("-￥" + body.data.order.quan.price);
        } else {
            tvQuan.setText("-￥0");
        }
        if (!TextUtils.isEmpty(body.data.order.total)) {
            tvTotalPrice.setText("￥" + body.data.order.total);
        }
        if (!TextUtils.isEmpty(body.data.order.addr_name)) {
            tvAddressUname.setText("收货人：" + body.data.order.addr_name);
        }
        if (!TextUtils.isEmpty(body.data.order.addr_tele)) {
            tvAddressUTel.setText(body.data.order.addr_tele);
        }
        // Only addr_city is checked. The four parts are joined with no separators, so a null
        // province, area or address shows up as "null". For example, A, B, C and D give the label
        // followed by "ABCD".
        if (!TextUtils.isEmpty(body.data.order.addr_city)) {
            tvAddressUaddress.setText("收货地址：" + body.data.order.addr_province + body.data.order.addr_city + body.data.order.addr_area
                    + body.data.order.addr_address);
        }
        if (!TextUtils.isEmpty(body.data.order.orderid)) {
            tvOrderNo.setText(body.data.order.orderid);
        }
        if (!TextUtils.isEmpty(body.data.order.add_time)) {
            tvAddTime.setText(body.data.order.add_time);
        }
        // Codes "1" to "5" each map to a fixed label. Any other code leaves tvPayType unchanged.
        if (!TextUtils.isEmpty(body.data.order.pays)) {
            if (body.data.order.pays.equals("1")) {
                tvPayType.setText("货到付款");
            } else if (body.data.order.pays.equals("2")) {
                tvPayType.setText("网银在线");
            } else if (body.data.order.pays.equals("3")) {
                tvPayType.setText("支付宝");
            } else if (body.data.order.pays.equals("4")) {
                tvPayType.setText("微信支付");
            } else if (body.data.order.pays.equals("5")) {
                tvPayType.setText("信用卡支付");
            }
        }
        // Only codes "1" to "3" are mapped. Other values keep the current text.
        if (!TextUtils.isEmpty(body.data.order.express_type)) {
            if (body.data.order.express_type.equals("1")) {
                tvSendType.setText("快递物流");
            } else if (body.data.order.express_type.equals("2")) {
                tvSendType.setText("门店送货");
            } else if (body.data.order.express_type.equals("3")) {
                tvSendType.setText("门店自取");
            }
        }
        if (!TextUtils.isEmpty(body.data.order.express)) {
            tvTotalExpression.setText("￥" + body.data.order.express);
        }
    }

    private void initClick() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the ButterKnife.inject from onCreateView by nulling the bound view fields.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    /**
     * Dispatches on the clicked view's id. ll_copy copies the order number; llDeleteOrder opens a
     * new confirmation dialog on each click.
     */
    @OnClick({R.id.ll_copy, R.id.llDeleteOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_copy:
                copy();
                break;
            case R.id.llDeleteOrder:
                //访问网络，删除订单
                tipDialog = new TipDialog(getActivity(), R.style.dialog, "是否删除该订单？", true, new TipDialog.OnCloseListener() {
                    // The order id is read from orderGetResponse when the user confirms, not when
                    // the dialog is created.
                    @Override
                    public void onClick(Dialog dialog, boolean cancelled) {
                        if (!cancelled) {
                            // The delete request is sent when the dialog is not cancelled.
                            clickDeleteOrder(orderGetResponse.data.order.id);
                        }
                    }


                });
                tipDialog.show();
                break;
        }
    }

    /**
     * Shows a progress dialog, then sends the delete request for the given order id. The callback
     * closes the dialog and the screen.
     */
    private void clickDeleteOrder(String id) {
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        OrderDeleteRequest request = new OrderDeleteRequest();
        request.id = id;
        apiClient.doOrderDelete(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jsonObject) {
                // The same detached and finishing guards as the load callback, which keeps
                // getActivity() below from returning null here.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }

                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                // The JSON body is not inspected. Reaching this callback is treated as a
                // successful deletion.
                toast("操作成功");
                // Tells the caller (result 91) and EventBus subscribers about the deletion, then
                // closes the hosting activity.
                getActivity().setResult(91);
                EventBus.getDefault().post(new DeleteOrderEvent(""));
                getActivity().finish();
            }
        });
    }

    /**
     * Reads the order number from tvOrderNo, trimmed, rather than from the response. If that text
     * is empty, it shows a message and copies nothing.
     */
    private void copy() {
        if (TextUtils.isEmpty(tvOrderNo.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "没有可复制的订单ID");
            return;
        }
        // Below API 11 only the android.text ClipboardManager exists; from 11 on the
        // android.content one is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(tvOrderNo.getText().toString().trim());
        } else {
            android.content.ClipboardManager cmb = (android.content.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, tvOrderNo.getText().toString().trim()));
        }
        ToastView.showMessage(getActivity(), "已复制到粘贴板");
    }

    @OnClick(R.id.rlExpress)
    public void onViewClicked() {
        // Opens the express web view for this order's id, so it needs orderGetResponse to have
        // been loaded.
        startActivityWithFragment(ExpressWebViewFragment.newInstance("查看物流", "", orderGetResponse.data.order.id));
    }
}

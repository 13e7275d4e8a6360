/*
 * Shows one finished order's details and offers the actions allowed for its status. onCreate
 * stores two string arguments, and onResume shows a progress dialog and requests the order with
 * the second argument as its id. callback parses the reply into orderGetResponse, fills the views
 * through initUI and then wires per-item evaluate clicks through initClick. Most click handlers
 * read the order id or service url from orderGetResponse, so they depend on a reply having
 * arrived. EventBus registration lasts from onCreateView to onDestroy, so a FinishOrderDetailEvent
 * can close the host activity.
 */
package com.fendarix.app.app.fragment.order;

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
import com.solrara.api.request.OrderAfter_saleRequest;
import com.solrara.api.request.OrderGetRequest;
import com.solrara.api.response.OrderGetResponse;
import com.solrara.api.table.Order_itemTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.order.UnEvaluateOrderItemListAdapter;
import com.fendarix.app.app.adapter.order.UnPayOrderItemListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.event.ApplyAfterSaleChangeEvent;
import com.fendarix.app.app.event.FinishOrderDetailEvent;
import com.fendarix.app.app.fragment.item.ItemEvaluateFragment;
import com.fendarix.app.app.fragment.web.ExpressWebViewFragment;
import com.fendarix.app.app.fragment.web.WebviewFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyListView2;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @Description: 已完成订单详情
 */
public class EvaluateOrderDetailFragment extends BaseAppFragment implements ApiClient.OnSuccessListener,
        OnRefreshLoadmoreListener {

    /**
     * These fields are package-private so the injector in the same package can assign them. They
     * are null before onCreateView and after onDestroyView.
     */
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
    @InjectView(R.id.llEvaluateOrder)
    LinearLayout llEvaluateOrder;
    @InjectView(R.id.llLookExpress)
    LinearLayout llLookExpress;
    @InjectView(R.id.tvScore)
    TextView tvScore;
    @InjectView(R.id.tvQuan)
    TextView tvQuan;
    @InjectView(R.id.tvRestTime)
    TextView tvRestTime;
    @InjectView(R.id.tvShopTitle)
    TextView tvShopTitle;
    @InjectView(R.id.tv_pay_time)
    TextView tvPayTime;
    @InjectView(R.id.llAfterSaleOrder)
    LinearLayout llAfterSaleOrder;
    @InjectView(R.id.llApplyAfterSale)
    LinearLayout llApplyAfterSale;
    @InjectView(R.id.llContactKefu)
    LinearLayout llContactKefu;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Created only when the order status is "3". initClick checks it for null, so other statuses
     * get no per-item evaluate handler.
     */
    UnEvaluateOrderItemListAdapter evaluateOrderItemListAdapter;
    UnPayOrderItemListAdapter orderItemListAdapter;
    /**
     * Replaced on every reply by the response's own item list, which the new adapter then wraps.
     */
    private ArrayList<Order_itemTable> mProductList;
    private String mParam1;
    /**
     * Sent as the order id in every detail request, so a missing argument means the request
     * carries a null id.
     */
    private String mParam2;
    //请求获取自己的订单的详情
    private OrderGetRequest orderGetRequest;
    /**
     * Null until the first reply; set again on each reload.
     */
    private OrderGetResponse orderGetResponse;
    OrderAfter_saleRequest orderAfterSaleRequest;

    public EvaluateOrderDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment EvaluateOrderDetailFragment.
     */
    public static EvaluateOrderDetailFragment newInstance(String param1, String param2) {
        // Both assignments are to static state, set before the instance exists, so they affect
        // whichever screen next reads them, not just this fragment.
        PopActivity.gShowNavigationBar = true;
        title = "订单详情";
        EvaluateOrderDetailFragment fragment = new EvaluateOrderDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fg_daidaigo_evaluate_order_detail, container, false);
        // The views must be bound before anything reads the fields. The isRegistered check keeps a
        // recreated view from registering the same subscriber twice, which EventBus would reject.
        ButterKnife.inject(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    private void initData() {
        mProductList = new ArrayList<Order_itemTable>();
        orderItemListAdapter = new UnPayOrderItemListAdapter(mProductList, getActivity());
        rvDiscover.setAdapter(orderItemListAdapter);
    }

    /**
     * The detail is reloaded on every resume, so coming back from the evaluate or express screens
     * shows fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Any dialog still showing is dismissed before the reference is replaced, so the old one
        // is not left on screen with no handle to it.
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        orderGetRequest = new OrderGetRequest();
        orderGetRequest.id = mParam2;
        apiClient.doOrderGet(orderGetRequest, this);
    }

    /**
     * 请求返回
     *
     * @param jo
     */
    @Override
    public void callback(JSONObject jo) {
        // The reply can arrive after the fragment has left its activity or while the activity is
        // closing; returning early avoids touching views and a null activity.
        if (getActivity() == null) return;
        if (getActivity().isFinishing()) return;
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        orderGetResponse = new OrderGetResponse(jo);
        initUI(orderGetResponse);
        // Must run after initUI, because initUI creates the adapter that initClick wires up.
        initClick();
    }

    private void initClick() {
        if (evaluateOrderItemListAdapter != null) {
            // When an item's evaluate control is tapped, the order item id and item id are passed
            // to ItemEvaluateFragment, which opens in a new activity.
            evaluateOrderItemListAdapter
                    .setOnEvaluateItemListener(new UnEvaluateOrderItemListAdapter.OnEvaluateItemListener() {
                        @Override
                        public void clickEvaluateItem(String orderItemId, String itemId) {
                            ItemEvaluateFragment itemEvaluateFragment =
                                    ItemEvaluateFragment.newInstance(orderItemId, itemId);
                            startActivityWithFragment(itemEvaluateFragment);
                        }
                    });
        }
    }

    private void initUI(OrderGetResponse orderGetResponse) {
        if (!TextUtils.isEmpty(orderGetResponse.data.shop_title)) {
            tvShopTitle.setText(orderGetResponse.data.shop_title);
        }
        // Statuses "7" and "8" hide the evaluate, express and after-sale order rows and leave
        // contact and apply rows as they were. Any other status shows express. For example, "4"
        // also shows contact and apply, while "2" hides both. The evaluate row ends up hidden on
        // every path.
        if (orderGetResponse.data.order.status.equals("7") || orderGetResponse.data.order.status.equals("8")) {
            llEvaluateOrder.setVisibility(View.GONE);
            llLookExpress.setVisibility(View.GONE);
            if (orderGetResponse.data.order.status.equals("8")) llAfterSaleOrder.setVisibility(View.GONE);
            else llAfterSaleOrder.setVisibility(View.GONE);
        } else {
            llLookExpress.setVisibility(View.VISIBLE);
            if (orderGetResponse.data.order.status.equals("3") || orderGetResponse.data.order.status.equals("4")
                    || orderGetResponse.data.order.status.equals("5") || orderGetResponse.data.order.status.equals("6")) {
                llEvaluateOrder.setVisibility(View.GONE);
                llContactKefu.setVisibility(View.VISIBLE);
                llApplyAfterSale.setVisibility(View.VISIBLE);
            } else {
                llEvaluateOrder.setVisibility(View.GONE);
                llContactKefu.setVisibility(View.GONE);
                llApplyAfterSale.setVisibility(View.GONE);
            }

        }
        // Status "3" gets the adapter with per-item evaluate controls; every other status gets the
        // plain item adapter. Each replaces the list view's adapter.
        if (orderGetResponse.data.order.status.equals("3")) {
            mProductList = orderGetResponse.data.order.items;
            evaluateOrderItemListAdapter = new UnEvaluateOrderItemListAdapter(mProductList, getActivity());
            rvDiscover.setAdapter(evaluateOrderItemListAdapter);
        } else {
            mProductList = orderGetResponse.data.order.items;
            orderItemListAdapter = new UnPayOrderItemListAdapter(mProductList, getActivity());
            rvDiscover.setAdapter(orderItemListAdapter);
        }

        // Each text is set only when its value is non-empty; otherwise the view keeps its earlier
        // text. The score is shown as a deduction, so a score of "5" displays as "-￥5".
        if (!TextUtils.isEmpty(orderGetResponse.data.order.score))
            tvScore.setText("-￥" + orderGetResponse.data.order.score);
        // The coupon row always shows a value, falling back to "-￥0" when there is no coupon or
        // its price is empty.
        if (orderGetResponse.data.order.quan != null && !TextUtils.isEmpty(orderGetResponse.data.order.quan.price)) {
            tvQuan.setText("-￥" + orderGetResponse.data.order.quan.price);
        } else {
            tvQuan.setText("-￥0");
        }
        if (!TextUtils.isEmpty(orderGetResponse.data.order.total))
            tvTotalPrice.setText("￥" + orderGetResponse.data.order.total);
        if (!TextUtils.isEmpty(orderGetResponse.data.order.addr_name))
            tvAddressUname.setText("收货人：" + orderGetResponse.data.order.addr_name);
        if (!TextUtils.isEmpty(orderGetResponse.data.order.addr_tele))
            tvAddressUTel.setText(orderGetResponse.data.order.addr_tele);
        // Only a non-empty city gates the address line, which joins province, city, area and
        // street in that order with no separator.
        if (!TextUtils.isEmpty(orderGetResponse.data.order.addr_city))
            tvAddressUaddress.setText("收货地址：" + orderGetResponse.data.order.addr_province + orderGetResponse.data.order.addr_city
                    + orderGetResponse.data.order.addr_area + orderGetResponse.data.order.addr_address);
        if (!TextUtils.isEmpty(orderGetResponse.data.order.orderid))
            tvOrderNo.setText(orderGetResponse.data.order.orderid);
        if (!TextUtils.isEmpty(orderGetResponse.data.order.add_time))
            tvAddTime.setText(orderGetResponse.data.order.add_time);
        if (!TextUtils.isEmpty(orderGetResponse.data.order.pays_time))
            tvPayTime.setText(orderGetResponse.data.order.pays_time);
        // A code outside 1–5 leaves the pay type text unchanged.
        if (!TextUtils.isEmpty(orderGetResponse.data.order.pays)) {
            //支付方式 1 货到付款 2 网银在线 3 支付宝 4 微信支付 5 信用卡支付
            if (orderGetResponse.data.order.pays.equals("1")) {
                tvPayType.setText("货到付款");
            } else if (orderGetResponse.data.order.pays.equals("2")) {
                tvPayType.setText("网银在线");
            } else if (orderGetResponse.data.order.pays.equals("3")) {
                tvPayType.setText("支付宝");
            } else if (orderGetResponse.data.order.pays.equals("4")) {
                tvPayType.setText("微信支付");
            } else if (orderGetResponse.data.order.pays.equals("5")) {
                tvPayType.setText("信用卡支付");
            }
        }
        // Any other express_type value leaves the delivery text unchanged.
        if (!TextUtils.isEmpty(orderGetResponse.data.order.express_type)) {
            //express_type配送方式 1 快递物流 2门店送货 3门店自取
            if (orderGetResponse.data.order.express_type.equals("1")) {
                tvSendType.setText("快递物流");
            } else if (orderGetResponse.data.order.express_type.equals("2")) {
                tvSendType.setText("门店送货");
            } else if (orderGetResponse.data.order.express_type.equals("3")) {
                tvSendType.setText("门店自取");
            }
        }
        // The express fee is shown with a currency prefix, so "8" displays as "￥8".
        if (!TextUtils.isEmpty(orderGetResponse.data.order.express))
            tvTotalExpression.setText("￥" + orderGetResponse.data.order.express);
    }

    /**
     * Load-more does nothing; the data reloads only in onResume.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the bound views so the fragment holds none between onDestroyView and a
        // later onCreateView.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration made in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.llEvaluateOrder, R.id.llLookExpress, R.id.ll_copy})
    public void onViewClicked(View view) {
        // The express and evaluate cases read orderGetResponse, so they need a reply to have been
        // loaded first.
        switch (view.getId()) {
            case R.id.llLookExpress:
                //查看物流
                startActivityWithFragment(ExpressWebViewFragment.newInstance("查看物流", "",
                        orderGetResponse.data.order.id));
                break;
            case R.id.llEvaluateOrder:
                //评价
                startActivityWithFragment(OrderEvaluateFragment.newInstance(null,
                        orderGetResponse.data.order.id));
                break;
            case R.id.ll_copy:
                copy();
                break;
        }
    }

    private void copy() {
        // An empty or blank order number shows a message and copies nothing.
        if (TextUtils.isEmpty(tvOrderNo.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "没有可复制的订单ID");
            return;
        }
        // Below Honeycomb the legacy text clipboard is used; newer versions put a plain-text
        // ClipData with a null label on the primary clip.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context
                    .CLIPBOARD_SERVICE);
            clipboard.setText(tvOrderNo.getText().toString().trim());
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(null, tvOrderNo.getText().toString().trim());
            clipboard.setPrimaryClip(clip);
        }
        ToastView.showMessage(getActivity(), "已复制到粘贴板");
    }


    /**
     * 关闭订单详情页
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishOrderDetailEvent event) {
        // Runs on the main thread, where finishing the host activity closes this detail screen.
        getActivity().finish();
    }

    @OnClick(R.id.rlExpress)
    public void onViewClicked() {
        // Opens the same express screen as the llLookExpress case in onViewClicked(View).
        startActivityWithFragment(ExpressWebViewFragment.newInstance("查看物流", "",
                orderGetResponse.data.order.id));
    }

    @OnClick(R.id.llAfterSaleOrder)
    public void clickAfterSaleOrder() {
        // The order id is appended as a query parameter to a fixed refund detail page, which opens
        // in a web view.
        startActivityWithFragment(WebviewFragment.newInstance(null, " https://shop.example/h5/user/refund_detail" +
                "?order_id=" + orderGetResponse.data.order.id));
    }

    @OnClick({R.id.llApplyAfterSale, R.id.llContactKefu})
    public void clickBottom(View view) {
        switch (view.getId()) {
            case R.id.llApplyAfterSale:
                //申请售后
                orderApplyShouhouDialogF = OrderApplyShouhouDialogF.newInstance(null, null);
                orderApplyShouhouDialogF.show(getActivity().getFragmentManager(), "ORDER_DIALOG");
                orderApplyShouhouDialogF.setOnConfirmListener(new OrderApplyShouhouDialogF.OnConfirmListener() {
                    @Override
                    public void clickConfirm(String type, String msg) {
                        // The chosen type and message go out with this order's id.
                        requestOrderAfterSale(type, orderGetResponse.data.order.id, msg);

                    }
                });
                break;
            case R.id.llContactKefu:
                //联系客服
                startActivityWithFragment(WebviewFragment.newInstance(null, orderGetResponse.data.service_url));
                break;
        }

    }

    /**
     * Holds the most recently opened apply dialog; each tap replaces it.
     */
    OrderApplyShouhouDialogF orderApplyShouhouDialogF;

    /**
     * Shows a progress dialog, sends the after-sale request with the order id, type and reason,
     * and handles the reply.
     */
    public void requestOrderAfterSale(String type, String order_id, String msg) {
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        orderAfterSaleRequest = new OrderAfter_saleRequest();
        orderAfterSaleRequest.order_id = order_id;
        orderAfterSaleRequest.type = type;
        orderAfterSaleRequest.reason = msg;
        apiClient.doOrderAfter_sale(orderAfterSaleRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jo) {
                // This uses the same guard as the detail callback, against a fragment that has
                // left its activity or an activity that is closing.
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                // The reply body jo is not read, so any callback leads to the success message.
                // Posting the event with the order id lets other subscribers react before this
                // activity finishes.
                toast("操作成功");
                EventBus.getDefault().post(new ApplyAfterSaleChangeEvent(order_id));
                getActivity().finish();
            }
        });
    }

}

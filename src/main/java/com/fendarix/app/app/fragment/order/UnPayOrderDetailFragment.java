/*
 * Shows one unpaid order fetched from the API, and lets the user cancel it, copy its number, pay
 * it, or view its shipping. Each `onResume` requests the order by the id passed as the second
 * argument. `callback` then fills the views, refills the product list and starts a countdown of
 * the remaining payment time. When that countdown ends, the activity closes. A `PayEvent` arriving
 * over EventBus, or a successful cancel, also closes the activity. The pay and shipping clicks
 * read the order id from the last response, so they depend on a load having completed.
 */
package com.fendarix.app.app.fragment.order;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.solrara.api.ApiClient;
import com.solrara.api.request.OrderGetRequest;
import com.solrara.api.request.OrderOrderCloseRequest;
import com.solrara.api.response.OrderGetResponse;
import com.solrara.api.table.Order_itemTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.order.UnPayOrderItemListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.dialog.TipDialog;
import com.fendarix.app.app.event.CancelOrderEvent;
import com.fendarix.app.app.event.PayEvent;
import com.fendarix.app.app.fragment.web.ExpressWebViewFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.ArithmeticUtil;
import com.fendarix.app.tframework.utils.TimeTools;
import com.fendarix.app.tframework.view.MyListView2;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class UnPayOrderDetailFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {
    /**
     * The second argument carries the order id used by both the fetch request and the close
     * request.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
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
    @InjectView(R.id.ll_cancel_order)
    LinearLayout llCancelOrder;
    @InjectView(R.id.ll_pay_order)
    LinearLayout llPayOrder;
    @InjectView(R.id.tvScore)
    TextView tvScore;
    @InjectView(R.id.tvQuan)
    TextView tvQuan;
    @InjectView(R.id.tvRestTime)
    TextView tvRestTime;
    @InjectView(R.id.tvShopTitle)
    TextView tvShopTitle;
    @InjectView(R.id.rlExpress)
    RelativeLayout rlExpress;
    @InjectView(R.id.rlPayMethod)
    RelativeLayout rlPayMethod;
    /**
     * The adapter is built over this exact list object, and `initUI` clears and refills it in
     * place. Replacing the list instead of refilling it would leave the adapter showing stale
     * data.
     */
    private ArrayList<Order_itemTable> mProductList;
    UnPayOrderItemListAdapter orderItemListAdapter;
    private OrderGetRequest orderGetRequest;
    /**
     * Holds the most recent fetch result. It stays null until the first `callback`, and the pay
     * and shipping handlers dereference it.
     */
    private OrderGetResponse orderGetResponse;
    /**
     * Holds at most one live timer. `initUI` cancels the old one before creating a replacement,
     * and `onDestroyView` cancels whatever is left.
     */
    CountDownTimer countDownTimer;
    OrderCancelDialogF orderCancelDialogF;
    TipDialog tipDialog;

    /**
     * Before building the fragment, this writes static state: the navigation-bar flag on
     * `PopActivity` and the shared `title`. Whatever screen reads those statics next sees these
     * values.
     */
    public static UnPayOrderDetailFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        title = "订单详情";
        UnPayOrderDetailFragment fragment = new UnPayOrderDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public UnPayOrderDetailFragment() {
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
        View view = inflater.inflate(R.layout.fg_daidaigo_unpay_order_detail, container, false);
        // Injection has to run before `initData`, which hands the adapter to the bound
        // `rvDiscover`.
        ButterKnife.inject(this, view);
        // The view can be recreated while the fragment instance survives, and unregistering
        // happens only in `onDestroy`. This check keeps a second `onCreateView` from registering
        // the fragment twice.
        if (!EventBus.getDefault().isRegistered(UnPayOrderDetailFragment.this))
            EventBus.getDefault().register(this);
        initData();
        return view;
    }

    private void initData() {
        mProductList = new ArrayList<>();
        orderItemListAdapter = new UnPayOrderItemListAdapter(mProductList, getActivity());
        rvDiscover.setAdapter(orderItemListAdapter);
    }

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
        apiClient.doOrderGet(orderGetRequest, this);
    }


    @Override
    public void callback(JSONObject jsonResult) {
        if (getActivity() == null)
            return;
        if (getActivity().isFinishing())
            return;
        if (myProgressDialog != null && myProgressDialog.isShowing())
            myProgressDialog.dismiss();
        orderGetResponse = new OrderGetResponse(jsonResult);
        initUI(orderGetResponse);
        initClick();
    }

    private void initUI(OrderGetResponse orderGetResponse) {
        // When a value is empty, the view keeps whatever text it already had, from the layout or
        // from an earlier load.
        if (!TextUtils.isEmpty(orderGetResponse.data.shop_title)) {
            tvShopTitle.setText(orderGetResponse.data.shop_title);
        }
        mProductList.clear();
        mProductList.addAll(orderGetResponse.data.order.items);
        orderItemListAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(orderGetResponse.data.order.score)) {
            // Points and coupon are shown as deductions. A missing coupon object shows `-￥0`,
            // while a missing score leaves the label unchanged.
            tvScore.setText("-￥" + orderGetResponse.data.order.score);
        }
        if (orderGetResponse.data.order.quan != null && !TextUtils.isEmpty(orderGetResponse.data.order.quan.price)) {
            tvQuan.setText("-￥" + orderGetResponse.data.order.quan.price);
        } else {
            tvQuan.setText("-￥0");
        }
        if (!TextUtils.isEmpty(orderGetResponse.data.order.total)) {
            tvTotalPrice.setText("￥" + orderGetResponse.data.order.total);
        }
        if (!TextUtils.isEmpty(orderGetResponse.data.order.addr_name)) {
            tvAddressUname.setText("收货人：" + orderGetResponse.data.order.addr_name);
        }
        if (!TextUtils.isEmpty(orderGetResponse.data.order.addr_tele)) {
            tvAddressUTel.setText(orderGetResponse.data.order.addr_tele);
        }
        // Only the city is checked, yet four address parts are concatenated. An empty province,
        // area or street adds nothing, and a null one is appended as the text `null`.
        if (!TextUtils.isEmpty(orderGetResponse.data.order.addr_city)) {
            tvAddressUaddress.setText("收货地址：" + orderGetResponse.data.order.addr_province + orderGetResponse.data.order.addr_city + orderGetResponse.data.order.addr_area + orderGetResponse.data.order.addr_address);
        }
        if (!TextUtils.isEmpty(orderGetResponse.data.order.orderid)) {
            tvOrderNo.setText(orderGetResponse.data.order.orderid);
        }
        if (!TextUtils.isEmpty(orderGetResponse.data.order.add_time)) {
            tvAddTime.setText(orderGetResponse.data.order.add_time);
        }
        // Status `"0"` hides the pay-method row. Any other status shows it and maps pay codes
        // `"1"` through `"5"` to labels; an unknown code leaves the label as it was.
        if (orderGetResponse.data.order.status.equals("0")) {
            rlPayMethod.setVisibility(View.GONE);
        } else {
            rlPayMethod.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(orderGetResponse.data.order.pays)) {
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
        }
        // Delivery codes `"1"` to `"3"` map to labels; other codes leave the label unchanged.
        if (!TextUtils.isEmpty(orderGetResponse.data.order.express_type)) {
            if (orderGetResponse.data.order.express_type.equals("1")) {
                tvSendType.setText("快递物流");
            } else if (orderGetResponse.data.order.express_type.equals("2")) {
                tvSendType.setText("门店送货");
            } else if (orderGetResponse.data.order.express_type.equals("3")) {
                tvSendType.setText("门店自取");
            }
        }
        if (!TextUtils.isEmpty(orderGetResponse.data.order.express)) {
            tvTotalExpression.setText("￥" + orderGetResponse.data.order.express);
        }
        // Count down the remaining payment time; the page closes when it runs out
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (!TextUtils.isEmpty(orderGetResponse.data.order.remain_pay_seconds)) {
            long time=0;
            try{
                // The seconds string is multiplied by 1000 as text. For example, `"90"` gives
                // 90000 ms, provided `mul` returns a whole-number string. If the result cannot be
                // parsed, the exception is swallowed and `time` stays 0, which hides the label
                // below.
                time=Long.parseLong(ArithmeticUtil.mul(orderGetResponse.data.order.remain_pay_seconds,"1000"));
            }catch (Exception E){

            }
            if(time>0) {
                tvRestTime.setVisibility(View.VISIBLE);
                // Ticks once per second for the remaining milliseconds. Each tick rechecks the
                // activity because the timer can outlive a finishing screen.
                countDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (getActivity() == null)
                            return;
                        if (getActivity().isFinishing())
                            return;
                        tvRestTime.setVisibility(View.VISIBLE);
                        tvRestTime.setText("剩余支付时间：" + TimeTools.getCountTimeByLong(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        if (getActivity() == null)
                            return;
                        if (getActivity().isFinishing())
                            return;
                        tvRestTime.setVisibility(View.GONE);
                        getActivity().finish();
                    }
                };
                countDownTimer.start();
            }
            else{
                tvRestTime.setVisibility(View.GONE);
            }
        }
        else{
            tvRestTime.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread. A completed payment closes the activity with result code 101
     * so the caller can tell this outcome apart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        getActivity().setResult(101);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer here stops it from touching the reset views or finishing the
        // activity after this fragment's view has been destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(UnPayOrderDetailFragment.this))
            EventBus.getDefault().unregister(UnPayOrderDetailFragment.this);
    }

    @OnClick({R.id.ll_cancel_order, R.id.ll_copy, R.id.ll_pay_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel_order:
                orderCancelDialogF = OrderCancelDialogF.newInstance(null, null);
                orderCancelDialogF.show(getActivity().getFragmentManager(), "ORDER_DIALOG");
                orderCancelDialogF.setOnConfirmListener(new OrderCancelDialogF.OnConfirmListener() {
                    @Override
                    public void clickConfirm(String reason) {
                        deleteOrder(reason);
                    }
                });
                break;
            case R.id.ll_copy:
                copy();
                break;
            case R.id.ll_pay_order:
                startActivityWithFragment(CartPayFragment.newInstance(null, orderGetResponse.data.order.id));
                break;
        }
    }

    /**
     * Sends the close request with the order id from the arguments and the chosen reason. On
     * success it toasts, posts a `CancelOrderEvent` so other listeners can react, and closes the
     * activity.
     */
    private void deleteOrder(String reason) {
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        OrderOrderCloseRequest orderOrderCloseRequest = new OrderOrderCloseRequest();
        orderOrderCloseRequest.id = mParam2;
        orderOrderCloseRequest.reason = reason;
        apiClient.doOrderOrderClose(orderOrderCloseRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jsonResult) {
                if (getActivity() == null)
                    return;
                if (getActivity().isFinishing())
                    return;
                if (myProgressDialog != null && myProgressDialog.isShowing())
                    myProgressDialog.dismiss();
                ToastView.showMessage(UnPayOrderDetailFragment.this.getActivity(), "取消成功");
                EventBus.getDefault().post(new CancelOrderEvent("is_no"));
                getActivity().finish();
            }
        });

    }

    /**
     * Copies the text currently shown in the order-number view, not a field of the response, so
     * nothing is copied until a load has filled it. Devices older than Honeycomb use the legacy
     * text clipboard; newer ones use a plain-text `ClipData` with no label.
     */
    private void copy() {
        if (TextUtils.isEmpty(tvOrderNo.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "没有可复制的订单ID");
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(tvOrderNo.getText().toString().trim());
        } else {
            android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(null, tvOrderNo.getText().toString().trim());
            clipboardManager.setPrimaryClip(clipData);
        }
        ToastView.showMessage(getActivity(), "已复制到粘贴板");
    }

    /**
     * Required by `OnRefreshLoadmoreListener`; both callbacks do nothing here.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    private void initClick() {
    }

    @OnClick(R.id.rlExpress)
    public void onViewClicked() {
        startActivityWithFragment(ExpressWebViewFragment.newInstance("查看物流", "", orderGetResponse.data.order.id));
    }
}

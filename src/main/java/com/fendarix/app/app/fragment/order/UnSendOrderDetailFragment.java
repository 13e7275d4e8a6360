/*
 * Shows one order's details: recipient, address, order number, times, payment and delivery type,
 * product lines and price breakdown. The order is fetched from the API each time the fragment
 * resumes. The response drives `initUI`, which fills the views and refreshes the product adapter
 * through the list it shares. From the loaded order the user can copy the order number to the
 * clipboard or file an after-sale request. A successful after-sale request posts an EventBus event
 * carrying the order id and closes the host activity. Bound views exist only between
 * `onCreateView` and `onDestroyView`.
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
import com.fendarix.app.app.adapter.order.UnPayOrderItemListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.dialog.TipDialog;
import com.fendarix.app.app.event.ApplyAfterSaleChangeEvent;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyListView2;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class UnSendOrderDetailFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Created once in `initData` and handed to the adapter, which keeps reading this same list
     * instance. It must be refilled in place rather than reassigned, or the adapter would keep
     * showing the old list.
     */
    private ArrayList<Order_itemTable> mProductList;
    UnPayOrderItemListAdapter orderItemListAdapter;
    @InjectView(R.id.lv_product)
    MyListView2 rvDiscover;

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
    @InjectView(R.id.tv_pay_time)
    TextView tvPayTime;
    @InjectView(R.id.tv_pay_type)
    TextView tvPayType;
    @InjectView(R.id.tv_send_type)
    TextView tvSendType;
    @InjectView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @InjectView(R.id.tv_total_expression)
    TextView tvTotalExpression;
    @InjectView(R.id.ll_copy)
    LinearLayout llCopy;
    @InjectView(R.id.llApplyShouHou)
    LinearLayout llApplyShouHou;
    @InjectView(R.id.tvScore)
    TextView tvScore;
    @InjectView(R.id.tvQuan)
    TextView tvQuan;
    @InjectView(R.id.tvRestTime)
    TextView tvRestTime;
    @InjectView(R.id.tvShopTitle)
    TextView tvShopTitle;

    /**
     * An empty public constructor is needed so the system can recreate the fragment; arguments
     * travel through the Bundle set in `newInstance`.
     */
    public UnSendOrderDetailFragment() {
        // Required empty public constructor
    }

    /**
     * `param2` becomes the order id sent in every load request.
     */
    public static UnSendOrderDetailFragment newInstance(String param1, String param2) {
        // These are static assignments made before the fragment exists, so they affect whatever
        // screen next reads the navigation-bar flag and shared title.
        PopActivity.gShowNavigationBar = true;
        title = "订单详情";
        UnSendOrderDetailFragment fragment = new UnSendOrderDetailFragment();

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fg_daidaigo_unsend_order_detail, container, false);
        ButterKnife.inject(this, rootView);
        // Runs after injection because `initData` sets the adapter on the bound list view.
        initData();
        return rootView;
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
    public void callback(JSONObject jsonObject) {
        if (getActivity() == null) {
            return;
        } else if (getActivity().isFinishing()) {
            return;
        }

        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }

        // Stored in a field because the after-sale confirm callback later reads the order id from
        // it.
        orderGetResponse = new OrderGetResponse(jsonObject);
        initUI(orderGetResponse);
        initClick();
    }


    private OrderGetRequest orderGetRequest;
    private OrderGetResponse orderGetResponse;
    CountDownTimer countDownTimer;


    /**
     * Each text is set only when its source value is non-empty, so an empty field keeps its
     * previous or layout text.
     */
    private void initUI(OrderGetResponse orderGetResponse) {
        if (!TextUtils.isEmpty(orderGetResponse.data.shop_title)) {
            tvShopTitle.setText(orderGetResponse.data.shop_title);
        }

        // `clear` plus `addAll` keeps the adapter's list instance, and `notifyDataSetChanged` then
        // redraws the rows.
        mProductList.clear();
        mProductList.addAll(orderGetResponse.data.order.items);

        orderItemListAdapter.notifyDataSetChanged();

        if (!TextUtils.isEmpty(orderGetResponse.data.order.score)) {
            // Shown as a deduction; for example a score of "5" displays as "-￥5".
            tvScore.setText("-" + "￥" + orderGetResponse.data.order.score);
        }

        // The coupon line falls back to "-￥0" when there is no coupon or its price is empty, so it
        // never keeps stale layout text.
        if (orderGetResponse.data.order.quan != null && !TextUtils.isEmpty(orderGetResponse.data.order.quan.price)) {
            tvQuan.setText("-" + "￥" + orderGetResponse.data.order.quan.price);
        } else {
            tvQuan.setText("-" + "￥" + "0");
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

        // Only `addr_city` is checked, yet province, area and street are concatenated with no
        // separators.
        if (!TextUtils.isEmpty(orderGetResponse.data.order.addr_city)) {
            tvAddressUaddress.setText("收货地址：" + orderGetResponse.data.order.addr_province + orderGetResponse.data.order.addr_city + orderGetResponse.data.order.addr_area + orderGetResponse.data.order.addr_address);
        }

        if (!TextUtils.isEmpty(orderGetResponse.data.order.orderid)) {
            tvOrderNo.setText(orderGetResponse.data.order.orderid);
        }
        if (!TextUtils.isEmpty(orderGetResponse.data.order.add_time)) {
            tvAddTime.setText(orderGetResponse.data.order.add_time);
        }

        if (!TextUtils.isEmpty(orderGetResponse.data.order.pays_time)) {
            tvPayTime.setText(orderGetResponse.data.order.pays_time);
        }

        // Payment codes "1" through "5" map to fixed labels. Any other code leaves the payment
        // view unchanged.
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

        // Delivery codes "1" through "3" map to fixed labels; other codes leave the view
        // unchanged.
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


    }

    private void initClick() {
    }





    OrderAfter_saleRequest orderAfterSaleRequest;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment does not keep views after its view
        // hierarchy is destroyed.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown, if one was started, so it cannot tick after the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }


    @OnClick(R.id.rlExpress)
    public void onViewClicked() {
    }

    /**
     * Shared handler for the copy row and the after-sale row; the injector's listeners pass the
     * clicked view.
     */
    @OnClick({R.id.llApplyShouHou, R.id.ll_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_copy:
                copy();
                break;
            case R.id.llApplyShouHou:
                // The confirm listener is set after `show` and reads the order id from the last
                // loaded response, so this path expects an order to have been loaded.
                orderApplyShouhouDialogF = OrderApplyShouhouDialogF.newInstance(null, null);
                orderApplyShouhouDialogF.show(getActivity().getFragmentManager(), "ORDER_DIALOG");
                orderApplyShouhouDialogF.setOnConfirmListener(new OrderApplyShouhouDialogF.OnConfirmListener() {
                    @Override
                    public void clickConfirm(String mType, String mReason) {
                        requestOrderAfterSale(mType, orderGetResponse.data.order.id, mReason);
                    }
                });
                break;
        }
    }


    /**
     * Sends the after-sale request with the chosen type and reason behind a progress dialog.
     * `order_id` is final so the anonymous callback can capture it for the event.
     */
    public void requestOrderAfterSale(String mType, final String order_id, String mReason) {

        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        orderAfterSaleRequest = new OrderAfter_saleRequest();
        orderAfterSaleRequest.order_id = order_id;
        orderAfterSaleRequest.type = mType;
        orderAfterSaleRequest.reason = mReason;
        apiClient.doOrderAfter_sale(orderAfterSaleRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jsonObject) {
                // Same detached or finishing guard as the load callback, since the activity may be
                // gone when the response arrives.
                if (getActivity() == null) {
                    return;
                } else if (getActivity().isFinishing()) {
                    return;
                }
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                toast("操作成功");
                // Other EventBus subscribers learn which order changed before this screen closes.
                EventBus.getDefault().post(new ApplyAfterSaleChangeEvent(order_id));

                // The host activity is finished only after the toast and event, so the user
                // returns to the previous screen.
                getActivity().finish();
            }
        });
    }


    TipDialog tipDialog;

    OrderApplyShouhouDialogF orderApplyShouhouDialogF;

    /**
     * Copies the displayed order number to the clipboard. It refuses with a message when the
     * trimmed text is empty.
     */
    private void copy() {
        if (TextUtils.isEmpty(tvOrderNo.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "没有可复制的订单ID");
            return;
        }

        // Below Honeycomb only the older text clipboard manager exists. Newer versions use a
        // `ClipData` with no label.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setText(tvOrderNo.getText().toString().trim());
        } else {
            android.content.ClipboardManager cm = (android.content.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText(null, tvOrderNo.getText().toString().trim()));
        }
        ToastView.showMessage(getActivity(), "已复制到粘贴板");
    }
}

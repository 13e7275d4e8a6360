/*
 * Shows one order's details and offers the actions on it: copying the order number, opening the
 * logistics page, confirming receipt and applying for after-sale service. Each onResume shows a
 * progress dialog and requests the order whose id came in as the second factory argument. callback
 * then parses the reply into orderGetResponse and fills the views through initUI. The click
 * handlers read orderGetResponse, so they rely on that load having finished. The confirm and
 * after-sale requests dismiss the progress dialog on success, post an EventBus event and finish
 * the hosting activity.
 */
package com.fendarix.app.app.fragment.order;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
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
import com.solrara.api.request.OrderOrderConfirmRequest;
import com.solrara.api.response.OrderGetResponse;
import com.solrara.api.table.Order_itemTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.order.UnPayOrderItemListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.dialog.OrderTipDialog;
import com.fendarix.app.app.event.ApplyAfterSaleChangeEvent;
import com.fendarix.app.app.event.DeleteOrderEvent;
import com.fendarix.app.app.fragment.web.ExpressWebViewFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyListView2;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SendOrderDetailFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * mParam2 is the order id sent with every OrderGetRequest from onResume.
     */
    private String mParam1;
    private String mParam2;

    /**
     * One handler serves four clickable areas, told apart by view id. Every branch except ll_copy
     * reads orderGetResponse.data.order.id, so it needs callback to have loaded the order first.
     */
    @OnClick({R.id.llApplyShouHou, R.id.llConfirmGoods, R.id.llLookExpress, R.id.ll_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llApplyShouHou:
                // A new dialog is built on every tap and kept in orderApplyShouhouDialogF. Its
                // confirm callback passes the chosen type and reason, plus the loaded order id, to
                // requestOrderAfterSale.
                orderApplyShouhouDialogF = OrderApplyShouhouDialogF.newInstance(null, null);
                orderApplyShouhouDialogF.show(getActivity().getFragmentManager(), "ORDER_DIALOG");
                orderApplyShouhouDialogF.setOnConfirmListener(new OrderApplyShouhouDialogF.OnConfirmListener() {
                    @Override
                    public void clickConfirm(String type, String reason) {
                        requestOrderAfterSale(type, orderGetResponse.data.order.id,reason);
                    }
                });
                break;
            case R.id.llConfirmGoods:
                // confirmOrder runs only when the close callback reports cancelled as false; any
                // other close does nothing.
                tipOrderDialog = new OrderTipDialog(getActivity(), R.style.dialog, "是否确认收到货？", true, new OrderTipDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean cancelled) {
                        if (!cancelled) {
                            confirmOrder(orderGetResponse.data.order.id);
                        }
                    }
                });
                tipOrderDialog.show();
                break;
            case R.id.llLookExpress:
                //获取物流信息
                startActivityWithFragment(ExpressWebViewFragment.newInstance("查看物流", "", orderGetResponse.data.order.id));
                break;
            case R.id.ll_copy:
                copy();
                break;
            default:
                break;
        }
    }


    OrderAfter_saleRequest orderAfterSaleRequest;
    /**
     * Sends the after-sale request with the given type, order id and reason while a progress
     * dialog shows. The request object is kept in a field and replaced on each call. On success
     * the callback toasts and posts ApplyAfterSaleChangeEvent carrying order_id, so subscribers
     * learn which order changed. It then finishes the activity.
     */
    public void requestOrderAfterSale( String type, String order_id, String reason) {
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        orderAfterSaleRequest = new OrderAfter_saleRequest();
        orderAfterSaleRequest.order_id=order_id;
        orderAfterSaleRequest.type=type;
        orderAfterSaleRequest.reason=reason;
        apiClient.doOrderAfter_sale(orderAfterSaleRequest, new ApiClient.OnSuccessListener() {

            @Override
            public void callback(JSONObject rs) {
                // The fragment may be detached, or its activity closing, by the time the reply
                // arrives; returning early keeps the dismiss, toast and finish from touching a
                // dead activity.
                if (getActivity() == null) {
                    return;
                } else if (getActivity().isFinishing()) {
                    return;
                } else {
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                }
                toast("操作成功");
                EventBus.getDefault().post(new ApplyAfterSaleChangeEvent(order_id));
                getActivity().finish();
            }
        });
    }

    private OrderGetRequest orderGetRequest;

    /**
     * Replaces myProgressDialog with a new one before sending. The callback dismisses it only when
     * the activity is still present and not finishing.
     */
    private void confirmOrder(String id) {
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        orderOrderConfirmRequest = new OrderOrderConfirmRequest();
        orderOrderConfirmRequest.id = id;
        // On success the lists are told to reload (result 21 for the caller, DeleteOrderEvent("")
        // for the order tabs) and the activity closes. The server response is not inspected.
        apiClient.doOrderOrderConfirm(orderOrderConfirmRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject rs) {
                if (getActivity() == null) {
                    return;
                } else if (getActivity().isFinishing()) {
                    return;
                } else {
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                    ///收货成功
                    getActivity().setResult(21);
                    EventBus.getDefault().post(new DeleteOrderEvent(""));
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Copies the trimmed order number text to the clipboard, or shows a message if the trimmed
     * text is empty. Below Honeycomb it uses the older text-only clipboard service. From Honeycomb
     * on, it sets a plain-text ClipData with a null label as the primary clip.
     */
    private void copy() {
        if (TextUtils.isEmpty(tvOrderNo.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "没有可复制的订单ID");
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clip = (android.text.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE); // 复制
                clip.setText(tvOrderNo.getText().toString().trim()); // 复制
            } else {
                android.content.ClipboardManager clip = (android.content.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE); // 复制
                android.content.ClipData clipData = ClipData.newPlainText(null, tvOrderNo.getText().toString().trim());
                clip.setPrimaryClip(clipData); // 复制
            }
            ToastView.showMessage(getActivity(), "已复制到粘贴板");
        }
    }


    @OnClick(R.id.rlExpress)
    public void onViewClicked() {
        // Opens the same logistics page as the llLookExpress branch, here from the rlExpress area.
        // Like that branch, it needs orderGetResponse to be loaded.
        startActivityWithFragment(ExpressWebViewFragment.newInstance("查看物流", "", orderGetResponse.data.order.id));
    }

    /**
     * Required by OnRefreshLoadmoreListener. Both refresh hooks are empty; the order is reloaded
     * only from onResume.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    public SendOrderDetailFragment() {
        // Required empty public constructor
    }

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
    @InjectView(R.id.llApplyShouHou)
    LinearLayout llApplyShouHou;
    @InjectView(R.id.tvScore)
    TextView tvScore;
    @InjectView(R.id.tvQuan)
    TextView tvQuan;
    @InjectView(R.id.tvRestTime)
    TextView tvRestTime;

    UnPayOrderItemListAdapter orderItemListAdapter;
    private ArrayList<Order_itemTable> mProductList;
    @InjectView(R.id.tvShopTitle)
    TextView tvShopTitle;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SendOrderDetailFragment.
     */
    public static SendOrderDetailFragment newInstance(String param1, String param2) {
        // These assignments set static state before any instance exists: the navigation-bar flag
        // on PopActivity and the static title. They therefore affect the screen built next, not
        // this fragment alone.
        PopActivity.gShowNavigationBar = true;
        title = "订单详情";

        SendOrderDetailFragment fragment = new SendOrderDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @InjectView(R.id.tv_pay_time)
    TextView tvPayTime;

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
        View viewRoot = inflater.inflate(R.layout.fg_daidaigo_send_order_detail, container, false);
        // Injection must come before initData, because initData calls setAdapter on rvDiscover,
        // which only injection assigns.
        ButterKnife.inject(this, viewRoot);
        initData();
        return viewRoot;
    }


    private void initClick() {

    }

    /**
     * Attaches an adapter backed by mProductList while the list is still empty. initUI later
     * refills this same list instance and notifies the adapter, so mProductList must not be
     * swapped for a new object.
     */
    private void initData() {

        mProductList = new ArrayList<>();
        orderItemListAdapter =
                new UnPayOrderItemListAdapter(mProductList, getActivity());
        rvDiscover.setAdapter(orderItemListAdapter);


    }

    /**
     * Reloads the order on every resume, including on return from the logistics page. Any progress
     * dialog still showing is dismissed first so only one stays on screen. A new request for
     * mParam2 is then sent with this fragment as listener.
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
        apiClient.doOrderGet(orderGetRequest, this);
    }

    private OrderGetResponse orderGetResponse;

    /**
     * Handles the doOrderGet reply after the same alive-activity check as the other callbacks. It
     * keeps the parsed response in orderGetResponse for later clicks and fills the views.
     */
    @Override
    public void callback(JSONObject rs) {
        if (getActivity() == null) {
            return;
        } else if (getActivity().isFinishing()) {
            return;
        } else {
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
            orderGetResponse = new OrderGetResponse(rs);
            initUI(orderGetResponse);
            initClick();
        }
    }

    /**
     * Each text is set only when its source string is non-empty, so an empty value leaves whatever
     * the view showed before. The coupon line is the exception: it falls back to "-￥0" when there
     * is no coupon or its price is empty.
     */
    private void initUI(OrderGetResponse orderGetResponse) {
        if (!TextUtils.isEmpty(orderGetResponse.data.shop_title)) {
            tvShopTitle.setText(orderGetResponse.data.shop_title);
        }

        // Clearing and then adding keeps the adapter's list instance, so a reload on resume
        // replaces the items instead of appending them.
        mProductList.clear();
        mProductList.addAll(orderGetResponse.data.order.items);
        orderItemListAdapter.notifyDataSetChanged();

        if (!TextUtils.isEmpty(orderGetResponse.data.order.score)) {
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
        // The address is shown only when addr_city is non-empty. It then joins province, city,
        // area and street with no separators: province "A", city "B", area "C" and address "D 12"
        // give the label followed by "ABCD 12".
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
        // A pays value outside "1" to "5", such as "6", matches no branch and leaves tvPayType
        // unchanged.
        if (!TextUtils.isEmpty(orderGetResponse.data.order.pays)) {
            //支付方式1货到付款，2网银在线，3支付宝，4微信支付，5信用卡支付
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
        // Likewise, only "1", "2" or "3" set tvSendType; any other value leaves it unchanged.
        if (!TextUtils.isEmpty(orderGetResponse.data.order.express_type)) {
            //物流方式1快递物流，2门店送货，3门店自取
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


    /**
     * After reset the injected view fields stay null until onCreateView injects a new layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private OrderOrderConfirmRequest orderOrderConfirmRequest;
    /**
     * Both dialog fields are reassigned on each matching tap in onViewClicked.
     */
    OrderTipDialog tipOrderDialog;
    OrderApplyShouhouDialogF orderApplyShouhouDialogF;
}

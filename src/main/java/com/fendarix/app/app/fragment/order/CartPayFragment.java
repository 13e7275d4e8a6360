/*
 * Shows the amount due on one order, lets the user pick a payment method and how many coins to
 * spend, then asks the server to pay and passes the returned parameters to the Alipay or WeChat
 * SDK. onCreateView binds the views, sets up an empty method list and requests the pay list for
 * the order id taken from the arguments. The reply fills the labels and the list. Tapping pay
 * sends an OrderPayRequest built from the selected method and useCoin, and the reply either starts
 * an SDK or counts as already paid. Alipay results come back through mAlipayHandler and WeChat
 * results through onPaid, and each success path posts a PayEvent with the order id.
 */
package com.fendarix.app.app.fragment.order;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.solrara.api.ApiClient;
import com.solrara.api.data.Pay_list_itemData;
import com.solrara.api.request.OrderGet_pays_listRequest;
import com.solrara.api.request.OrderPayRequest;
import com.solrara.api.response.OrderGet_pays_listResponse;
import com.solrara.api.response.OrderPayResponse;
import com.fendarix.app.R;
import com.fendarix.app.alipay.PayResult;
import com.fendarix.app.app.adapter.cart.CartPayListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.dialog.CoinPayDialog;
import com.fendarix.app.app.event.PayEvent;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.ArithmeticUtil;
import com.fendarix.app.tframework.view.MyListView2;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;
import com.fendarix.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CartPayFragment extends BaseAppFragment implements WXPayEntryActivity.OnWXPayEntryListener {

    /**
     * Amount left to pay. It is set to need_pay when the pay list loads and recomputed from
     * need_pay and useCoin each time the coin dialog is confirmed.
     */
    public String caluateTotalPrice;
    /**
     * Its selectedPosition holds the index of the chosen method, which onViewClicked reads when
     * building the request.
     */
    CartPayListAdapter cartPayListAdapter;
    @InjectView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @InjectView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @InjectView(R.id.tvRest)
    TextView tvRest;
    @InjectView(R.id.tvCoin)
    TextView tvCoin;
    @InjectView(R.id.tvCoinUse)
    TextView tvCoinUse;
    @InjectView(R.id.lvPayMethod)
    MyListView2 lvPayMethod;
    @InjectView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @InjectView(R.id.ll_total)
    LinearLayout llTotal;
    @InjectView(R.id.rlPay)
    RelativeLayout rlPay;
    @InjectView(R.id.llCoinPay)
    LinearLayout llCoinPay;
    OrderGet_pays_listRequest orderGetPaysListRequest;
    /**
     * Kept after the pay list loads because both click handlers read the order, the coin balance
     * and need_pay from it.
     */
    OrderGet_pays_listResponse orderGetPaysListResponse;
    ArrayList<Pay_list_itemData> payListItemDataArrayList;
    /**
     * Kept as a field because the pay callback reads its pays value to decide which SDK to start.
     */
    OrderPayRequest orderPayRequest;
    OrderPayResponse orderPayResponse;
    IWXAPI mWxApi;
    CoinPayDialog coinPayDialog;

    /**
     * Message codes for mAlipayHandler. SDK_PAY_FLAG carries the result string from the pay
     * thread, and SDK_CHECK_FLAG only shows msg.obj in a toast.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_CHECK_FLAG = 2;

    /**
     * The no-argument Handler is tied to the looper of the thread that builds the fragment, which
     * lets the background pay thread hand its result back to that thread.
     */
    Handler mAlipayHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult splits the raw string returned by PayTask.pay into a status code
                    // and a result text.
                    PayResult payResult = new PayResult((String) msg.obj);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // With no activity attached, a success is still broadcast so listeners learn
                    // the order is paid, but no toast or finish is possible.
                    if (getActivity() == null) {
                        if (TextUtils.equals(resultStatus, "9000")) {
                            EventBus.getDefault().post(new PayEvent(mParam2));
                        }
                        break;
                    }

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastView.showMessage(getActivity(), "支付成功");
                        EventBus.getDefault().post(new PayEvent(mParam2));
                        // Success and failure both close the activity. Only the 8000 status leaves
                        // the screen open.
                        getActivity().finish();
                    } else {
                        // “8000”表示支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值按支付失败处理
                            ToastView.showMessage(getActivity(), "支付失败");
                            getActivity().finish();
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(getActivity(), "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Coins the user chose to spend, sent as OrderPayRequest.coins. It starts at "0", so paying
     * without opening the coin dialog spends none.
     */
    String useCoin = "0";

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CartPayFragment.
     */
    public static CartPayFragment newInstance(String id, String order_id) {
        // gShowNavigationBar and title are static, so these assignments affect shared state read
        // by the host, not just this instance.
        PopActivity.gShowNavigationBar = true;
        title = "支付订单";
        CartPayFragment fragment = new CartPayFragment();
        Bundle args = new Bundle();
        // id goes to mParam1 and order_id to mParam2. Only mParam2 is used here, as the order id
        // for the pay list request and in every PayEvent.
        args.putString(ARG_PARAM1, id);
        args.putString(ARG_PARAM2, order_id);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fg_cart_pay, container, false);
        // Views must be injected before initData, which sets the adapter on lvPayMethod.
        ButterKnife.inject(this, view);
        mWxApi = WXAPIFactory.createWXAPI(getActivity(), "WECHAT_APP_ID_PLACEHOLDER");

        // The static setter makes this fragment the object WXPayEntryActivity calls with the
        // WeChat payment result.
        WXPayEntryActivity.SetWXPayEntryListener(this);

        // initData must run before the request so the list and adapter exist when initUI fills
        // them.
        initData();
        orderGetPaysListRequest = new OrderGet_pays_listRequest();
        orderGetPaysListRequest.order_id = mParam2;
        apiClient.doOrderGet_pays_list(orderGetPaysListRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jsonObject) {
                // The reply can arrive after the screen has closed, so it is dropped when there is
                // no live activity.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                // Dismisses a progress dialog if one is still showing from the base class or an
                // earlier request.
                if (myProgressDialog != null) {
                    if (myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                }
                orderGetPaysListResponse = new OrderGet_pays_listResponse(jsonObject);
                initUI(orderGetPaysListResponse);
            }
        });
        return view;
    }

    public void initUI(OrderGet_pays_listResponse response) {
        if (!TextUtils.isEmpty(response.data.order.id)) {
            tvOrderNo.setText("订单编号：" + response.data.order.orderid);
        }
        if (!TextUtils.isEmpty(response.data.need_pay)) {
            tvOrderPrice.setText("￥" + response.data.need_pay);
            tvTotalPrice.setText("￥" + response.data.need_pay);
        }
        // Assigned even when need_pay is empty, so the coin dialog and total always start from the
        // server's value.
        caluateTotalPrice = response.data.need_pay;
        if (!TextUtils.isEmpty(response.data.coins)) {
            tvCoin.setText("￥" + response.data.coins);
        }
        // Clearing and refilling the same list instance that the adapter holds is what lets
        // notifyDataSetChanged show the new methods.
        payListItemDataArrayList.clear();
        payListItemDataArrayList.addAll(response.data.pay_list);
        cartPayListAdapter.notifyDataSetChanged();
        // Method selection is only enabled once there is data to select from.
        initClick();
    }

    public void initData() {
        payListItemDataArrayList = new ArrayList<>();
        cartPayListAdapter = new CartPayListAdapter(payListItemDataArrayList, getActivity());
        lvPayMethod.setAdapter(cartPayListAdapter);
    }

    public void initClick() {
        lvPayMethod.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the index is stored. Redrawing lets the adapter reflect the new selection.
                cartPayListAdapter.selectedPosition = position;
                cartPayListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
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

    public CartPayFragment() {
        // Required empty public constructor
    }

    @Override
    public void onPaid(boolean paid) {
        // Both outcomes close the activity; only success posts the PayEvent for mParam2.
        if (paid) {
            ToastView.showMessage(getActivity(), "支付成功");
            EventBus.getDefault().post(new PayEvent(mParam2));
            getActivity().finish();
        } else {
            ToastView.showMessage(getActivity(), "支付失败");
            getActivity().finish();
        }
    }

    @OnClick(R.id.rlPay)
    public void onViewClicked() {
        // The list stays empty until initUI runs, so this guard also stops taps that come before
        // the pay list has loaded, when orderGetPaysListResponse is still null.
        if (payListItemDataArrayList.size() == 0) {
            ToastView.showMessage(getActivity(), "暂无支付方式可以支付");
            return;
        }
        // The dialog is dismissed in the pay callback once the server replies.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        orderPayRequest = new OrderPayRequest();
        orderPayRequest.id = orderGetPaysListResponse.data.order.id;
        orderPayRequest.coins = useCoin;
        orderPayRequest.quan_id = orderGetPaysListResponse.data.order.quan_id;
        // The server's pays_type is used when present. Otherwise the method code decides: with an
        // empty pays_type, code "alipay_app" gives "3" and "wxpay" gives "4".
        if (!TextUtils.isEmpty(payListItemDataArrayList.get(cartPayListAdapter.selectedPosition).pays_type)) {
            orderPayRequest.pays = payListItemDataArrayList.get(cartPayListAdapter.selectedPosition).pays_type;
        } else {
            if (payListItemDataArrayList.get(cartPayListAdapter.selectedPosition).code.contains("ali")) {
                orderPayRequest.pays = "3";
            } else {
                orderPayRequest.pays = "4";
            }
        }
        apiClient.doOrderPay(orderPayRequest, new ApiClient.OnSuccessListener() {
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
                orderPayResponse = new OrderPayResponse(jsonObject);
                // The SDK is chosen by the pays value that was sent, not by which result came
                // back, so a pays value other than "3" or "4" starts no SDK.
                if ((orderPayResponse.data.ali_pay_result != null && !TextUtils.isEmpty(orderPayResponse.data.ali_pay_result.orderString)) || (orderPayResponse.data.wx_pay_result != null && !TextUtils.isEmpty(orderPayResponse.data.wx_pay_result.appid))) {// 有返回值 则调起支付

                    if (orderPayRequest.pays.equals("3")) {
                        // Every backslash is removed before the string goes to PayTask, e.g.
                        // "a\/b" becomes "a/b".
                        final String orderStringCopy = orderPayResponse.data.ali_pay_result.orderString.replace("\\", "");
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // PayTask.pay blocks until the Alipay flow ends, which is why it
                                // runs on a separate thread and posts its result instead of
                                // returning it.
                                PayTask alipay = new PayTask(getActivity());
                                String result = alipay.pay(orderStringCopy, true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mAlipayHandler.sendMessage(msg);
                            }
                        };

                        // 在子线程中调起支付宝
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else if (orderPayRequest.pays.equals("4")) {
                        // Each signed field is copied unchanged from wx_pay_result. packageValue
                        // is the fixed value the WeChat app-pay request expects.
                        PayReq request = new PayReq();
                        request.appId = orderPayResponse.data.wx_pay_result.appid;
                        request.partnerId = orderPayResponse.data.wx_pay_result.partnerid;
                        request.prepayId = orderPayResponse.data.wx_pay_result.prepayid;
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = orderPayResponse.data.wx_pay_result.noncestr;
                        request.timeStamp = orderPayResponse.data.wx_pay_result.timestamp;
                        request.sign = orderPayResponse.data.wx_pay_result.sign;
                        // The app is registered with the server-supplied appid just before
                        // sending. WeChat reports back through WXPayEntryActivity to onPaid.
                        mWxApi.registerApp(request.appId);
                        mWxApi.sendReq(request);

                    }
                } else {// 没有返回值则直接提示支付成功
                    ToastView.showMessage(getActivity(), "支付成功");
                    EventBus.getDefault().post(new PayEvent(mParam2));
                    getActivity().finish();
                }
            }
        });
    }

    @OnClick(R.id.llCoinPay)

    public void clickCoinPay() {
        // Before the pay list loads there is no balance to offer, so taps are ignored.
        if (orderGetPaysListResponse == null) {
            return;
        }
        // A balance of "" or "0" opens no dialog. Any other text, even "0.00", does.
        if (TextUtils.isEmpty(orderGetPaysListResponse.data.coins) || orderGetPaysListResponse.data.coins.equals("0")) {// 没有金币不弹窗
            return;
        }
        // The dialog gets the balance, the current useCoin as the starting choice and need_pay,
        // and reports the confirmed coin amount as a string.
        coinPayDialog = new CoinPayDialog(getActivity(),
                R.style.dialog, orderGetPaysListResponse.data.coins, useCoin, orderGetPaysListResponse.data.need_pay, true, new CoinPayDialog.OnCloseListener() {

            @Override
            public void onClick(Dialog dialog,
                                boolean cancelled,
                                String useCoinStr) {
                // On confirm the total is recomputed from need_pay, not from the previous total,
                // so choosing coins several times does not stack the deductions. Cancelling leaves
                // useCoin and the total as they were.
                if (!cancelled) {
                    useCoin = useCoinStr;
                    tvCoinUse.setText(useCoin);
                    caluateTotalPrice = ArithmeticUtil.sub(orderGetPaysListResponse.data.need_pay, useCoin);
                    tvTotalPrice.setText(caluateTotalPrice);
                }
            }
        });
        coinPayDialog.show();
    }
}

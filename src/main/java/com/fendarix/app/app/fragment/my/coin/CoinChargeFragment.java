/*
 * Lets a user top up their balance by entering an amount and remark, choosing Alipay or WeChat,
 * and placing an order through the API client. The balance label comes either from the user-center
 * endpoint or from a value passed in the arguments. Choosing a row sets selectedPosition, which
 * the charge tap turns into the pays code on the order request. Third-party data in the reply goes
 * to the Alipay task on a worker thread or to the WeChat API; a reply without it counts as
 * immediate success. Each success path ends in requestCoinList, which reloads the balance.
 */
package com.fendarix.app.app.fragment.my.coin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.solrara.api.ApiClient;
import com.solrara.api.data.PageParamsData;
import com.solrara.api.data.UserUcenterData;
import com.solrara.api.request.CoinListsRequest;
import com.solrara.api.request.OrderPayRequest;
import com.solrara.api.request.UserUcenterRequest;
import com.solrara.api.response.CoinListsResponse;
import com.solrara.api.response.OrderPayResponse;
import com.solrara.api.response.UserUcenterResponse;
import com.fendarix.app.R;
import com.fendarix.app.alipay.PayResult;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;
import com.fendarix.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * 余额充值
 */
public class CoinChargeFragment extends BaseAppFragment implements WXPayEntryActivity.OnWXPayEntryListener {


    /**
     * Bundle keys for the two strings newInstance stores and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Kept on the fragment so the order callback can read back the pays code that was set when the
     * request was built.
     */
    OrderPayRequest orderPayRequest;
    OrderPayResponse orderPayResponse;
    private String mParam1;
    private String mParam2;

    @InjectView(R.id.tvCoin) TextView tvCoin;
    @InjectView(R.id.etPrice) EditText etPrice;
    @InjectView(R.id.etRemark) EditText etRemark;
    @InjectView(R.id.llCoinCharge) LinearLayout llCoinCharge;
    @InjectView(R.id.iv_wechat_pay) ImageView ivWechatPay;
    @InjectView(R.id.iv_wechat_checked) ImageView ivWechatChecked;
    @InjectView(R.id.iv_wechat_unchecked) ImageView ivWechatUnchecked;
    @InjectView(R.id.rlWechatPay) RelativeLayout rlWechatPay;

    @InjectView(R.id.iv_Alipay) ImageView ivAlipay;
    @InjectView(R.id.iv_Alipay_checked) ImageView ivAlipayChecked;
    @InjectView(R.id.iv_Alipay_unchecked) ImageView ivAlipayUnchecked;
    @InjectView(R.id.rlAliPay) RelativeLayout rlAliPay;

    IWXAPI mWxApi;

    /**
     * Message codes that mAlipayHandler switches on; SDK_PAY_FLAG carries the raw Alipay result
     * string in obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * -1 means no channel chosen yet and blocks the charge; the Alipay row sets 1 and the WeChat
     * row sets 0.
     */
    public int selectedPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null, which onCreateView treats the same as an empty
        // param1.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    public static CoinChargeFragment newInstance(String param1, String param2) {
        // Sets static state shared with the host before the fragment exists: the navigation bar
        // flag on PopActivity and the inherited title.
        PopActivity.gShowNavigationBar = true;
        title = "账户余额";
        CoinChargeFragment fragment = new CoinChargeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fg_coin_charge, container, false);
        ButterKnife.inject(this, rootView);
        // Keeps the keyboard hidden when the screen opens, even though it starts with two text
        // fields.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        mWxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        // Registers this fragment as the WeChat pay entry listener, which is how onPaid later
        // receives the WeChat result.
        WXPayEntryActivity.SetWXPayEntryListener(this);
        // A non-empty param1 means fetch the live balance from the server; otherwise param2 is
        // shown as given, e.g. param2 "12.50" displays ￥12.50.
        if(!TextUtils.isEmpty(mParam1)){
            myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
            myProgressDialog.show();
            apiClient.doUserUcenter(new UserUcenterRequest(), new ApiClient.OnSuccessListener() {
                @Override
                public void callback(final JSONObject data) {
                    // The reply can arrive after the user has left. The activity checks come
                    // first, and the tvCoin check covers views already cleared by
                    // ButterKnife.reset in onDestroyView.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                    if (tvCoin == null) {
                        return;
                    }
                    final UserUcenterData response = (new UserUcenterResponse(data)).data;
                    tvCoin.setText("￥" + response.user.coins);
                }
            });

        }else{
            initData();
        }
        return rootView;
    }

    /**
     * Writes to tvCoin directly, so it has to run after injection, as it does from onCreateView.
     */
    public void initData(){
        tvCoin.setText("￥" + mParam2);
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the injected fields here is what makes the null checks in the late API
        // callbacks work.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    CoinListsRequest coinListsRequest;
    @OnClick(R.id.llCoinCharge)
    public void onViewClicked() {
        if(TextUtils.isEmpty(etPrice.getText().toString().trim())){
            ToastView.showMessage(getActivity(),"请输入充值金额");
            return;
        }
        if(selectedPosition == -1){
            ToastView.showMessage(getActivity(),"请选择支付方式");
            return;
        }
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        orderPayRequest = new OrderPayRequest();
        // The amount is sent as trimmed text with no numeric check here, e.g. " 50 " is sent as
        // "50".
        orderPayRequest.recharge_money = etPrice.getText().toString().trim();
        orderPayRequest.recharge_remark = etRemark.getText().toString().trim();
        // selectedPosition 1 (Alipay row) maps to pays "3", and 0 (WeChat row) to "4"; the reply
        // branch below keys on these same two codes.
        if(selectedPosition == 1){
            orderPayRequest.pays = "3";
        }else{
            orderPayRequest.pays = "4";
        }
        apiClient.doOrderPay(orderPayRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject data) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                orderPayResponse = new OrderPayResponse(data);
                // Third-party data counts as present when either the Alipay orderString or the
                // WeChat appid is non-empty; otherwise the else branch shows success and refreshes
                // at once.
                if((orderPayResponse.data.ali_pay_result!=null && !TextUtils.isEmpty(orderPayResponse.data.ali_pay_result.orderString))
                                || (orderPayResponse.data.wx_pay_result!=null && !TextUtils.isEmpty(orderPayResponse.data.wx_pay_result.appid))){
                    //调起第三方支付
                    if(orderPayRequest.pays.equals("3")){
                        // Backslashes are stripped from the server's order string before it is
                        // passed to PayTask.
                        final String orderString = orderPayResponse.data.ali_pay_result.orderString.replace("\\","");
                        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new
                        // thread and posts the result string to mAlipayHandler instead of touching
                        // views itself.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(getActivity());
                                String result = alipay.pay(orderString,true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mAlipayHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }else if(orderPayRequest.pays.equals("4")){
                        // Built from the server's signed fields; packageValue is the fixed value
                        // the WeChat app-pay request expects. The outcome arrives later through
                        // onPaid, not here.
                        PayReq req = new PayReq();
                        req.appId = orderPayResponse.data.wx_pay_result.appid;
                        req.partnerId = orderPayResponse.data.wx_pay_result.partnerid;
                        req.prepayId = orderPayResponse.data.wx_pay_result.prepayid;
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = orderPayResponse.data.wx_pay_result.noncestr;
                        req.timeStamp = orderPayResponse.data.wx_pay_result.timestamp;
                        req.sign = orderPayResponse.data.wx_pay_result.sign;
                        // The app is registered with the appId from the reply just before the
                        // request is sent.
                        mWxApi.registerApp(req.appId);
                        mWxApi.sendReq(req);
                    }
                }else{
                    //代表支付余额成功
                    ToastView.showMessage(getActivity(),"支付成功");
                    requestCoinList();
                }

            }
        });
    }

    /**
     * Bound to the looper of the thread that creates the fragment, so handleMessage runs there and
     * can show toasts and trigger the balance reload.
     */
    Handler mAlipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastView.showMessage(getActivity(),"支付成功");
                        requestCoinList();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // Status 8000 only shows a pending toast without reloading the
                            // balance; any other non-9000 status ends with no message at all.
                            Toast.makeText(getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // Shows whatever object the check message carries, appended to the prefix.
                    Toast.makeText(getActivity(), "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        };
    };

    @OnClick({R.id.rlAliPay, R.id.rlWechatPay})
    public void onViewClicked(View view) {
        // Radio-style selection: the tapped row shows its checked icon and the other row its
        // unchecked icon, so only one channel appears chosen at a time.
        switch (view.getId()) {
            case R.id.rlAliPay:
                selectedPosition = 1;
                ivWechatChecked.setVisibility(View.GONE);
                ivWechatUnchecked.setVisibility(View.VISIBLE);

                ivAlipayChecked.setVisibility(View.VISIBLE);
                ivAlipayUnchecked.setVisibility(View.GONE);
                break;
            case R.id.rlWechatPay:
                selectedPosition = 0;
                ivWechatChecked.setVisibility(View.VISIBLE);
                ivWechatUnchecked.setVisibility(View.GONE);

                ivAlipayChecked.setVisibility(View.GONE);
                ivAlipayUnchecked.setVisibility(View.VISIBLE);
                break;
        }
    }
    @Override
    public void onPaid(boolean isOk) {
        if(isOk){
            ToastView.showMessage(getActivity(), "充值成功");
            requestCoinList();
        }
    }
    /**
     * Requests page 1 with 10 items of the coin list only to read the current coins total from its
     * reply, then empties the amount field.
     */
    public void requestCoinList(){
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        coinListsRequest = new CoinListsRequest();
        coinListsRequest.pageParams = new PageParamsData();
        coinListsRequest.pageParams.page = "1";
        coinListsRequest.pageParams.perPage = "10";

        apiClient.doCoinLists(coinListsRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject data) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }

                // Both views are written below, so both are checked; either is null once
                // onDestroyView has run.
                if (tvCoin == null || etPrice == null) {
                    return;
                }
                CoinListsResponse response = new CoinListsResponse(data);
                tvCoin.setText("￥" + response.data.coins);
                etPrice.setText("");
            }
        });

    }
}

/*
 * Shows an order confirmation screen that prices either a single cart entry or a list of cart ids
 * on the server, shows address, totals, freight and the quan figures, and submits the order.
 * onCreateView decodes the arguments into cartTable or itemIds. onResume and refreshData both
 * build an OrderTransaction_detailRequest from that source plus quanId and addressId, and callback
 * passes the reply to initUI. An address choice arrives as an AddressCalculateEvent and a quan
 * choice through onActivityResult; each one triggers refreshData. isNeedRefresh gates the onResume
 * reload, and isShow stops screen updates once submission starts. onViewClicked posts the order,
 * then opens CartPayFragment with the new order id and finishes the activity.
 */
package com.fendarix.app.app.fragment.order;

import android.content.Intent;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.solrara.api.ApiClient;
import com.solrara.api.request.OrderAddRequest;
import com.solrara.api.request.OrderTransaction_detailRequest;
import com.solrara.api.response.OrderAddResponse;
import com.solrara.api.response.OrderTransaction_detailResponse;
import com.solrara.api.table.CartTable;
import com.solrara.api.table.User_addressTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.CartCalculateItemListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.event.AddressCalculateEvent;
import com.fendarix.app.app.event.ParamChangeEvent;
import com.fendarix.app.app.event.ParamChangeSecondEvent;
import com.fendarix.app.app.fragment.address.AddressListFragment;
import com.fendarix.app.app.fragment.my.quan.QuanTotalFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.ArithmeticUtil;
import com.fendarix.app.tframework.view.MyListView2;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CartCalculateFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {
    @InjectView(R.id.lv_cart)
    MyListView2 lvCart;
    @InjectView(R.id.tv_username_address)
    TextView tvUsernameAddress;
    @InjectView(R.id.tv_username_address_detail)
    TextView tvUsernameAddressDetail;
    @InjectView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @InjectView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @InjectView(R.id.ll_total)
    LinearLayout llTotal;
    @InjectView(R.id.tv_total_nums)
    TextView tvTotalNums;
    @InjectView(R.id.tvTotalNums)
    TextView tvTotalItemNums;
    @InjectView(R.id.tvTotalPrice)
    TextView tvTotalItemPrice;
    @InjectView(R.id.rl_account)
    RelativeLayout rlAccount;
    @InjectView(R.id.tv_normal_total)
    TextView tvNormalTotal;
    @InjectView(R.id.tv_total_expression)
    TextView tvTotalExpression;
    @InjectView(R.id.tvQuanTitle)
    TextView tvQuanTitle;
    @InjectView(R.id.tvQuanPrice)
    TextView tvQuanPrice;
    @InjectView(R.id.tvQuanNums)
    TextView tvQuanNums;

    /**
     * The adapter's backing list; initUI clears and refills this same instance, so it must not be
     * replaced after initData.
     */
    ArrayList<CartTable> list;
    CartCalculateItemListAdapter cartListAdapter;
    private String totalNums;
    private String totalPrice;

    /**
     * Sent with every detail request; it stays null until an AddressCalculateEvent sets it.
     */
    public String addressId;
    /**
     * Once set, by an event or by the first reply carrying an address id, it takes precedence over
     * any address in later replies.
     */
    User_addressTable userAddressTable;
    private String quanId;
    private String coin = "0";
    private String redMoney = "0";
    private OrderAddResponse orderAddResponse;
    private OrderAddRequest orderAddRequest;
    /**
     * Starts true so the first onResume loads the summary; onActivityResult and
     * ParamChangeSecondEvent can turn it off.
     */
    private boolean isNeedRefresh = true;
    private OrderTransaction_detailRequest orderTransactionDetailRequest;
    private OrderTransaction_detailResponse orderTransactionDetailResponse;
    CartTable cartTable;
    /**
     * Checked by onViewClicked together with userAddressTable before an order may be submitted.
     */
    private boolean isAddressFill = false;
    /**
     * Set to false when submission starts, so a late detail reply no longer redraws the screen.
     */
    private boolean isShow = true;
    public String quanPrice = "0";
    /**
     * Copy of the last total_price, passed to the quan picker in clickQuan.
     */
    private String totalPriceMain;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String mParam1;
    private String mParam2;
    private String mParam3;
    private ArrayList<String> itemIds;

    /**
     * param1 only selects the source: when it is empty, param2 must hold a JSON string array of
     * cart ids, otherwise param3 must hold a JSON CartTable.
     */
    public static CartCalculateFragment newInstance(String param1, String param2, String param3) {
        // Both assignments are to static fields, so they apply to whatever screen reads them next,
        // not just to this instance.
        PopActivity.gShowNavigationBar = true;
        title = "确认订单";

        CartCalculateFragment fragment = new CartCalculateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    public CartCalculateFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_daidaigo_cart_calculate, container, false);
        ButterKnife.inject(this, view);
        // onCreateView can run again while the fragment is still registered, because unregistering
        // happens only in onDestroy, and EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // For example, an empty mParam1 with mParam2 set to ["12","15"] gives itemIds of two ids
        // and leaves cartTable null.
        if (TextUtils.isEmpty(mParam1)) {
            Gson gson = new Gson();
            itemIds = gson.fromJson(mParam2,
                    new TypeToken<ArrayList<String>>() {
                    }.getType());
        } else {
            Gson gson = new Gson();
            cartTable = gson.fromJson(mParam3, CartTable.class);
        }
        initData();
        return view;
    }

    private void initData() {
        list = new ArrayList<>();
        cartListAdapter = new CartCalculateItemListAdapter(list, getActivity());
        lvCart.setAdapter(cartListAdapter);


    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedRefresh) {
            if (getActivity() == null) {
                return;
            }
            if (getActivity().isFinishing()) {
                return;
            }
            // A showing dialog means a request is already in flight, so no second one is started.
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                return;
            }
            myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
            myProgressDialog.show();
            orderTransactionDetailRequest = new OrderTransaction_detailRequest();
            // A single cart entry takes precedence; the id list is sent only when cartTable is
            // null.
            if (cartTable != null) {
                orderTransactionDetailRequest.cart_item = cartTable;
            } else {
                orderTransactionDetailRequest.cart_id_list = itemIds;
            }
            orderTransactionDetailRequest.quan_id = quanId;
            orderTransactionDetailRequest.address_id = addressId;
            apiClient.doOrderTransaction_detail(orderTransactionDetailRequest, this);
        }
    }

    @Override
    public void callback(JSONObject jsonResponse) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        // isShow is false after submission starts, so the response is dropped instead of
        // refreshing views the user is leaving.
        if (isShow) {
            orderTransactionDetailResponse = new OrderTransaction_detailResponse(jsonResponse);
            initUI(orderTransactionDetailResponse);
        }
    }

    private void initUI(OrderTransaction_detailResponse orderTransactionDetailResponse) {
        // Address precedence: a locally held address first, then a server address with a non-empty
        // id, which is then kept locally, and otherwise the prompt text with the detail line
        // hidden.
        if (userAddressTable != null) {
            isAddressFill = true;
            tvUsernameAddress.setText(userAddressTable.name + "  " + userAddressTable.tele);
            tvUsernameAddressDetail.setText(userAddressTable.province + userAddressTable.city + userAddressTable.area + userAddressTable.address);
            tvUsernameAddressDetail.setVisibility(View.VISIBLE);
        } else {
            if (orderTransactionDetailResponse.data.address != null) {
                if (TextUtils.isEmpty(orderTransactionDetailResponse.data.address.id)) {
                    isAddressFill = false;
                    tvUsernameAddress.setText("请填写收货地址");
                    tvUsernameAddressDetail.setVisibility(View.GONE);
                } else {
                    userAddressTable = orderTransactionDetailResponse.data.address;
                    isAddressFill = true;
                    tvUsernameAddress.setText(userAddressTable.name + "  " + userAddressTable.tele);
                    tvUsernameAddressDetail.setText(userAddressTable.province + userAddressTable.city + userAddressTable.area + userAddressTable.address);
                    tvUsernameAddressDetail.setVisibility(View.VISIBLE);
                }
            } else {
                isAddressFill = false;
                tvUsernameAddress.setText("请填写收货地址");
                tvUsernameAddressDetail.setVisibility(View.GONE);
            }

        }

        totalNums = orderTransactionDetailResponse.data.total_num;
        totalPrice = orderTransactionDetailResponse.data.total_price;

        tvTotalNums.setText(totalNums);
        tvTotalItemNums.setText("共" + totalNums + "件商品  小计：");
        tvTotalItemPrice.setText("￥" + totalPrice);
        tvNormalTotal.setText("￥" + totalPrice);
        tvTotalPrice.setText("￥" + totalPrice);
        // Saved separately so clickQuan can pass the undiscounted total to the quan picker.
        totalPriceMain = totalPrice;
        redMoney = orderTransactionDetailResponse.data.quan_price;
        // The minus sign is added only when compareBig(redMoney, "0") holds; an empty or
        // non-qualifying value is shown without it.
        if (!TextUtils.isEmpty(redMoney) && ArithmeticUtil.compareBig(redMoney, "0")) {
            tvQuanPrice.setText("-￥" + redMoney);
        } else {
            tvQuanPrice.setText("￥" + redMoney);
        }
        if (!TextUtils.isEmpty(orderTransactionDetailResponse.data.express)) {
            tvTotalExpression.setText("￥" + orderTransactionDetailResponse.data.express);
        } else {
            tvTotalExpression.setText("￥0.00");
        }
        // A non-zero count hides tvQuanTitle, while "0" or an empty count shows it; an empty count
        // also leaves tvQuanNums untouched.
        if (!TextUtils.isEmpty(orderTransactionDetailResponse.data.quan_nums)) {
            if (!orderTransactionDetailResponse.data.quan_nums.equals("0")) {
                tvQuanTitle.setVisibility(View.GONE);
            } else {
                tvQuanTitle.setVisibility(View.VISIBLE);
            }
            tvQuanNums.setText(orderTransactionDetailResponse.data.quan_nums + "张");
        } else {
            tvQuanTitle.setVisibility(View.VISIBLE);
        }
        // Clearing and refilling the same list keeps the adapter's reference valid before
        // notifyDataSetChanged redraws the rows.
        list.clear();
        list.addAll(orderTransactionDetailResponse.data.cart_list);

        cartListAdapter.notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread because it updates views; storing addressId makes the refresh
     * and later detail requests send the chosen address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressCalculateEvent event) {
        userAddressTable = event.getUser_addressTable();
        addressId = userAddressTable.id;
        isAddressFill = true;
        tvUsernameAddress.setText(event.getUser_addressTable().name + "：" + event.getUser_addressTable().tele);
        tvUsernameAddressDetail.setText(event.getUser_addressTable().province + event.getUser_addressTable().city + event.getUser_addressTable().area + event.getUser_addressTable().address);
        tvUsernameAddressDetail.setVisibility(View.VISIBLE);
        refreshData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ParamChangeSecondEvent event) {
        // Any message other than "OK" turns off the reload in onResume.
        if (event.getMsg().equals("OK")) {
            isNeedRefresh = true;
        } else {
            isNeedRefresh = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted before unregistering, so other subscribers learn that this screen has closed.
        EventBus.getDefault().post(new ParamChangeEvent("OK"));
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @OnClick(R.id.rl_account)
    public void onViewClicked() {
        // Both checks give the same prompt; userAddressTable can still be null only if
        // isAddressFill was set without it.
        if (!isAddressFill) {
            ToastView.showMessage(getActivity(), "请填写收货地址");
            return;
        }
        if (userAddressTable == null) {
            ToastView.showMessage(getActivity(), "请填写收货地址");
            return;
        }
        // Cleared before the request so that detail replies arriving during submission are
        // ignored.
        isShow = false;
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        orderAddRequest = new OrderAddRequest();
        if (cartTable != null) {
            orderAddRequest.cart_item = cartTable;
        } else {
            orderAddRequest.cart_id_list = itemIds;
        }
        orderAddRequest.quan_id = quanId;
        orderAddRequest.user_address_id = userAddressTable.id;
        // The reply handler repeats the activity checks, because the response can arrive after the
        // screen is closing.
        apiClient.doOrderAdd(orderAddRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jsonResponse) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                orderAddResponse = new OrderAddResponse(jsonResponse);
                // Signals the change to other subscribers, then opens the payment screen with the
                // server's order id and finishes this activity so going back does not return to
                // the submitted order.
                EventBus.getDefault().post(new ParamChangeEvent("OK"));
                CartPayFragment cartPayFragment = CartPayFragment.newInstance(null, orderAddResponse.data.order_id);
                startActivityWithFragment(cartPayFragment);
                getActivity().finish();
            }
        });
    }

    /**
     * The chosen address comes back as an AddressCalculateEvent, not through an activity result.
     */
    @OnClick(R.id.rl_edit)
    public void chooseAddress(){
        AddressListFragment addresslistFragment = AddressListFragment.newInstance("1",null);
        startActivityWithFragment(addresslistFragment);
    }

    @OnClick(R.id.rlQuan)
    public void clickQuan(){
        // With no quan count, or a count of "0", there is nothing to pick, so the picker is not
        // opened.
        if (TextUtils.isEmpty(orderTransactionDetailResponse.data.quan_nums) || orderTransactionDetailResponse.data.quan_nums.equals("0")) {
            return;
        }
        QuanTotalFragment quanTotalFragment = QuanTotalFragment.newInstance("1",totalPriceMain);
        // 1111 must match the requestCode that onActivityResult checks.
        startActivityForResultWithFragment(quanTotalFragment,1111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1111. isNeedRefresh is cleared because onResume follows this
        // callback, and refreshData already reloads with the new quanId.
        if (requestCode == 1111 && resultCode == 1111) {
            isNeedRefresh = false;
            quanId = data.getStringExtra("quan_id");
            refreshData();
        }
    }

    /**
     * Same request as onResume, but it skips the activity and in-flight checks, so callers must
     * make sure the fragment is attached.
     */
    public void refreshData(){
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        orderTransactionDetailRequest = new OrderTransaction_detailRequest();
        if (cartTable != null) {
            orderTransactionDetailRequest.cart_item = cartTable;
        } else {
            orderTransactionDetailRequest.cart_id_list = itemIds;
        }
        orderTransactionDetailRequest.quan_id = quanId;
        orderTransactionDetailRequest.address_id = addressId;
        apiClient.doOrderTransaction_detail(orderTransactionDetailRequest, this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
}

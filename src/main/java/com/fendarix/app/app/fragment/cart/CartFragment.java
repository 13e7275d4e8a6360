/*
 * Shows the user's cart list with two product grids below it, and lets the user check rows, change
 * quantities, delete rows and start checkout. One cart-list request feeds everything: this
 * fragment is its success listener, and callback passes the parsed response to initUI, which
 * refills the rows, both grids, the totals and the footer. Selection state lives only in each
 * CartTable's isChecked flag in cartList; adapter callbacks and the select-all views flip those
 * flags, and getTotalPrice and getTotalNums recompute the footer from them. isShowEdit switches
 * the footer between a total-and-checkout mode and a delete mode. Deletes refetch the whole list,
 * while quantity changes patch the single row after the server accepts them.
 */
package com.fendarix.app.app.fragment.cart;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.solrara.api.ApiClient;
import com.solrara.api.data.CartUpdateParamsData;
import com.solrara.api.request.CartDeleteRequest;
import com.solrara.api.request.CartListsRequest;
import com.solrara.api.request.CartUpdateRequest;
import com.solrara.api.response.CartListsResponse;
import com.solrara.api.table.CartTable;
import com.solrara.api.table.ItemTable;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.HomeHotAdapter;
import com.fendarix.app.app.adapter.cart.CartItemListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.dialog.TipDialog;
import com.fendarix.app.app.fragment.home.HomeDetailFragment;
import com.fendarix.app.app.fragment.order.CartCalculateFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.ArithmeticUtil;
import com.fendarix.app.tframework.view.MyGridView;
import com.fendarix.app.tframework.view.MyListView2;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 购物车
 */
public class CartFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener{
    /**
     * Bundle keys for newInstance. A non-empty param1 makes the back button visible; param2 is
     * stored into mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @InjectView(R.id.lvCart)
    MyListView2 lvCart;
    @InjectView(R.id.top_menu_text_title)
    TextView topMenuTextTitle;
    @InjectView(R.id.ll_empty_text)
    TextView llEmptyText;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.srl_empty)
    SmartRefreshLayout srlEmpty;
    @InjectView(R.id.iv_back)
    LinearLayout ivBack;
    @InjectView(R.id.ll_un_choose)
    LinearLayout llUnChoose;
    @InjectView(R.id.ll_choose)
    LinearLayout llChoose;
    @InjectView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @InjectView(R.id.tv_total_nums)
    TextView tvTotalNums;
    @InjectView(R.id.rl_account)
    RelativeLayout rlAccount;
    @InjectView(R.id.srl_list)
    SmartRefreshLayout srlList;
    @InjectView(R.id.gvOtherBuy)
    MyGridView gvOtherBuy;
    @InjectView(R.id.gvGuessLike)
    MyGridView gvGuessLike;

    //猜你喜欢
    HomeHotAdapter guessLikeAdapter;
    /**
     * Rows for the guess-you-like grid, replaced in place by initUI with clear and addAll, then
     * announced to guessLikeAdapter.
     */
    ArrayList<ItemTable> likeList;
    //其他都在买
    HomeHotAdapter otherBuyAdapter;
    /**
     * Rows for the others-also-buy grid, refilled the same way from recommend_item_list.
     */
    ArrayList<ItemTable> recommendList;
    //购物车列表
    CartItemListAdapter cartItemListAdapter;
    /**
     * Cart rows in display order. Adapter callbacks pass positions that index straight into this
     * list, and each row's isChecked flag is the only record of the selection.
     */
    ArrayList<CartTable> cartList;
    @InjectView(R.id.toprightbtn)
    TextView toprightbtn;
    @InjectView(R.id.rlShowTotal)
    RelativeLayout rlShowTotal;
    @InjectView(R.id.rlDeleteChecked)
    RelativeLayout rlDeleteChecked;

    private String mParam1;
    private String mParam2;

    private CartListsRequest cartListsRequest;
    private CartListsResponse cartListsResponse;
    /**
     * true is normal mode (total and checkout shown), false is delete mode (delete area shown).
     * toprightbtn flips it; an empty cart resets it to true; every other redraw keeps it.
     */
    private boolean isShowEdit=true;

    TipDialog tipDialog;
    CartUpdateParamsData cartUpdateParamsData;
    //标记是否确认订单
    boolean isClickConfirm=false;
    public CartFragment() {
        // Required empty public constructor
    }

    public static CartFragment newInstance(String param1, String param2) {
        // Clears a static flag on PopActivity as a side effect, before any fragment instance
        // exists.
        PopActivity.gShowNavigationBar=false;
        CartFragment fragment = new CartFragment();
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
        View view = inflater.inflate(R.layout.fg_cart, container, false);

        // Must run before any @InjectView field is used; every line below depends on it.
        ButterKnife.inject(this,view);
        // Both refresh layouts report to this fragment. Load-more is disabled on each, so only
        // pull-to-refresh reaches onRefresh.
        srlEmpty.setOnRefreshLoadmoreListener(this);
        srlEmpty.setEnableLoadmore(false);
        srlList.setOnRefreshLoadmoreListener(this);
        srlList.setEnableLoadmore(false);
        gvGuessLike.setFocusable(false);
        gvOtherBuy.setFocusable(false);
        topMenuTextTitle.setText("购物车");
        // The back button appears only when the fragment was created with a non-empty first
        // argument; with null or an empty string it is GONE.
        if (!TextUtils.isEmpty(mParam1)){
            ivBack.setVisibility(View.VISIBLE);
        }else {
            ivBack.setVisibility(View.GONE);
        }
        // Order matters: initData creates cartItemListAdapter, which initClick registers listeners
        // on, and the request goes out last so its callback finds the lists and adapters already
        // in place.
        initData();
        initClick();
        requestCartList();
        return view;
    }

    public void initData(){
        likeList=new ArrayList<ItemTable>();
        guessLikeAdapter=new HomeHotAdapter(likeList,getActivity());
        guessLikeAdapter.setNumColums(3);
        gvGuessLike.setAdapter(guessLikeAdapter);

        recommendList=new ArrayList<>();
        otherBuyAdapter=new HomeHotAdapter(recommendList,getActivity());
        otherBuyAdapter.setNumColums(3);
        gvOtherBuy.setAdapter(otherBuyAdapter);

        cartList=new ArrayList<>();
        cartItemListAdapter=new CartItemListAdapter(cartList,getActivity());
        lvCart.setAdapter(cartItemListAdapter);
    }

    public void requestCartList(){
        cartListsRequest=new CartListsRequest();
        // The response arrives in this fragment's callback method.
        apiClient.doCartLists(cartListsRequest,this);
    }
    public void initClick(){
        gvOtherBuy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The grid position indexes recommendList directly, so the grid must show exactly
                // that list in the same order.
                HomeDetailFragment homeDetailFragment=HomeDetailFragment.newInstance(null,recommendList.get(i).id);
                startActivityWithFragment(homeDetailFragment);
            }
        });
        gvGuessLike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                HomeDetailFragment homeDetailFragment=HomeDetailFragment.newInstance(null,likeList.get(i).id);
                startActivityWithFragment(homeDetailFragment);
            }
        });
        // A row's delete action first shows a confirmation dialog; only a confirmed close, where
        // cancelled is false, sends the delete for that position.
        cartItemListAdapter.setInDeleteItemListener(new CartItemListAdapter.InDeleteItemListener() {
            @Override
            public void deleteItem(final int position) {
                tipDialog=new TipDialog(getActivity(), R.style.dialog, null, true, new TipDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean cancelled) {
                        //请求网络删除
                        if (!cancelled) {
                            requestDeleteCart(position);
                        }
                    }
                });
                tipDialog.show();
            }
        });
        cartItemListAdapter.setOnChildItemCheckListener(new CartItemListAdapter.OnChildItemCheckListener() {
            @Override
            public void clickChildItemCheck(boolean isCheck, int postion) {
                // The new state is the negation of the stored flag, so each call toggles the row
                // whatever isCheck says.
                boolean status=!cartList.get(postion).isChecked;
                cartList.get(postion).isChecked=status;
                updateCheckItemStyle(postion);
                // The select-all indicator shows llChoose only when every row is checked; with
                // none checked or a mix, llUnChoose is shown.
                if (isCheckedAll()){
                    checkedAll(true);
                }else if (isNoneChecked()){
                    checkedAll(false);
                }else {
                    llChoose.setVisibility(View.GONE);
                    llUnChoose.setVisibility(View.VISIBLE);
                }
                cartItemListAdapter.notifyDataSetChanged();
                String totalPrice=getTotalPrice();
                tvTotalPrice.setText("￥"+totalPrice);
                String nums=getTotalNums();
                tvTotalNums.setText("去结算("+nums+")");
                // getTotalNums returns the literal "0" when no row is checked, which greys the
                // checkout and delete areas.
                if (nums.equals("0")){
                    tvTotalNums.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvTotalPrice.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                    rlAccount.setBackgroundResource(R.drawable.bc_main_gray);
                    rlDeleteChecked.setBackgroundResource(R.drawable.bc_main_gray);
                }else {
                    tvTotalNums.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvTotalPrice.setTextColor(getActivity().getResources().getColor(R.color.main_price_color_dark));
                    rlAccount.setBackgroundResource(R.drawable.bc_main);
                    rlDeleteChecked.setBackgroundResource(R.drawable.bc_main);
                }
                if (isShowEdit){
                    toprightbtn.setText("编辑");
                    rlShowTotal.setVisibility(View.VISIBLE);
                    rlAccount.setVisibility(View.VISIBLE);
                    rlDeleteChecked.setVisibility(View.GONE);
                }else {
                    toprightbtn.setText("完成");
                    rlShowTotal.setVisibility(View.GONE);
                    rlAccount.setVisibility(View.GONE);
                    rlDeleteChecked.setVisibility(View.VISIBLE);
                }
            }
        });
        cartItemListAdapter.setOnNumsAddOrDescListener(new CartItemListAdapter.OnNumsAddOrDescListener() {
            @Override
            public void clickNumsAddOrDesc(String type, int position) {
                // Type "0" means decrease and anything else increase. A decrease on a row whose
                // nums is "1" sends nothing, so this path never asks the server for a quantity
                // below one.
                if (type.equals("0")){
                    if (cartList.get(position).nums.equals("1")){
                        //不能修改
                    }else {
                        requestUpdateCart(position,type);
                    }
                }else {
                    requestUpdateCart(position,type);
                }
            }
        });
    }

    /**
     * Returns true for an empty list. isNoneChecked does too, so when the cart is empty both
     * are true.
     */
    public boolean isCheckedAll(){
        for (int i=0;i<cartList.size();i++){
            if (!cartList.get(i).isChecked){
                return false;
            }
        }
        return true;
    }

    /**
     * Counterpart of isCheckedAll: true when no row is checked, which also holds for an empty
     * list.
     */
    public boolean isNoneChecked(){
        for (int i=0;i<cartList.size();i++){
            if (cartList.get(i).isChecked){
                return false;
            }
        }
        return true;
    }

    public int getCheckedNums(int postion){
        int nums=0;
        for (int i=0;i<cartList.size();i++){
            if (cartList.get(postion).isChecked){
                nums++;
            }
        }
        return nums;
    }

    public void updateCheckItemStyle(int postion){
        for (int i=0;i<cartList.size();i++){
            cartList.get(postion).isChecked=cartList.get(postion).isChecked;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after checkout was opened from here; the flag is cleared first so each trip
        // back reloads once, and the progress dialog is dismissed in callback.
        if (isClickConfirm){
            isClickConfirm=false;
            myProgressDialog=new MyProgressDialog(getActivity(),"加载中");
            myProgressDialog.show();
            requestCartList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all injected view fields; any network callback that arrives after this and touches
        // them would hit null views.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void callback(JSONObject object) {
        // A request can finish after the fragment has lost its activity or while the activity is
        // finishing; both cases drop the response without redrawing.
        if (getActivity()==null){
            return;
        }
        if (getActivity().isFinishing()){
            return;
        }
        // Dismisses the dialog opened by onResume, onHiddenChanged or requestDeleteCart, since
        // each of those ends in a cart-list request that lands here.
        if (myProgressDialog!=null && myProgressDialog.isShowing()){
            myProgressDialog.dismiss();
        }
        cartListsResponse=new CartListsResponse(object);
        initUI(cartListsResponse);

    }

    /**
     * Redraws from a fresh response. The empty branch hides the list and shows the empty view; the
     * other branch copies rows and both grids in and restores the footer for the current mode.
     * Both then recompute totals and stop any running refresh.
     */
    public void initUI(CartListsResponse cartListsResponse){
        // Example: the last row was just deleted and the server returns zero rows, so cartList is
        // cleared, delete mode is left (isShowEdit becomes true) and the top-right button is
        // blanked.
        if (cartListsResponse.data.list.size()==0){
            //空数据
            toprightbtn.setText("");
            srlEmpty.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.VISIBLE);
            llEmptyText.setText("暂无数据");
            lvCart.setVisibility(View.GONE);
            srlList.setVisibility(View.GONE);
            llChoose.setVisibility(View.GONE);
            llUnChoose.setVisibility(View.VISIBLE);
            cartList.clear();
            cartItemListAdapter.notifyDataSetChanged();
            isShowEdit=true;
            toprightbtn.setText("");
            rlShowTotal.setVisibility(View.VISIBLE);
            rlAccount.setVisibility(View.VISIBLE);
            rlDeleteChecked.setVisibility(View.GONE);
        }else {
            // The grids are refilled only here, so when the cart turns empty they keep their
            // previous contents.
            toprightbtn.setText("编辑");
            srlEmpty.setVisibility(View.GONE);
            lvCart.setVisibility(View.VISIBLE);
            srlList.setVisibility(View.VISIBLE);
            cartList.clear();
            cartList.addAll(cartListsResponse.data.list);
            cartItemListAdapter.notifyDataSetChanged();

            otherBuyAdapter.setNumColums(3);
            recommendList.clear();
            recommendList.addAll(cartListsResponse.data.recommend_item_list);
            otherBuyAdapter.notifyDataSetChanged();

            guessLikeAdapter.setNumColums(3);
            likeList.clear();
            likeList.addAll(cartListsResponse.data.guess_item_list);
            guessLikeAdapter.notifyDataSetChanged();

            if (isShowEdit){
                toprightbtn.setText("编辑");
                rlShowTotal.setVisibility(View.VISIBLE);
                rlAccount.setVisibility(View.VISIBLE);
                rlDeleteChecked.setVisibility(View.GONE);
            }else {
                toprightbtn.setText("完成");
                rlShowTotal.setVisibility(View.GONE);
                rlAccount.setVisibility(View.GONE);
                rlDeleteChecked.setVisibility(View.VISIBLE);
            }
        }

        // Totals come from the isChecked flags of the rows just loaded, so any selection made
        // before the reload is not carried over by this code.
        String totalPrice=getTotalPrice();
        tvTotalPrice.setText("￥"+totalPrice);
        String nums=getTotalNums();
        tvTotalNums.setText("去结算("+nums+")");
        // With nothing checked, checkout and delete are greyed and the select-all indicator is
        // reset. With some rows checked the indicator is left as it was.
        if (nums.equals("0")){
            tvTotalNums.setTextColor(getActivity().getResources().getColor(R.color.white));
            tvTotalPrice.setTextColor(getActivity().getResources().getColor(R.color.text_color));
            rlAccount.setBackgroundResource(R.drawable.bc_main_gray);
            llChoose.setVisibility(View.GONE);
            llUnChoose.setVisibility(View.VISIBLE);
            rlDeleteChecked.setBackgroundResource(R.drawable.bc_main_gray);
        }else {
            tvTotalNums.setTextColor(getActivity().getResources().getColor(R.color.white));
            tvTotalPrice.setTextColor(getActivity().getResources().getColor(R.color.main_price_color_dark));
            rlAccount.setBackgroundResource(R.drawable.bc_main);
            rlDeleteChecked.setBackgroundResource(R.drawable.bc_main);
        }
        // Both layouts are finished whichever one started the refresh, since either may be pulled.
        srlList.finishRefresh();
        srlList.finishLoadmore();
        srlEmpty.finishRefresh();
        srlEmpty.finishLoadmore();
    }

    @OnClick(R.id.iv_back)
    public void clickBack(){
        getActivity().finish();
    }

    /**
     * position -1 deletes every checked row. A row position deletes all checked rows when that row
     * is itself checked, and otherwise only that row. Example: rows A and B checked and C not;
     * deleting B sends the ids of A and B, while deleting C sends only C's id. Row ids are sent,
     * not item ids.
     */
    public void requestDeleteCart(int position){
        ArrayList<String> items=new ArrayList<String>();
        if (position==-1){
            for (int i=0;i<cartList.size();i++){
                if (cartList.get(i).isChecked){
                    items.add(cartList.get(i).id);
                }
            }
        }else {
            if (cartList.get(position).isChecked){
                for (int i=0;i<cartList.size();i++){
                    if (cartList.get(i).isChecked){
                        items.add(cartList.get(i).id);
                    }
                }
            }else {
                items.add(cartList.get(position).id);
            }
        }
        myProgressDialog=new MyProgressDialog(getActivity(),"加载中");
        myProgressDialog.show();
        CartDeleteRequest cartDeleteRequest=new CartDeleteRequest();
        cartDeleteRequest.items=items;
        apiClient.doCartDelete(cartDeleteRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                if (getActivity()==null){
                    return;
                }
                if (getActivity().isFinishing()){
                    return;
                }
                // Refetches instead of removing rows locally; the list callback then dismisses the
                // progress dialog opened above.
                requestCartList();
            }
        });
    }
    @OnClick({R.id.ll_un_choose, R.id.ll_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_un_choose:
                // With an empty cart neither choose view does anything.
                if (cartList.size()==0){
                    return;
                }
                // Checks every row and recomputes the totals, then lights both the checkout and
                // delete areas.
                checkedAll(true);
                cartItemListAdapter.notifyDataSetChanged();
                String totalPrice=getTotalPrice();
                tvTotalPrice.setText("￥"+totalPrice);
                String nums=getTotalNums();
                tvTotalNums.setText("去结算("+nums+")");
                tvTotalNums.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvTotalPrice.setTextColor(getActivity().getResources().getColor(R.color.main_price_color_dark));
                rlAccount.setBackgroundResource(R.drawable.bc_main);
                if (isShowEdit){
                    toprightbtn.setText("编辑");
                    rlShowTotal.setVisibility(View.VISIBLE);
                    rlAccount.setVisibility(View.VISIBLE);
                    rlDeleteChecked.setVisibility(View.GONE);
                }else {
                    toprightbtn.setText("完成");
                    rlShowTotal.setVisibility(View.GONE);
                    rlAccount.setVisibility(View.GONE);
                    rlDeleteChecked.setVisibility(View.VISIBLE);
                }
                rlDeleteChecked.setBackgroundResource(R.drawable.bc_main);
                break;
            case R.id.ll_choose:
                if (cartList.size()==0){
                    return;
                }
                // Unchecks every row; the totals are written as zero directly instead of being
                // recomputed, since no row is checked.
                checkedAll(false);
                cartItemListAdapter.notifyDataSetChanged();
                tvTotalPrice.setText("￥0.00");
                tvTotalNums.setText("0");
                tvTotalNums.setText("去结算(0)");
                tvTotalNums.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvTotalPrice.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                rlAccount.setBackgroundResource(R.drawable.bc_main_gray);
                if (isShowEdit){
                    toprightbtn.setText("编辑");
                    rlShowTotal.setVisibility(View.VISIBLE);
                    rlAccount.setVisibility(View.VISIBLE);
                    rlDeleteChecked.setVisibility(View.GONE);
                }else {
                    toprightbtn.setText("完成");
                    rlShowTotal.setVisibility(View.GONE);
                    rlAccount.setVisibility(View.GONE);
                    rlDeleteChecked.setVisibility(View.VISIBLE);
                }
                rlDeleteChecked.setBackgroundResource(R.drawable.bc_main_gray);
                break;
        }
    }

    /**
     * Sets every row's flag and swaps the indicator views. Callers still have to notify the
     * adapter and refresh the totals themselves.
     */
    public void checkedAll(boolean isCheckedAll){
        for (int i=0;i<cartList.size();i++){
            cartList.get(i).isChecked=isCheckedAll;
        }
        if (isCheckedAll){
            llChoose.setVisibility(View.VISIBLE);
            llUnChoose.setVisibility(View.GONE);
        }else {
            llChoose.setVisibility(View.GONE);
            llUnChoose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Status "0" sends nums minus one and any other status sends nums plus one; for example nums
     * "3" with status "0" sends "2". Integer.parseInt throws if the row's nums is not a plain
     * integer. The new value is kept in the cartUpdateParamsData field so the success callback can
     * copy it into the row.
     */
    public void requestUpdateCart(final int position, String status){
        myProgressDialog=new MyProgressDialog(getActivity(),"加载中");
        myProgressDialog.show();
        ArrayList<CartUpdateParamsData> listItem=new ArrayList<CartUpdateParamsData>();
        cartUpdateParamsData=new CartUpdateParamsData();
        if (status.equals("0")){
            cartUpdateParamsData.nums=Integer.parseInt(cartList.get(position).nums)-1+"";
        }else {
            cartUpdateParamsData.nums=Integer.parseInt(cartList.get(position).nums)+1+"";
        }
        cartUpdateParamsData.item_id=cartList.get(position).item_id;
        cartUpdateParamsData.sku_id=cartList.get(position).sku_id;
        listItem.add(cartUpdateParamsData);
        CartUpdateRequest cartUpdateRequest1 =new CartUpdateRequest();
        cartUpdateRequest1.items=listItem;
        apiClient.doCartUpdate(cartUpdateRequest1, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                if (getActivity()==null){
                    return;
                }
                if (getActivity().isFinishing()){
                    return;
                }
                if (myProgressDialog!=null && myProgressDialog.isShowing()){
                    myProgressDialog.dismiss();
                }
                // The row changes only after the server accepts the update, and the list is not
                // refetched, so the totals below are computed from local data.
                cartList.get(position).nums=cartUpdateParamsData.nums;
                cartItemListAdapter.notifyDataSetChanged();
                String totalPrice=getTotalPrice();
                tvTotalPrice.setText("￥"+totalPrice);
                String nums=getTotalNums();
                tvTotalNums.setText("去结算("+nums+")");
                if (isShowEdit){
                    toprightbtn.setText("编辑");
                    rlShowTotal.setVisibility(View.VISIBLE);
                    rlAccount.setVisibility(View.VISIBLE);
                    rlDeleteChecked.setVisibility(View.GONE);
                }else {
                    toprightbtn.setText("完成");
                    rlShowTotal.setVisibility(View.GONE);
                    rlAccount.setVisibility(View.GONE);
                    rlDeleteChecked.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Adds price × nums, rounded to two decimals by ArithmeticUtil, over checked rows, starting
     * from "0.00". Example: checked rows at price 12.50 with nums 2 and price 3.00 with nums 1 add
     * 25.00 and 3.00, giving 28.00.
     */
    public String getTotalPrice(){
        String price="0.00";
        for (int i=0;i<cartList.size();i++){
            if (cartList.get(i).isChecked){
                price=ArithmeticUtil.add(price,ArithmeticUtil.mulDecimal(cartList.get(i).price,cartList.get(i).nums,2));
            }
        }
        return price;
    }

    /**
     * Adds the nums of checked rows as strings through ArithmeticUtil; when no row is checked the
     * result is the literal "0" that the callers compare against.
     */
    public String getTotalNums(){
        String nums="0";
        for (int i=0;i<cartList.size();i++){
            if (cartList.get(i).isChecked){
                nums=ArithmeticUtil.add(nums,cartList.get(i).nums);
            }
        }
        return nums;
    }

    @OnClick(R.id.rl_account)
    public void clickCaculate(){
        // This also stops checkout when the cart is empty, since isNoneChecked is true then.
        // Row ids are sent, not item_id, as a JSON array.
        if (isNoneChecked()){
            ToastView.showMessage(getActivity(),"请选择商品");
            return;
        }
        ArrayList<String> listSelect=new ArrayList<String>();
        for (int i=0;i<cartList.size();i++){
            if (cartList.get(i).isChecked){
                listSelect.add(cartList.get(i).id);
            }
        }
        // The checkout fragment gets the selected row ids as its second argument. Setting
        // isClickConfirm afterwards makes onResume reload the cart when the user returns.
        CartCalculateFragment cartFragment=CartCalculateFragment.newInstance(null,new Gson().toJson(listSelect),null);
        startActivityWithFragment(cartFragment);
        isClickConfirm=true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //什么时候拿数据，是第一次显示还是隐藏后显示
        if (!hidden){
            myProgressDialog=new MyProgressDialog(getActivity(),"加载中");
            myProgressDialog.show();
            requestCartList();

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestCartList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    @OnClick(R.id.toprightbtn)
    public void onViewClicked() {
        // Switches between normal and delete mode; row selection is left unchanged.
        isShowEdit=!isShowEdit;
        if (isShowEdit){
            toprightbtn.setText("编辑");
            rlShowTotal.setVisibility(View.VISIBLE);
            rlAccount.setVisibility(View.VISIBLE);
            rlDeleteChecked.setVisibility(View.GONE);
        }else {
            toprightbtn.setText("完成");
            rlShowTotal.setVisibility(View.GONE);
            rlAccount.setVisibility(View.GONE);
            rlDeleteChecked.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.rlDeleteChecked)
    public void clickDeleteChecked(){
        // Needs at least one checked row; -1 tells requestDeleteCart to collect every checked row,
        // and unlike a row delete it asks for no confirmation.
        if (isNoneChecked()){
            ToastView.showMessage(getActivity(),"请选择商品");
            return;
        }
        requestDeleteCart(-1);
    }
}

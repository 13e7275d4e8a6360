/*
 * Shows five order lists as pages of a ViewPager tied to a TabLayout, each page an
 * AllOrderFragment fixed to one status filter. The filters are null, is_no, is_pay, is_express and
 * is_finish, in page order. The starting page index is parsed from the second argument. Selecting
 * a page, or returning from request 3 with result 0, refreshes the current page with its filter.
 * Results 1 to 5 from request 3 are passed on to the hosting activity, which then finishes. The
 * position field links the page listener and onActivityResult.
 */
package com.fendarix.app.app.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solrara.api.ApiClient;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.PagerAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.tframework.activity.PopActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The OnSuccessListener callback is implemented but left empty.
 */
public class OrderTotalFragment extends BaseAppFragment implements ApiClient.OnSuccessListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @InjectView(R.id.tab_product)
    TabLayout tabProduct;
    @InjectView(R.id.vp_product)
    ViewPager vpProduct;

    private String mParam1;
    private String mParam2;
    private  ArrayList<BaseAppFragment> fragmentList;
    private  ArrayList<String> titleList;
    private PagerAdapter mOrderPagerAdapter;
    AllOrderFragment mAllReceivableFragment;
    AllOrderFragment mUnPayReceivableFragment;
    AllOrderFragment mUnSendProductFragment;
    AllOrderFragment mSendProductFragment;
    AllOrderFragment mCancelProductFragment;
    private boolean haveNext=true;
    /**
     * Index of the current page, set from the second argument and on each page selection;
     * onActivityResult reads it to choose the page and filter to refresh.
     */
    public int position;

    public OrderTotalFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderTotalFragment.
     */
    public static OrderTotalFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        // title is static, so the last newInstance call sets it for every instance.
        title = "我的订单";
        OrderTotalFragment fragment = new OrderTotalFragment();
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
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fg_daidaigo_total_order, container, false);
        ButterKnife.inject(this,view);
        init();
        return view;
    }

    private void init() {
        // The lists are rebuilt on each onCreateView, so a recreated view gets new page fragments.
        fragmentList =new ArrayList<>();
        titleList=new ArrayList<>();
        // Page index and filter must stay aligned with titleList and with both if-chains below: 0
        // null, 1 is_no, 2 is_pay, 3 is_express, 4 is_finish.
        mAllReceivableFragment = AllOrderFragment.newInstance(null,null);
        mUnPayReceivableFragment = AllOrderFragment.newInstance(null,"is_no");
        mUnSendProductFragment= AllOrderFragment.newInstance(null,"is_pay");
        mSendProductFragment= AllOrderFragment.newInstance(null,"is_express");
        mCancelProductFragment= AllOrderFragment.newInstance(null,"is_finish");

        fragmentList.add(mAllReceivableFragment);
        fragmentList.add(mUnPayReceivableFragment);
        fragmentList.add(mUnSendProductFragment);
        fragmentList.add(mSendProductFragment);
        fragmentList.add(mCancelProductFragment);

        titleList.add("全部");
        titleList.add("待付款");
        titleList.add("待发货");
        titleList.add("待收货");
        titleList.add("已确认");

        tabProduct.addTab(tabProduct.newTab().setText("全部"));
        tabProduct.addTab(tabProduct.newTab().setText("待付款"));
        tabProduct.addTab(tabProduct.newTab().setText("待发货"));
        tabProduct.addTab(tabProduct.newTab().setText("待收货"));
        tabProduct.addTab(tabProduct.newTab().setText("已确认"));
        // The child fragment manager makes the pages children of this fragment rather than of the
        // activity.
        mOrderPagerAdapter=new PagerAdapter(getChildFragmentManager(),fragmentList,titleList);
        vpProduct.setAdapter(mOrderPagerAdapter);
        // setupWithViewPager rebuilds the tab strip from the pager's adapter, which is why the tab
        // texts are set again after it.
        tabProduct.setupWithViewPager(vpProduct);
        tabProduct.getTabAt(0).setText("全部");
        tabProduct.getTabAt(1).setText("待付款");
        tabProduct.getTabAt(2).setText("待发货");
        tabProduct.getTabAt(3).setText("待收货");
        tabProduct.getTabAt(4).setText("已确认");
        // mParam2 must be a numeric string from 0 to 4; null or non-numeric text throws
        // NumberFormatException. For example, "2" opens the third page, filtered by is_pay.
        position=Integer.parseInt(mParam2);
        vpProduct.setCurrentItem(Integer.parseInt(mParam2));
        // A limit of size minus one, here 4, keeps all five pages alive, so switching tabs does
        // not recreate them.
        vpProduct.setOffscreenPageLimit(fragmentList.size()-1);
        initPage();
    }
    private void initPage() {
        // The listener is added after setCurrentItem, so the initial page is not refreshed from
        // here.
        vpProduct.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The index is stored first so that a later onActivityResult refreshes the page
                // the user is on; the final else branch covers index 4.
                OrderTotalFragment.this.position =position;
                if(OrderTotalFragment.this.position ==0){
                    ((AllOrderFragment)fragmentList.get(OrderTotalFragment.this.position)).refresh(null);
                }else if(OrderTotalFragment.this.position ==1){
                    ((AllOrderFragment)fragmentList.get(OrderTotalFragment.this.position)).refresh("is_no");
                }else if(OrderTotalFragment.this.position ==2){
                    ((AllOrderFragment)fragmentList.get(OrderTotalFragment.this.position)).refresh("is_pay");
                }else if(OrderTotalFragment.this.position ==3){
                    ((AllOrderFragment)fragmentList.get(OrderTotalFragment.this.position)).refresh("is_express");
                }else{
                    ((AllOrderFragment)fragmentList.get(OrderTotalFragment.this.position)).refresh("is_finish");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        // haveNext is only reset here and is not read anywhere in this class.
        haveNext=true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void callback(JSONObject jo) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 with result 0 reloads only the current page; with position 3, for
        // instance, that page is refreshed with is_express.
        if(requestCode==3&&resultCode==0){
                if (position ==0) {
                    ((AllOrderFragment)fragmentList.get(position)).refresh(null);
                }else if (position ==1) {
                    ((AllOrderFragment)fragmentList.get(position)).refresh("is_no");
                }else if (position ==2) {
                    ((AllOrderFragment)fragmentList.get(position)).refresh("is_pay");
                }else if (position ==3) {
                    ((AllOrderFragment)fragmentList.get(position)).refresh("is_express");
                }else{
                    ((AllOrderFragment)fragmentList.get(position)).refresh("is_finish");
                }
        }else if(requestCode==3&&resultCode==5){
            // Results 1 through 5 are copied unchanged into the activity's result before it
            // finishes, so the screen that opened this one receives the same code; any other code
            // is ignored.
            getActivity().setResult(5);
            getActivity().finish();
        }else if(requestCode==3&&resultCode==1){
            getActivity().setResult(1);
            getActivity().finish();
        }else if(requestCode==3&&resultCode==2){
            getActivity().setResult(2);
            getActivity().finish();
        }else if(requestCode==3&&resultCode==3){
            getActivity().setResult(3);
            getActivity().finish();
        }else if(requestCode==3&&resultCode==4){
            getActivity().setResult(4);
            getActivity().finish();
        }
    }
}

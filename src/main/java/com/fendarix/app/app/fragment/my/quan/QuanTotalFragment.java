/*
 * Shows the coupon screen as a tab strip over a pager, with one child page per tab the server
 * sends. onCreateView binds the views and requests the first ten coupon-list entries. If the views
 * still exist when the reply comes, init builds one QuanFragment and one title per tab_list entry,
 * wires them to the pager, and posts reflex to narrow each tab to its text. A page listener added
 * last then refreshes the selected child, reading the same response and fragment list.
 */
package com.fendarix.app.app.fragment.my.quan;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solrara.api.ApiClient;
import com.solrara.api.data.PageParamsData;
import com.solrara.api.request.QuanListsRequest;
import com.solrara.api.response.QuanListsResponse;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.PagerAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONObject;

public class QuanTotalFragment extends BaseAppFragment implements ApiClient.OnSuccessListener {
    /**
     * Bundle keys for the two arguments that newInstance stores and onCreate reads back; both
     * values are passed on to each child QuanFragment.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @InjectView(R.id.tab_product)
    TabLayout tabProduct;
    @InjectView(R.id.vp_product)
    ViewPager vpProduct;

    private PagerAdapter mOrderPagerAdapter;

    private String mParam1;
    private String mParam2;

    public int position;
    private boolean haveNext = true;
    private ArrayList<BaseAppFragment> fragmentList;
    private ArrayList<String> titleList;
    private QuanListsRequest quanListsRequest;
    private QuanListsResponse quanListsResponse;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment QuanTotalFragment.
     */
    public static QuanTotalFragment newInstance(String param1, String param2) {
        // Both assignments are static, so they take effect before the fragment exists, and the
        // latest newInstance call decides them.
        PopActivity.gShowNavigationBar = true;
        title = "我的优惠券";
        QuanTotalFragment fragment = new QuanTotalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public QuanTotalFragment() {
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
        View v = inflater.inflate(R.layout.fg_daidaigo_total_quan, container, false);
        ButterKnife.inject(this, v);

        // Only page 1 is requested, ten entries per page, with both values sent as strings.
        quanListsRequest = new QuanListsRequest();

        quanListsRequest.pageParams = new PageParamsData();
        quanListsRequest.pageParams.perPage = "10";
        quanListsRequest.pageParams.page = "1";

        // The reply arrives later, so the callback drops it if the activity is gone or finishing,
        // and closes the progress dialog if one is showing before it touches the views.
        apiClient.doQuanLists(quanListsRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jsonObject) {
                if (QuanTotalFragment.this.getActivity() == null) {
                    return;
                }
                if (QuanTotalFragment.this.getActivity().isFinishing()) {
                    return;
                }

                if (myProgressDialog != null) {
                    if (myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                }
                quanListsResponse = new QuanListsResponse(jsonObject);
                // The view may have been destroyed while the activity lives on.
                if (tabProduct == null || vpProduct == null) {
                    return;
                }
                init();
            }
        });
        return v;
    }

    /**
     * Needs quanListsResponse set and both views bound. Entry i of tab_list gives tab i its title
     * and page i a QuanFragment built from mParam1, that entry's code and mParam2, so the lists
     * stay index-aligned.
     */
    private void init() {
        fragmentList = new ArrayList<BaseAppFragment>();
        titleList = new ArrayList<String>();

        for (int i = 0; i < quanListsResponse.data.tab_list.size(); i++) {
            titleList.add(quanListsResponse.data.tab_list.get(i).title);
            fragmentList.add(QuanFragment.newInstance(mParam1, quanListsResponse.data.tab_list.get(i).code, mParam2));
            tabProduct.addTab(tabProduct.newTab().setText(quanListsResponse.data.tab_list.get(i).title));
        }

        mOrderPagerAdapter = new PagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        vpProduct.setAdapter(mOrderPagerAdapter);
        // setupWithViewPager repopulates the tabs from the adapter and replaces the ones added in
        // the loop, so the titles are set again from the response just after.
        tabProduct.setupWithViewPager(vpProduct);

        for (int i = 0; i < quanListsResponse.data.tab_list.size(); i++) {
            tabProduct.getTabAt(i).setText(quanListsResponse.data.tab_list.get(i).title);
        }
        reflex(tabProduct);

        // The page listener is added only after this call, so showing page 0 here refreshes no
        // child.
        vpProduct.setCurrentItem(0);
        // Keeps every page alive: with three tabs the limit is 2. With one tab or none the value
        // is 0 or -1, which ViewPager raises to its minimum of 1.
        vpProduct.setOffscreenPageLimit(fragmentList.size() - 1);
        initPage();
    }

    private void initPage() {
        vpProduct.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored before the guards, so position follows the pager even when no refresh
                // happens.
                QuanTotalFragment.this.position = position;
                if (quanListsResponse == null) {
                    return;
                }
                // Page i maps to fragmentList entry i and tab_list entry i because init filled
                // both in the same order; selecting the second page refreshes that child with
                // tab_list.get(1).code.
                if (quanListsResponse.data.tab_list.size() == 0)
                    return;
                ((QuanFragment) fragmentList.get(QuanTotalFragment.this.position)).refresh(quanListsResponse.data.tab_list.get(QuanTotalFragment.this.position).code);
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
        haveNext = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views while the list reply may still be pending; the null check in the
        // callback depends on this.
        ButterKnife.reset(this);
    }

    /**
     * Left empty: the list request in onCreateView passes its own anonymous listener, not this
     * fragment.
     */
    @Override
    public void callback(JSONObject jsonObject) {

    }

    /**
     * Sizes each tab to its label, so the indicator, whose width follows the tab view, spans only
     * the text plus 25dp on each side. Posting the work lets it run after the tabs are laid out.
     */
    public void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int tabMargin = Utils.pxFromDip(tabLayout.getContext(), 25);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //if the text view has not been laid out yet, measure it to get its width
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // A zero width means no layout pass has run yet; measure(0, 0) passes
                            // unspecified specs, so the measured width is the text's natural
                            // width.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //set width and margin values
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;

                        params.leftMargin = tabMargin;
                        params.rightMargin = tabMargin;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();

                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

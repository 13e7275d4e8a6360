/*
 * Hosts a two-page pager of QR code screens, built by QrcodeFragment and QrcodeAccountFragment,
 * with a tab bar linked to it. newInstance stores two string arguments and onCreate reads them
 * back. onCreateView binds the views and runs init, which builds the pages, links tabs and pager,
 * opens on the page index in the second argument and records later page changes in position.
 * reflex then resizes each tab after layout so its indicator is as wide as its label.
 */
package com.fendarix.app.app.fragment.my.qrcode;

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
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.PagerAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONObject;

public class QrcodeTotalFragment extends BaseAppFragment implements ApiClient.OnSuccessListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private boolean haveNext = true;

    @InjectView(R.id.tab_product)
    TabLayout tabProduct;

    @InjectView(R.id.vp_product)
    ViewPager vpProduct;
    /**
     * Both lists are kept in the same order: index 0 is the invite page and index 1 the account
     * page, matching the tab order.
     */
    private ArrayList<String> titleList;
    private ArrayList<BaseAppFragment> fragmentList;
    private PagerAdapter mOrderPagerAdapter;
    /**
     * Index of the page last selected; the initial setCurrentItem in init does not set it, because
     * the listener is added afterwards, so it stays 0 until the user changes page.
     */
    public int position;


    /**
     * Sets static fields on PopActivity and BaseAppFragment before building the fragment, so they
     * apply beyond this instance; param2 must be a page index string, since init parses it.
     */
    public static QrcodeTotalFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        BaseAppFragment.title = "我的二维码";
        QrcodeTotalFragment fragment = new QrcodeTotalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public QrcodeTotalFragment() {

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
        View view = inflater.inflate(R.layout.fg_daidaigo_total_quan, container, false);
        // Views must be bound before init, which uses tabProduct and vpProduct straight away.
        ButterKnife.inject(this, view);
        init();
        return view;
    }


    private void init() {
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        titleList.add("邀请二维码");
        titleList.add("帐号二维码");

        tabProduct.addTab(tabProduct.newTab().setText("邀请二维码"));
        tabProduct.addTab(tabProduct.newTab().setText("帐号二维码"));

        fragmentList.add(QrcodeFragment.newInstance("invite", mParam2));
        fragmentList.add(QrcodeAccountFragment.newInstance("my", mParam2));

        mOrderPagerAdapter = new PagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        vpProduct.setAdapter(mOrderPagerAdapter);
        // setupWithViewPager rebuilds the tabs from the pager adapter, replacing the two added
        // above, so the labels are set again on the new tabs below.
        tabProduct.setupWithViewPager(vpProduct);
        tabProduct.getTabAt(0).setText("邀请二维码");
        tabProduct.getTabAt(1).setText("帐号二维码");
        // Size each tab to its text width
        reflex(tabProduct);
        // A null or non-numeric mParam2 makes parseInt throw NumberFormatException; ViewPager
        // clamps an index outside 0..1 to the nearest page.
        vpProduct.setCurrentItem(Integer.parseInt(mParam2));
        // With two pages the limit is 1, so the page next to the current one stays created while
        // switching tabs.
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
                QrcodeTotalFragment.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void callback(JSONObject jo) {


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
        ButterKnife.reset(this);

    }

    /**
     * Posts the work so it runs after the tabs are laid out. The tab strip is the layout's first
     * child; each tab's private mTextView field is read by reflection, its padding is removed, and
     * its width is set to the label width with 50dp margins on each side, so the indicator follows
     * the text. A missing field or access failure is printed and ends the loop at that tab.
     */
    public void reflex(final TabLayout tabLayout) {
        //线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int dp50 = Utils.pxFromDip(tabLayout.getContext(),50f);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // An unlaid-out label has width 0, so it is measured with unspecified
                            // specs (0 means UNSPECIFIED) to get its natural width.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为50dp  注意这里不能使用Padding 因为线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dp50;
                        params.rightMargin = dp50;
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

/*
 * Shows a swipeable set of images whose URLs arrive in the launching intent as a JSON array of
 * strings, with a "current/total" page counter. onCreate reads the start index and the URLs, and
 * builds one ImageDetailFragment per URL through the pager adapter. It then picks the opening page
 * and attaches a listener that keeps the counter in step with swipes. The current page is saved in
 * onSaveInstanceState and read back in onCreate, so recreation keeps the page. Back closes the
 * screen with a custom exit animation.
 */
package com.fendarix.app.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendarix.app.R;
import com.fendarix.app.app.fragment.home.ImageDetailFragment;
import com.fendarix.app.tframework.fragment.BackHandledFragment;
import com.fendarix.app.tframework.tinterface.BackHandledInterface;
import com.fendarix.app.tframework.view.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends FragmentActivity implements BackHandledInterface {

    /**
     * Intent extra keys: the index of the page to open first, where -1 hides the counter, and the
     * JSON text of the URL list.
     */
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    private static final String STATE_POSITION = "STATE_POSITION";
    @InjectView(R.id.pager)
    HackyViewPager mPager;
    @InjectView(R.id.rv_dot)
    RecyclerView rvAttention;
    ImageView mThree_dot;
    @InjectView(R.id.iv_download_pic)
    ImageView ivDownloadPic;
    @InjectView(R.id.tvNums)
    TextView tvNums;
    private int pagerPosition;
    List<String> urls;
    private ArrayList<String> mProductList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);
        ButterKnife.inject(this);
        // Defaults to 0 when the extra is absent, so the first image opens and the counter is
        // shown.
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        // The TypeToken subclass passes the full generic type ArrayList<String> to Gson, which
        // erasure would otherwise hide.
        urls = new Gson().fromJson(getIntent().getStringExtra(EXTRA_IMAGE_URLS), new TypeToken<ArrayList<String>>() {
        }.getType());

        // The counter is one-based: index 2 with five URLs shows "3/5".
        if (pagerPosition != -1) {
            tvNums.setVisibility(View.VISIBLE);
            tvNums.setText((pagerPosition + 1) + "/" + urls.size());
        } else {
            tvNums.setVisibility(View.GONE);
        }
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        mPager.setAdapter(mAdapter);
        // A saved position replaces the intent's index. It is read after the counter text is set,
        // so a shown counter is updated to match the page that opens.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
            if (tvNums.getVisibility() == View.VISIBLE) {
                tvNums.setText((pagerPosition + 1) + "/" + urls.size());
            }
        }
        initData();
        // -1 is not a valid pager position, so that case opens the first page.
        if (pagerPosition != -1) {
            mPager.setCurrentItem(pagerPosition);
        } else {
            mPager.setCurrentItem(0);
        }
        initPage();
    }

    /**
     * Builds one string label per URL, "0" through size minus one, and gives the dot list a
     * horizontal layout manager.
     */
    private void initData() {
        mProductList = new ArrayList<>();
        try {
            if (urls != null && urls.size() > 0) {
                for (int i = 0; i < urls.size(); i++) {
                    mProductList.add("" + i);
                }
            }
        } catch (Exception e) {
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAttention.setLayoutManager(linearLayoutManager);
    }

    private void initPage() {
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            //正在滑动页面时的事件
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int index) {
                // Uses the same one-based format as onCreate, so selecting index 3 shows "4/n".
                tvNums.setText((index + 1) + "/" + urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under STATE_POSITION in onCreate when the activity is recreated.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());

    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * FragmentStatePagerAdapter destroys page fragments away from the current one and keeps only
     * their saved state, so a long image list does not hold every page in memory.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public List<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, List<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of throwing.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ImageDetailFragment.newInstance(fileList.get(position));
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the key-down of back. It finishes with the custom transition and returns
        // without calling the default key handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.iv_download_pic)
    public void onViewClicked() {

    }
}

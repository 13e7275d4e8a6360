/*
 * Hosts four bottom tabs (home, category, cart, my) as fragments that are added once and then
 * hidden or shown, never replaced. onCreate sets a transparent status bar, starts a network state
 * service, registers with EventBus, recovers fragments the system restored by their class-name
 * tags, and opens the home tab. A tab tap goes to onSelectTab, which sends a user who is not ready
 * to a login screen for category or cart. Otherwise it updates the highlights and calls selectTab,
 * which styles the status bar and calls switchFragment. Back goes first to a selected inner
 * fragment or the back stack, and a FinishMainEvent posted on EventBus closes the screen.
 */
package com.fendarix.app.app.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.fendarix.app.R;
import com.fendarix.app.app.controller.UserController;
import com.fendarix.app.app.event.FinishMainEvent;
import com.fendarix.app.app.fragment.cart.CartFragment;
import com.fendarix.app.app.fragment.cate.CateFragment;
import com.fendarix.app.app.fragment.home.IndexFragment;
import com.fendarix.app.app.fragment.my.UserFragment;
import com.fendarix.app.app.fragment.passport.NewLoginFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.fragment.BackHandledFragment;
import com.fendarix.app.tframework.tinterface.BackHandledInterface;
import com.fendarix.app.tframework.utils.NotificationsUtils;
import com.fendarix.app.tframework.utils.StatusBarUtils;
import com.fendarix.app.tframework.view.ToastView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends FragmentActivity implements BackHandledInterface, View.OnClickListener {
    /**
     * 推送消息返回
     */
    public static final String ACTION_RESPONSE = "bccsclient.action.RESPONSE";
    /**
     * Extra key whose value is passed to pushIntent, both at creation and for push-click intents.
     */
    public static final String CUSTOM_CONTENT = "CustomContent";
    /**
     * 推送消息点击
     */
    public static final String ACTION_PUSHCLICK = "bccsclient.action.PUSHCLICK";
    @InjectViews({R.id.tab_index_image, R.id.tab_cate_image, R.id.tab_cart_image, R.id.tab_my_image})
    List<ImageView> mTabImages;
    @InjectViews({R.id.tab_index_text, R.id.tab_cate_text, R.id.tab_cart_text, R.id.tab_my_text})
    List<TextView> mTabTexts;
    /**
     * Index of the tab last chosen in selectTab, from 0 for home through 3 for my.
     */
    public int position;
    /**
     * The fragment now shown, which switchFragment hides before showing another; it is null until
     * the first switch.
     */
    Fragment currentFragment;
    /**
     * Indexed by a tab's position in mTabTexts and mTabImages, so the order must stay home,
     * category, cart, my.
     */
    int[] mTabImageIds = {R.drawable.ico_home_unselected, R.drawable.ico_cate_unselected,
            R.drawable.ico_cart_unselected, R.drawable.ico_my_unselected};
    int[] mTabImageIdsSelected = {R.drawable.ico_home_selected, R.drawable.ico_cate_selected,
            R.drawable.ico_cart_selected, R.drawable.ico_my_selected};
    IndexFragment homeFragment;
    CateFragment cateFragment;
    CartFragment cartFragment;
    UserFragment userFragment;
    Window window;
    private BackHandledFragment mBackHandedFragment;
    private boolean isExit = false;
    /**
     * The delayed message sent in onKeyDown clears isExit after 3 seconds, so a later back press
     * counts as a first press again.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tf_main);
        ButterKnife.inject(this);
        window = getWindow();
        // Content is laid out under a transparent status bar; selectTab repeats this for the home
        // and my tabs and changes it for the others.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);

        if (!NotificationsUtils.isNotificationEnabled(this)) {
            Toast.makeText(MainActivity.this, "请在手机设置中对" + getResources().getString(R.string.app_name) + "允许打开通知栏权限", Toast.LENGTH_SHORT).show();
        }
        // Setting this app's package limits the intent to a service inside this app; an identical
        // intent stops the service on exit in onKeyDown.
        Intent intent = new Intent();
        intent.setAction("com.Framework.NetworkStateService");
        intent.setPackage(getPackageName());
        startService(intent);
        // A launch carrying the push extra forwards it at once; later pushes arrive through
        // onNewIntent.
        if (getIntent().getStringExtra(CUSTOM_CONTENT) != null) {
            pushIntent(getIntent().getStringExtra(CUSTOM_CONTENT));
        }
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // After recreation the manager has already re-added the old fragments. They are found by
        // the class-name tags switchFragment gave them and hidden, so no two show at once. Reusing
        // them also stops a second copy being added under the same tag.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            homeFragment = (IndexFragment) fm.findFragmentByTag(IndexFragment.class.getName());
            cateFragment = (CateFragment) fm.findFragmentByTag(CateFragment.class.getName());
            cartFragment = (CartFragment) fm.findFragmentByTag(CartFragment.class.getName());
            userFragment = (UserFragment) fm.findFragmentByTag(UserFragment.class.getName());
            FragmentTransaction restoredTransaction = fm.beginTransaction();
            for (Fragment restored : new Fragment[]{homeFragment, cateFragment, cartFragment, userFragment}) {
                if (restored != null) {
                    restoredTransaction.hide(restored);
                }
            }
            restoredTransaction.commitAllowingStateLoss();
        }
        // Fragments that were not restored are created fresh; switchFragment adds each one when
        // its tab is first selected.
        if (homeFragment == null) {
            homeFragment = new IndexFragment();
        }
        if (cateFragment == null) {
            cateFragment = new CateFragment();
        }
        if (cartFragment == null) {
            cartFragment = CartFragment.newInstance(null, null);
        }
        if (userFragment == null) {
            userFragment = new UserFragment();
        }
        // Opens home through selectTab directly, so the login check and highlight update in
        // onSelectTab do not run here.
        selectTab(R.id.tab_index);
    }



    @OnClick({R.id.tab_index, R.id.tab_cate, R.id.tab_cart, R.id.tab_my})
    public void onSelectTab(View view) {
        int tabId = view.getId();
        // Category and cart need a ready user. Otherwise the login fragment is put in a static
        // field that PopActivity reads, PopActivity is started, and the current tab and highlights
        // stay as they are.
        if (tabId == R.id.tab_cate || tabId == R.id.tab_cart) {
            if (!UserController.getInstance().isUserReady()) {
                PopActivity.gCurrentFragment = NewLoginFragment.newInstance(null, null);
                startActivity(new Intent(getApplicationContext(),PopActivity.class));
                return;
            }
        }
        ButterKnife.apply(mTabTexts, new ButterKnife.Action<TextView>() {
            @Override
            public void apply(TextView tabText, int index) {
                // Each label's parent is its tab container, whose id matches the clicked id only
                // for the chosen tab; index then picks the icon and drawables of the same tab.
                boolean isSelectedTab = ((ViewGroup) tabText.getParent()).getId() == tabId;
                if (isSelectedTab) {
                    mTabImages.get(index).setImageResource(mTabImageIdsSelected[index]);
                    mTabTexts.get(index).setTextColor(getResources().getColor(R.color.bg_Main_text));
                } else {
                    mTabImages.get(index).setImageResource(mTabImageIds[index]);
                    mTabTexts.get(index).setTextColor(getResources().getColor(R.color.text_bottom_unselected));
                }
            }
        });
        selectTab(tabId);
    }

    void selectTab(int tabId) {
        // Each case records position and sets the status bar look before switching. For example,
        // tab_cart sets position 2, a colored status bar and shows cartFragment. An id outside the
        // four changes nothing.
        switch (tabId) {
            case R.id.tab_index:
                position = 0;
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
                switchFragment(homeFragment);
                break;
            case R.id.tab_cate:
                position = 1;
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                StatusBarUtils.setStatusBarColor(MainActivity.this, R.color.text_color);
                StatusBarUtils.darkMode(MainActivity.this, false);
                switchFragment(cateFragment);
                break;
            case R.id.tab_cart:
                position = 2;
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                StatusBarUtils.setStatusBarColor(MainActivity.this, R.color.text_color);
                StatusBarUtils.darkMode(MainActivity.this, false);
                switchFragment(cartFragment);
                break;
            case R.id.tab_my:
                position = 3;
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
                switchFragment(userFragment);
                break;
        }
    }

    private void switchFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A fragment is added on its first selection, tagged with its class name so onCreate can
        // find it after recreation. commitAllowingStateLoss lets the switch run even after state
        // is saved, but then it may be lost if the activity is destroyed.
        if (!fragment.isAdded()) {
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment).add(R.id.fragment_container, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
            } else {
                fragmentTransaction.add(R.id.fragment_container, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
            }
            System.out.println("还没添加呢");
        } else {
            // After a restore currentFragment may still be null here.
            // Reselecting the current tab hides and re-shows the same fragment.
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            }
            fragmentTransaction.show(fragment).commitAllowingStateLoss();
            System.out.println("添加了( ⊙o⊙ )哇");
        }
        // Recorded even when it is the same fragment as before.
        currentFragment = fragment;
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        // setIntent makes later getIntent calls return this intent instead of the one that
        // launched the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        // A response action leads to no work; a push-click action forwards its extra to
        // pushIntent.
        if (ACTION_RESPONSE.equals(action)) {

        } else if (ACTION_PUSHCLICK.equals(action)) {
            pushIntent(intent.getStringExtra("CustomContent"));
        }
    }
    public void pushIntent(String customContent){};

    @Override
    protected void onStart(
    ) {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back must be pressed twice within 3 seconds to exit. Other keys go to the default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (backHandledInside()) {
                    return true;
                }
                // For example, back at 0 s sets isExit and schedules the reset for 3 s. Back again
                // at 1.5 s takes the else branch, stops the network state service and finishes.
                // Back at 4 s would count as a first press again.
                if (!isExit) {
                    isExit = true;
                    getBaseContext().getResources();
                    ToastView toast = new ToastView(getApplicationContext(), "再按一次退出APP");
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    handler.sendEmptyMessageDelayed(0, 3000);
                    return true;
                } else {
                    Intent intent = new Intent();
                    intent.setAction("com.Framework.NetworkStateService");
                    intent.setPackage(getPackageName());
                    stopService(intent);
                    finish();

                    ToastView.hide();
                    return false;
                }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop(
    ) {
        super.onStop();
    }

    @Override
    protected void onDestroy(
    ) {
        super.onDestroy();
        // Pairs with the register in onCreate, so FinishMainEvent is no longer delivered to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause(
    ) {
        super.onPause();
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        // Fragments report themselves here, so backHandledInside offers back to them first.
        this.mBackHandedFragment = selectedFragment;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // With nothing inside to go back to, the default behavior runs.
        if (!backHandledInside()) {
            super.onBackPressed();
        }
    }

    /**
     * The selected fragment gets the first chance to consume back. Then the back stack is
     * popped. Returns false when neither took it.
     */
    private boolean backHandledInside() {
        if (mBackHandedFragment != null && mBackHandedFragment.onBackPressed()) {
            return true;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Delivered on the main thread, so finish runs there wherever the event was posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishMainEvent finishmain) {
        finish();
    }
}

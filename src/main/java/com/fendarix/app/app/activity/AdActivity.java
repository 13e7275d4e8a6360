/*
 * Shows a launch advertisement with a countdown, then sends the user to the main screen or to
 * login. onCreate parses the settings JSON passed in the intent, loads the ad image and starts a
 * TimeCount; its ticks update the skip label and its finish moves on. Tapping the skip area
 * cancels the timer and moves on at once. Tapping the image sets isClickDetail and then opens
 * login or passes the ad to switchJump, which opens a target screen inside PopActivity.
 * isClickDetail is the shared state: while it is true, the timer's finish does nothing, and
 * onResume does the routing when the user comes back.
 */
package com.fendarix.app.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrara.api.ApiClient;
import com.solrara.api.response.PublicSettingsResponse;
import com.solrara.api.table.Ad_appTable;
import com.fendarix.app.R;
import com.fendarix.app.app.controller.UserController;
import com.fendarix.app.app.fragment.brand.BrandDetailFragment;
import com.fendarix.app.app.fragment.cate.CateFragment;
import com.fendarix.app.app.fragment.home.HomeDetailFragment;
import com.fendarix.app.app.fragment.item.ItemListFragment;
import com.fendarix.app.app.fragment.item.ItemRemainListFragment;
import com.fendarix.app.app.fragment.my.coin.CoinChargeFragment;
import com.fendarix.app.app.fragment.my.qrcode.QrcodeTotalFragment;
import com.fendarix.app.app.fragment.passport.BindAccountFragment;
import com.fendarix.app.app.fragment.passport.NewLoginFragment;
import com.fendarix.app.app.fragment.search.SearchResultFragment;
import com.fendarix.app.app.fragment.topic.TopicDetailFragment;
import com.fendarix.app.app.fragment.topic.TopicListFragment;
import com.fendarix.app.app.fragment.web.WebviewFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.SharedPrefsUtil;
import com.fendarix.app.tframework.utils.Utils;
import com.fendarix.app.tframework.view.ToastView;

import org.json.JSONException;
import org.json.JSONObject;

public class AdActivity extends Activity {
    private static final int DURATION_2000 = 2000;
    private static final int DURATION_SKIP = 100;
    private static final int MSG_ANIMATION_IS_OVER = 1;
    private static final int MSG_USER_IS_RESTORED = 2;
    private static final int MSG_SHOPPING_CART_IS_RESTORED = 3;
    @InjectView(R.id.tv_jump)
    TextView tvJump;
    @InjectView(R.id.rl_jump)
    RelativeLayout rlJump;
    @InjectView(R.id.iv_ad_image)
    ImageView ivAdImage;
    /**
     * Parsed in onCreate and read again by the image click listener, which needs its
     * data.launch_ad entry.
     */
    PublicSettingsResponse publicSettingsResponse;
    private boolean mIsAppReady;
    protected ApiClient apiClient;
    TimeCount time;
    /**
     * Only the image tap sets this to true, and only switchJump's default case resets it, for an
     * unknown app_type, so the countdown can still navigate afterwards.
     */
    public boolean isClickDetail = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_act_ad);
        ButterKnife.inject(this);
        SharedPrefsUtil.getInstance(this).setNewsFlag("news", null);
        initApiClient();

        mIsAppReady = false;
        SharedPrefsUtil.getInstance(this).setDialogShow(null);
        // The intent must carry a publicJsonData extra whose data.launch_ad exists; otherwise the
        // dereferences below fail and the activity crashes in onCreate.
        String publicJsonData = getIntent().getStringExtra("publicJsonData");
        Gson gson = new Gson();
        publicSettingsResponse = gson.fromJson(publicJsonData, PublicSettingsResponse.class);
        Utils.getImage(AdActivity.this,ivAdImage,publicSettingsResponse.data.launch_ad.img);
        // The total is one second more than the configured value, e.g. "3" gives (3+1)*1000 = 4000
        // ms with 1000 ms ticks; an empty value falls back to the same 4000 ms, and a non-numeric
        // value makes parseInt throw NumberFormatException.
        if(!TextUtils.isEmpty(publicSettingsResponse.data.launch_ad_seconds)){
            time = new TimeCount((Integer.parseInt(publicSettingsResponse.data.launch_ad_seconds)+1)*1000,1000);
        }else{
            time = new TimeCount(4*1000,1000);
        }

        // The timer starts before initClick, so it is already running if the image is tapped and
        // its finish is then suppressed by isClickDetail.
        time.start();


        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs when the user returns from a screen opened by switchJump, which does not finish
        // this activity. On the first resume isClickDetail is still false, so nothing happens. The
        // timer is cancelled first so it cannot start a second navigation.
        if(isClickDetail){
            if(time!=null){
                time.cancel();
            }
            if(UserController.getInstance().isUserReady()){
                Intent intent = new Intent(this,MainActivity.class);
                startActivity(intent);
                finish();
            }else{
                PopActivity.gCurrentFragment = NewLoginFragment.newInstance(null,null);
                Intent intent = new Intent(this,PopActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    public void initClick() {
        ivAdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClickDetail = true;

                // A user who is not ready goes straight to login, and this activity finishes. In
                // that case onResume never runs again, even though isClickDetail was set above.
                if(!UserController.getInstance().isUserReady()){
                    PopActivity.gCurrentFragment = NewLoginFragment.newInstance(null, null);
                    Intent intent = new Intent(AdActivity.this, PopActivity.class);
                    AdActivity.this.startActivity(intent);
                    finish();
                }else{
                    // Only a ready user reaches the ad target; useAdNameAsTitle is false here, so
                    // a topic list uses the fixed title rather than the ad name.
                    Ad_appTable ad_appTable = publicSettingsResponse.data.launch_ad;
                    switchJump(ad_appTable,false);
                }

            }
        });
    }
    public void switchJump(Ad_appTable ad_appTable, boolean useAdNameAsTitle){
        // Chooses the screen from app_type. Each branch first assigns the static
        // PopActivity.gCurrentFragment and then starts PopActivity. Where a branch needs more,
        // content carries the id, URL or keyword. A null app_type makes the string switch throw
        // NullPointerException.
        switch (ad_appTable.app_type){

            case "cate":
                PopActivity.gCurrentFragment = CateFragment.newInstance(null, null);
                AdActivity.this.startActivity(new Intent(this, PopActivity.class));
                break;

            case "cate_id":
                PopActivity.gCurrentFragment = ItemListFragment.newInstance(ad_appTable.name, ad_appTable.content,"0");
                AdActivity.this.startActivity(new Intent(this, PopActivity.class));
                break;

            case "item_id":
                PopActivity.gCurrentFragment = HomeDetailFragment.newInstance(null, ad_appTable.content);
                AdActivity.this.startActivity(new Intent(this, PopActivity.class));
                break;

            case "gou":
                PopActivity.gCurrentFragment = ItemRemainListFragment.newInstance(null,null,null);
                AdActivity.this.startActivity(new Intent(this, PopActivity.class));
                break;

            case "coin":
                PopActivity.gCurrentFragment = CoinChargeFragment.newInstance("1",null);
                AdActivity.this.startActivity(new Intent(this, PopActivity.class));
                break;
            case "share":
                PopActivity.gCurrentFragment = QrcodeTotalFragment.newInstance(null,"0");
                AdActivity.this.startActivity(new Intent(this, PopActivity.class));
                break;
            case "html":
                PopActivity.gCurrentFragment = WebviewFragment.newInstance(null, ad_appTable.content);
                AdActivity.this.startActivity(new Intent(this, PopActivity.class));
                break;
            case "keywords":
                PopActivity.gCurrentFragment = SearchResultFragment.newInstance(null, ad_appTable.content);
                AdActivity.this.startActivity(new Intent(this, PopActivity.class));
                break;


            // With useAdNameAsTitle true the ad's own name becomes the list title; otherwise a
            // fixed string is used.
            case "topic_list":
                if(useAdNameAsTitle){
                    PopActivity.gCurrentFragment = TopicListFragment.newInstance(ad_appTable.name, ad_appTable.content);
                }else{
                    PopActivity.gCurrentFragment = TopicListFragment.newInstance("专题列表", ad_appTable.content);
                }

                AdActivity.this.startActivity(new Intent(this, PopActivity.class));
                break;

            case "topic_id":
                PopActivity.gCurrentFragment = TopicDetailFragment.newInstance(ad_appTable.name, ad_appTable.content,ad_appTable.img);
                AdActivity.this.startActivity(new Intent(this, PopActivity.class));
                break;
            case "register":
                PopActivity.gCurrentFragment = BindAccountFragment.newInstance(null, null);
                AdActivity.this.startActivity(new Intent(this, PopActivity.class));
                break;

            // When there is no brand id in content, this falls back to the category screen instead
            // of opening an empty brand detail.
            case "item_brand_id":
                //品牌
                if(TextUtils.isEmpty(ad_appTable.content)){
                    PopActivity.gCurrentFragment = CateFragment.newInstance(null, null);
                    AdActivity.this.startActivity(new Intent(this, PopActivity.class));
                }else{
                    PopActivity.gCurrentFragment = BrandDetailFragment.newInstance(null, ad_appTable.content);
                    AdActivity.this.startActivity(new Intent(this, PopActivity.class));
                }

                break;

            // For an unrecognised type no screen opens, so the flag is cleared and the countdown's
            // onFinish can still route the user onward.
            default:
                isClickDetail = false;
                break;
        }
    }
    //倒计时
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            if (AdActivity.this == null)
                return;
            if (AdActivity.this.isFinishing())
                return;
            // The timer has already finished here, so cancel only guards against further
            // callbacks.
            if(time!=null){
                time.cancel();
            }
            // When the ad was tapped, the timer stays silent and leaves routing to onResume, so
            // the user is not pulled away from the ad target.
            if(!isClickDetail){

                if(UserController.getInstance().isUserReady()){
                    Intent intent = new Intent(AdActivity.this,MainActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    PopActivity.gCurrentFragment = NewLoginFragment.newInstance(null,null);
                    Intent intent = new Intent(AdActivity.this,PopActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (AdActivity.this == null)
                return;
            if (AdActivity.this.isFinishing())
                return;
            // Integer division truncates, e.g. 3999 ms remaining shows 3 before the suffix.
            tvJump.setText(millisUntilFinished / 1000 + " 跳过");//设置倒计时时间
        }
    }


    private void initApiClient() {
        apiClient = new ApiClient(this, new ApiClient.OnApiClientListener() {
            @Override
            public void beforeAjaxPost(JSONObject object, String ajaxUrl, boolean showProgress) {

            }

            @Override
            public boolean afterAjaxPost(JSONObject object, String ajaxUrl, boolean showProgress) {
                // The result tells ApiClient whether the response counts as successful. A null
                // object or a status of 0 shows a toast and returns false; the status-0 toast uses
                // the server's result text.
                try {
                    if (object == null) {
                        toast("网络错误，请检查网络设置");
                        return false;
                    }
                    // getInt throws JSONException when status is absent or not a number. That
                    // exception is only printed, and the method then falls through to return true.
                    int status = object.getInt("status");
                    if (status == 0) {
                        toast(object.optString("result"));
                        return false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;

            }

            @Override
            public String getApiUrl() {
                // A system property can override the endpoint; without it the fixed default URL is
                // used.
                return System.getProperty("shop.api.url", "http://shop.example/index.php/api");
            }

            @Override
            public String getToken() {
                // Every request token is read fresh from the stored session, so a later login is
                // picked up without recreating the client.
                return SharedPrefsUtil.getInstance(getApplicationContext()).getSession();
            }
        });
    }


    protected void toast(String msg) {
        ToastView toast = new ToastView(this, msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick and onFinish from touching views or starting activities
        // after this activity is destroyed.
        if (time != null)
            time.cancel();
    }

    @OnClick(R.id.rl_jump)
    public void onViewClicked() {
        // Cancels first so the countdown's onFinish cannot fire a second navigation after this
        // one. Unlike onResume, this does not look at isClickDetail.
        if (time != null)
            time.cancel();
        if(UserController.getInstance().isUserReady()){
            Intent intent = new Intent(this,MainActivity.class);

            startActivity(intent);
            finish();
        }else{
            PopActivity.gCurrentFragment = NewLoginFragment.newInstance(null,null);
            Intent intent = new Intent(this, PopActivity.class);
            startActivity(intent);
            finish();
        }
    }
}

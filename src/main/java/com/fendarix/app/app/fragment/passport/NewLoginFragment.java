/*
 * Runs the login entry screen, which shows an optional ad image and offers account login,
 * registration, WeChat login and QQ login. onCreateView registers on EventBus and fetches login
 * info under a progress dialog, and initData shows or hides the ad from it. For third-party login,
 * clickLogin opens a dialog and clickThirdLogin runs the UMeng helper; its onComplete passes the
 * unionid to userBindRequest. On success, userBindRequest stores the session token and user data
 * and switches to MainActivity; on status "2" it opens BindAccountFragment. Every flow reuses the
 * inherited myProgressDialog field and dismisses it only if it is showing. A LogoutEvent finishes
 * the host activity.
 */
package com.fendarix.app.app.fragment.passport;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gallefen.umengshare.UMengLoginHelper;
import com.solrara.api.ApiClient;
import com.solrara.api.request.UserLogin_infoRequest;
import com.solrara.api.request.User_bindCallbackRequest;
import com.solrara.api.response.UserLogin_infoResponse;
import com.solrara.api.response.User_bindCallbackResponse;
import com.fendarix.app.R;
import com.fendarix.app.app.activity.MainActivity;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.controller.UserController;
import com.fendarix.app.app.event.LogoutEvent;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.SharedPrefsUtil;
import com.fendarix.app.tframework.utils.Utils;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 新的登录界面
 */
public class NewLoginFragment extends BaseAppFragment {
    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Package-private so the view injector can assign these fields directly; they are null outside
     * the span between onCreateView and onDestroyView.
     */
    @InjectView(R.id.llLogin)
    LinearLayout llLogin;
    @InjectView(R.id.llRegister)
    LinearLayout llRegister;
    @InjectView(R.id.ivAd)
    ImageView ivAd;
    @InjectView(R.id.ivWechatLogin)
    ImageView ivWechatLogin;
    @InjectView(R.id.ivQQLogin)
    ImageView ivQQLogin;

    /**
     * Clears the global static navigation-bar flag at creation time, so it is a shared setting
     * rather than one held by this instance.
     */
    public static NewLoginFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = false;
        NewLoginFragment fragment = new NewLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public NewLoginFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment comes from the empty constructor without
        // newInstance, leaving both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fg_new_login, container, false);
        ButterKnife.inject(this, v);
        // onCreateView can run again on the same instance while onDestroy unregisters only once;
        // EventBus throws when an already registered subscriber registers again, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // This dialog stays up until the login-info callback below dismisses it.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();


        userLoginInfoRequest = new UserLogin_infoRequest();
        apiClient.doUserLogin_info(userLoginInfoRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                // The reply can arrive after the fragment is detached (getActivity is null) or
                // while the activity is closing; the callback then skips all UI work.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }

                if (!(myProgressDialog == null) && (myProgressDialog.isShowing())) {
                    myProgressDialog.dismiss();
                }


                userLoginInfoResponse = new UserLogin_infoResponse(object);

                initData(userLoginInfoResponse);
            }
        });

        return v;
    }


    //初始化界面
    public void initData(UserLogin_infoResponse userLogin_infoResponse) {

        // initData expects data.ad to be present. TextUtils.isEmpty treats null and "" alike, so
        // either hides the ad image with GONE and leaves no empty space.
        if (!TextUtils.isEmpty(userLogin_infoResponse.data.ad.img)) {
            ivAd.setVisibility(View.VISIBLE);
            Utils.getImage(getActivity(), ivAd, userLogin_infoResponse.data.ad.img);
        } else {
            ivAd.setVisibility(View.GONE);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields; after this they must not be touched until onCreateView
        // runs again.
        ButterKnife.reset(NewLoginFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration in onCreateView, so unregistering is skipped if
        // registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismissing here keeps a dialog that is still showing from outliving the fragment.
        if (!(myProgressDialog == null) && (myProgressDialog.isShowing())) {
            myProgressDialog.dismiss();
        }
    }

    /**
     * Only the two bound layout ids reach this; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.llLogin, R.id.llRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llLogin:
                startActivityWithFragment(SolraraLoginFragment.newInstance(null, null));
                break;
            case R.id.llRegister:
                startActivityWithFragment(SolraraRegisterFragment.newInstance(null, null));
                break;
        }
    }


    //logoutEvent回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {

        // Delivered on the main thread, and it closes the whole host activity, not just this
        // fragment.
        getActivity().finish();

    }


    /**
     * The last login-info request and its parsed response, kept as fields once the callback sets
     * them.
     */
    UserLogin_infoRequest userLoginInfoRequest;
    UserLogin_infoResponse userLoginInfoResponse;


    /**
     * keyId is the unionid from the third-party result; the name and image are passed on unchanged
     * to BindAccountFragment when the account is not yet registered.
     */
    private void userBindRequest(final String keyId, final String wechatName,  final String wechatImage) {

        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();

        final User_bindCallbackRequest user_bindCallbackRequest = new User_bindCallbackRequest();
        user_bindCallbackRequest.keyid = keyId;
        // The device description is the brand and model joined by a single space.
        user_bindCallbackRequest.dev = Build.BRAND +" " + Build.MODEL;
        apiClient.doUser_bindCallback(user_bindCallbackRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jsonObject) {
                if (getActivity() == null) {
                    return;
                }

                if (getActivity().isFinishing()) {
                    return;
                }


                if (!(myProgressDialog == null) && (myProgressDialog.isShowing())) {
                    myProgressDialog.dismiss();
                }


                User_bindCallbackResponse user_bindCallbackResponse = new User_bindCallbackResponse(jsonObject);

                // Stores the token as the session before storing the user data, then starts
                // MainActivity and finishes this activity so Back does not return to login.
                SharedPrefsUtil.getInstance(getActivity()).setSession(user_bindCallbackResponse.data.token);
                UserController.getInstance().setUserTable(user_bindCallbackResponse.data);

                Intent intent = new Intent(getActivity(),MainActivity.class);
                getActivity().startActivity(intent);
                getActivity().finish();

            }
        }, new ApiClient.OnFailListener() {
            @Override
            public void callback(JSONObject jsonObject) {
                if (getActivity() == null) {
                    return;
                }

                if (getActivity().isFinishing()) {
                    return;
                }


                if (!(myProgressDialog == null) && (myProgressDialog.isShowing())) {
                    myProgressDialog.dismiss();
                }

                // The failure body is parsed with the same response class so that its status can
                // be read.
                User_bindCallbackResponse user_bindCallbackResponse = new User_bindCallbackResponse(jsonObject);

                //尚未注册
                if (user_bindCallbackResponse.status.equals("2")) {
                    // The string "1" is the second argument to BindAccountFragment.newInstance;
                    // failures with any status other than "2" only dismiss the dialog.
                    BindAccountFragment bindAccountFragment = BindAccountFragment.newInstance(keyId,"1",wechatName,wechatImage);
                    startActivityWithFragment(bindAccountFragment);
                }

            }
        });




}


    /**
     * Each branch shows a dialog before the third-party login starts; onComplete, onError and
     * onCancel dismiss it.
     */
    @OnClick({R.id.ivWechatLogin, R.id.ivQQLogin})
    public void clickLogin(View view) {
        switch (view.getId()) {
            case R.id.ivWechatLogin:
                myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
                myProgressDialog.show();

                clickThirdLogin(0);
                break;
            case R.id.ivQQLogin:
                myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
                myProgressDialog.show();
                clickThirdLogin(1);
                break;
        }
    }

    //0代表微信，1代表qq
    public void clickThirdLogin(int type) {
        // A new helper and listener are created on every click, so no login state carries over
        // from an earlier attempt.
        UMengLoginHelper mLoginHelper = new UMengLoginHelper(getActivity());
        mLoginHelper.setOnThirdCallbackListener(new UMengLoginHelper.OnThirdCallbackListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(int i, Map<String, String> map) {
                // only the keys are logged; the values may carry access tokens
                for (String key : map.keySet()) {
                    Log.e("-----thirdcallbackdata", "Key=" + key);
                }

                // A missing or empty name or iconurl stays null rather than "", so
                // BindAccountFragment receives null for either.
                String wechatName = null;
                String wechatImage = null;
                if (!TextUtils.isEmpty(map.get("name"))) {
                    wechatName = map.get("name");
                }
                if (!TextUtils.isEmpty(map.get("iconurl"))) {
                    wechatImage = map.get("iconurl");
                }

                // Dismissed before userBindRequest, because userBindRequest assigns a new dialog
                // to the same field; the old one would otherwise stay on screen with nothing left
                // to reference it.
                if (!(myProgressDialog == null) && (myProgressDialog.isShowing())) {
                    myProgressDialog.dismiss();
                }


                // map.get returns null when the result has no "unionid" key, and that null is sent
                // as keyid.
                userBindRequest(map.get("unionid"), wechatName, wechatImage);


            }


            @Override
            public void onError(int i, Throwable throwable) {

                // Same detach and finishing guard as the network callbacks; the toast below needs
                // a live activity.
                if (getActivity() == null) {
                    return;
                }

                if (getActivity().isFinishing()) {
                    return;
                }

                if (!(myProgressDialog == null) && (myProgressDialog.isShowing())) {
                    myProgressDialog.dismiss();
                }

                ToastView.showMessage(getActivity(), "获取用户资料失败");


                Log.e("-----wechat", throwable.toString());
            }

            @Override
            public void onCancel(int i) {

                if (!(myProgressDialog == null) && (myProgressDialog.isShowing())) {
                    myProgressDialog.dismiss();
                }
            }
        });

        // Any value other than 0 takes the QQ branch, not just 1.
        if (type == 0) {
            mLoginHelper.loginWechat();
        } else {
            mLoginHelper.loginQQ();
        }

    }


}

/*
 * Runs a login screen with two modes: mobile number plus SMS code, the default, and mobile number
 * plus password. In code mode, tapping llGetCode validates the number, and sendCode asks the
 * server for a code, keeps the response and the number sent, and starts a 60-second TimeCount that
 * locks the button and shows the seconds left. login validates the fields for the current mode,
 * MD5-hashes the code or the password, and sends a UserLoginRequest. On success it stores the
 * session token, hands the user data to UserController, opens MainActivity and posts a
 * LogoutEvent, which this fragment also receives and uses to finish its own activity. A code login
 * only gets past validation after a sendCode call has succeeded for the same number.
 */
package com.fendarix.app.app.fragment.passport;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solrara.api.ApiClient;
import com.solrara.api.request.SmsSend_verify_codeRequest;
import com.solrara.api.request.UserLoginRequest;
import com.solrara.api.response.SmsSend_verify_codeResponse;
import com.solrara.api.response.UserLoginResponse;
import com.fendarix.app.R;
import com.fendarix.app.app.activity.MainActivity;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.controller.UserController;
import com.fendarix.app.app.event.LogoutEvent;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.MD5;
import com.fendarix.app.tframework.utils.SharedPrefsUtil;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SolraraLoginFragment extends BaseAppFragment {
    @InjectView(R.id.top_menu_text_title)
    TextView topMenuTextTitle;
    @InjectView(R.id.iv_back)
    LinearLayout ivBack;
    @InjectView(R.id.toprightbtn)
    TextView toprightbtn;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    @InjectView(R.id.llLogin)
    LinearLayout llLogin;
    @InjectView(R.id.product_detail_top_layout)
    RelativeLayout productDetailTopLayout;
    @InjectView(R.id.rlRoot)
    RelativeLayout rlRoot;
    @InjectView(R.id.tvLoginText)
    TextView tvLoginText;
    @InjectView(R.id.etMobile)
    EditText etMobile;
    @InjectView(R.id.etCode)
    EditText etCode;
    @InjectView(R.id.llGetCode)
    LinearLayout llGetCode;
    @InjectView(R.id.rlCode)
    RelativeLayout rlCode;
    @InjectView(R.id.etPwd)
    EditText etPwd;
    @InjectView(R.id.llShowPwd)
    LinearLayout llShowPwd;
    @InjectView(R.id.rlPwd)
    RelativeLayout rlPwd;
    @InjectView(R.id.ivPwd)
    ImageView ivPwd;
    @InjectView(R.id.tv_get_code)
    TextView tv_get_code;
    /**
     * true means SMS-code mode. changeLoginMethod flips it, and login uses it both for validation
     * and for building the request.
     */
    private boolean isUseCodeLogin = true;
    /**
     * Tracks whether the password is shown as plain text; only the llShowPwd branch of click flips
     * it.
     */
    public boolean isChecked = false;
    @InjectView(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    @InjectView(R.id.llForgetPwd)
    LinearLayout llForgetPwd;

    /**
     * Clears the static PopActivity.gShowNavigationBar flag as a side effect of creating the
     * fragment. The arguments go into a Bundle so they survive the fragment being recreated.
     */
    public static SolraraLoginFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = false;
        SolraraLoginFragment fragment = new SolraraLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public SolraraLoginFragment() {
        // Required empty public constructor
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
        View view = inflater.inflate(R.layout.fg_mobile_login, container, false);
        // Injection must come first, because every line below touches bound views. The
        // isRegistered guard prevents a second registration when the view is recreated, which
        // EventBus would reject with an exception.
        ButterKnife.inject(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Integer division in onTick makes the label count down from about 59s, for example 59400
        // ms left shows "59s". onDestroy cancels this timer.
        time = new TimeCount(60000, 1000);//初始化时长60000毫秒，每1000毫秒触发一次
        topMenuTextTitle.setText("手机号登录");
        toprightbtn.setText("注册");
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so a password made only of spaces keeps the visibility
                // toggle hidden.
                if (!TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    llShowPwd.setVisibility(View.VISIBLE);
                } else {
                    llShowPwd.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        initData();
        return view;
    }

    /**
     * Resets the code button on every resume. If the countdown is still running, its next onTick
     * locks the button and shows the countdown again.
     */
    @Override
    public void onResume() {
        super.onResume();
        tv_get_code.setText("获取验证码");
        llGetCode.setClickable(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Unregisters here rather than in onDestroyView, so LogoutEvent still reaches the fragment
     * while its view is gone. Cancelling stops further timer callbacks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (time != null) {
            time.cancel();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        getActivity().finish();
    }

    @OnClick({R.id.llLogin, R.id.toprightbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llLogin:
                login();
                break;
            case R.id.toprightbtn:
                startActivityWithFragment(SolraraRegisterFragment.newInstance(null, null));
                break;
        }
    }

    @OnClick(R.id.tvLoginText)
    public void changeLoginMethod() {
        // The flag is flipped first, and the branch then shows the UI for the new mode. Switching
        // to password mode cancels the countdown and frees the code button; switching back does
        // not restart the countdown, and the stored sms_tele and response are kept.
        isUseCodeLogin = !isUseCodeLogin;
        if (isUseCodeLogin) {
            tvLoginText.setText("使用密码登录");
            rlPwd.setVisibility(View.GONE);
            rlCode.setVisibility(View.VISIBLE);
            llForgetPwd.setVisibility(View.GONE);
        } else {
            if (time != null){
                time.cancel();
            }
            llGetCode.setClickable(true);
            tv_get_code.setText("获取验证码");
            tvLoginText.setText("使用短信验证码登录");
            rlPwd.setVisibility(View.VISIBLE);
            rlCode.setVisibility(View.GONE);
            llForgetPwd.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.llGetCode, R.id.llShowPwd})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.llGetCode:
                // Only the trimmed length is checked, not that every character is a digit. For
                // example, "138 0000 0000" keeps its inner spaces, has length 13 and is rejected.
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastView.showMessage(getActivity(), "请输入手机号");
                    return;
                }

                if (etMobile.getText().toString().trim().length() != 11) {
                    ToastView.showMessage(getActivity(), "请输入11位手机号");
                    return;
                }
                sendCode();
                break;
            case R.id.llShowPwd:
                isChecked = !isChecked;
                if (isChecked) {
                    ivPwd.setImageResource(R.drawable.ico_pwd_show);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivPwd.setImageResource(R.drawable.ico_pwd);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }

    SmsSend_verify_codeResponse smsSend_verify_codeResponse;
    private String sms_tele;

    /**
     * The number is sent untrimmed, and the same untrimmed text is kept in sms_tele, because login
     * compares it against the untrimmed field.
     */
    private void sendCode() {
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        final SmsSend_verify_codeRequest req = new SmsSend_verify_codeRequest();
        req.tele = etMobile.getText().toString();
        apiClient.doSmsSend_verify_code(req, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jo) {
                // The reply can arrive after the screen has closed, so the UI is left alone once
                // the activity is gone or finishing.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                // The response is assigned before sms_tele, in the same callback, so a non-null
                // sms_tele in login means a response is available to supply tele_token.
                smsSend_verify_codeResponse = new SmsSend_verify_codeResponse(jo);
                sms_tele = req.tele;
                toast("验证码已发送");
                // Starting the countdown again begins it from the full 60 seconds.
                time.start();
            }
        });
    }

    @OnClick(R.id.tvForgetPwd)
    public void clickForgetPwd() {
        startActivityWithFragment(ForgetPwdFragment.newInstance(null));
    }

    private void login() {


        String mobileStr = etMobile.getText().toString().trim();
        String codeStr = etCode.getText().toString().trim();
        String pwdStr = etPwd.getText().toString().trim();

        // Code-mode checks run in this order: empty number, empty code, length other than 11, no
        // code requested yet, and number changed since the request. For example, requesting a code
        // for one number and then editing the field to another is rejected here.
        if (isUseCodeLogin) {
            if (TextUtils.isEmpty(mobileStr)) {
                ToastView.showMessage(getActivity(), "请输入手机号");
                return;
            }

            if (TextUtils.isEmpty(codeStr)) {
                ToastView.showMessage(getActivity(), "请输入验证码");
                return;
            }

            if (mobileStr.length() != 11) {
                ToastView.showMessage(getActivity(), "请输入11位手机号");
                return;
            }

            // 手机号有没有变动
            if (sms_tele == null) {
                toast("请重新获取验证码!");
                return;
            }
            if (!sms_tele.equals(etMobile.getText().toString())) {
                toast("您输入的手机号有变动，请重新获取验证码!");
                return;
            }

            // Only the hashed code is sent, never the raw digits.
            codeStr = MD5.getMD5(codeStr);


            // Once validation passes, the countdown is stopped and the code button is restored
            // before the request goes out.
            if (time != null) {
                time.cancel();
            }


            tv_get_code.setText("获取验证码");

            tv_get_code.setTextColor(getResources().getColor(R.color.color_gray_text));
            llGetCode.setClickable(true);
        } else {
            // Password mode does not check the number's length; it only requires both fields to be
            // non-empty.
            if (TextUtils.isEmpty(mobileStr)) {
                ToastView.showMessage(getActivity(), "请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(pwdStr)) {
                ToastView.showMessage(getActivity(), "请输入密码");
                return;
            }
        }

        // 进行登录
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        UserLoginRequest req = new UserLoginRequest();
        // The request uses the trimmed number, while the earlier sms_tele comparison uses the
        // untrimmed text.
        req.tele = etMobile.getText().toString().trim();
        if (isUseCodeLogin) {
            // tele_token comes from the most recent successful sendCode, which pairs this login
            // with that code request.
            req.tele_token = smsSend_verify_codeResponse.data.tele_token;
            req.code = codeStr;
        } else {
            req.password = MD5.getMD5(pwdStr);
        }
        // The device string is Build.BRAND and Build.MODEL joined by a single space.
        req.dev = Build.BRAND + " " + Build.MODEL;
        apiClient.doUserLogin(req, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jo) {
                if (getActivity() == null) {
                    return;
                }

                if (getActivity().isFinishing()) {
                    return;
                }
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }

                UserLoginResponse response = new UserLoginResponse(jo);

                // The session token and the user data are both stored before MainActivity is
                // started.
                SharedPrefsUtil.getInstance(getActivity()).setSession(response.data.token);

                UserController.getInstance().setUserTable(response.data);

                Intent intent = new Intent(getActivity(), MainActivity.class);
                getActivity().startActivity(intent);
                // This fragment is itself subscribed to LogoutEvent, so posting it ends up
                // finishing the login activity after MainActivity has been launched.
                EventBus.getDefault().post(new LogoutEvent());

            }
        });

    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where finishing the activity is
     * allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        getActivity().finish();
    }

    public void initData() {

    }

    TimeCount time;

    /**
     * An inner (non-static) class, so its callbacks can reach the fragment's views and
     * getActivity().
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDowninterval) {
            super(millisInFuture, countDowninterval);//参数依次为总时长,触发onTick的时间间隔
        }

        /**
         * After the full 60 seconds the label is restored and the button accepts clicks again,
         * unless the activity is gone.
         */
        @Override
        public void onFinish() {
            if (getActivity() == null) {
                return;
            }

            if (getActivity().isFinishing()) {
                return;
            }
            tv_get_code.setText("获取验证码");
            llGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            if (getActivity() == null) {
                return;
            }

            if (getActivity().isFinishing()) {
                return;
            }
            // The button is locked again on every tick, which undoes any unlock made by onResume
            // while the countdown is running.
            llGetCode.setClickable(false);
            tv_get_code.setText(millisUntilFinished / 1000 + "s");
        }
    }
}

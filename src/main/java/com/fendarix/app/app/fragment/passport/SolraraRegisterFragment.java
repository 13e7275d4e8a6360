/*
 * Screen for creating an account with a mobile number, a texted verification code and an optional
 * password. A tap on the get-code container validates the number and asks the server to send a
 * code; the reply and the number it went to are kept, and a 60-second TimeCount blocks that
 * container meanwhile. The register tap checks the inputs against that stored number, hashes the
 * code and any password with MD5, and sends a login request with scene "register". On success it
 * saves the session and user data, starts MainActivity and posts a LogoutEvent that this fragment
 * handles by finishing its own activity. The two text links open the service terms and privacy
 * pages from cached public settings.
 */
package com.fendarix.app.app.fragment.passport;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrara.api.ApiClient;
import com.solrara.api.request.SmsSend_verify_codeRequest;
import com.solrara.api.request.UserLoginRequest;
import com.solrara.api.response.PublicSettingsResponse;
import com.solrara.api.response.SmsSend_verify_codeResponse;
import com.solrara.api.response.UserLoginResponse;
import com.fendarix.app.R;
import com.fendarix.app.app.activity.MainActivity;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.controller.UserController;
import com.fendarix.app.app.event.LogoutEvent;
import com.fendarix.app.app.fragment.web.WebviewFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.MD5;
import com.fendarix.app.tframework.utils.SharedPrefsUtil;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SolraraRegisterFragment extends BaseAppFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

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
    @InjectView(R.id.rlPwd)
    RelativeLayout rlPwd;
    @InjectView(R.id.llRegister)
    LinearLayout llRegister;
    @InjectView(R.id.tvServiceProtocol)
    TextView tvServiceProtocol;
    @InjectView(R.id.tvPrivateProcy)
    TextView tvPrivateProcy;
    @InjectView(R.id.tv_get_code)
    TextView tv_get_code;

    private String mParam1;
    private String mParam2;
    SmsSend_verify_codeResponse smsSend_verify_codeResponse;

    public SolraraRegisterFragment() {
        // Required empty public constructor
    }

    /**
     * Sets the shared navigation-bar flag and the inherited static title before the fragment
     * exists; the two strings travel in the arguments Bundle so they survive recreation by the
     * system, which relies on the empty constructor.
     */
    public static SolraraRegisterFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        title = "手机号注册";
        SolraraRegisterFragment fragment = new SolraraRegisterFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_mobile_register, container, false);
        ButterKnife.inject(this, view);
        // 60000 ms in total with a tick every 1000 ms gives the 60-second wait before another code
        // can be requested.
        time = new TimeCount(60000, 1000);
        // onCreateView can run again for the same fragment instance after its view is torn down,
        // so the check prevents a second registration; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the get-code button on return; if the countdown is still running, its next tick
        // makes the container unclickable again and shows the remaining seconds.
        tv_get_code.setText("获取验证码");
        llGetCode.setClickable(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the subscription and stops the countdown so neither calls back into a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (time != null) {
            time.cancel();
        }
    }

    @OnClick({R.id.llGetCode, R.id.llRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llGetCode:
                // Checks run on the trimmed number: empty first, then exactly 11 characters, e.g.
                // a 10-digit entry stops at the second toast and no request is sent.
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
            case R.id.llRegister:
                login();
                break;
        }
    }

    private void sendCode() {
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        final SmsSend_verify_codeRequest request = new SmsSend_verify_codeRequest();
        // The raw, untrimmed text is sent and later stored in sms_tele, and login compares against
        // the raw text as well, so any edit to the field, even added spaces, requires a new code.
        request.tele = etMobile.getText().toString();
        apiClient.doSmsSend_verify_code(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject serverData) {
                // The reply may arrive after the user has left; returning first avoids touching
                // the dialog or the timer of a missing or finishing activity.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                // The response and the number are stored together only here, so a non-null
                // sms_tele means smsSend_verify_codeResponse is set when login reads its
                // tele_token.
                smsSend_verify_codeResponse = new SmsSend_verify_codeResponse(serverData);
                sms_tele = request.tele;
                toast("验证码已发送");
                // The countdown starts only once the server has replied, so the button stays
                // clickable while a slow request is pending.
                time.start();
            }
        });
    }

    @OnClick({R.id.tvServiceProtocol, R.id.tvPrivateProcy})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvServiceProtocol:
                // Public settings are cached as a JSON string; when one is present it is parsed
                // with Gson and its agreement URL opened, otherwise the web page opens with an
                // empty URL. The privacy branch below does the same with privacy_url.
                String value = SharedPrefsUtil.getInstance(getActivity()).getPublicSetting();
                if (!TextUtils.isEmpty(value)) {
                    PublicSettingsResponse publicSettingsResponse = new Gson().fromJson(value, PublicSettingsResponse.class);
                    startActivityWithFragment(WebviewFragment.newInstance("服务条款", publicSettingsResponse.data.agreement_url));
                } else {
                   startActivityWithFragment(WebviewFragment.newInstance("服务条款", ""));
                }
                break;

            case R.id.tvPrivateProcy:
                String value2 = SharedPrefsUtil.getInstance(getActivity()).getPublicSetting();
                if (!TextUtils.isEmpty(value2)) {
                    PublicSettingsResponse publicSettingsResponse = new Gson().fromJson(value2, PublicSettingsResponse.class);
                    startActivityWithFragment(WebviewFragment.newInstance("隐私政策", publicSettingsResponse.data.privacy_url));
                } else {
                    startActivityWithFragment(WebviewFragment.newInstance("隐私政策", ""));
                }
                break;
        }
    }

    /**
     * Validation order decides which message appears: number empty, code empty, number length, no
     * code ever requested (sms_tele null), then number changed since the code was sent.
     */
    private void login() {
        String mobile = etMobile.getText().toString().trim();
        String smsCode = etCode.getText().toString().trim();
        String password = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastView.showMessage(getActivity(), "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastView.showMessage(getActivity(), "请输入验证码");
            return;
        }
        if (mobile.length() != 11) {
            ToastView.showMessage(getActivity(), "请输入11位手机号");
            return;
        }
        if (sms_tele == null) {
            toast("请重新获取验证码!");
            return;
        }
        if (!sms_tele.equals(etMobile.getText().toString())) {
            toast("您输入的手机号有变动，请重新获取验证码!");
            return;
        }
        // The code is sent as its MD5 hash rather than as typed.
        String code = MD5.getMD5(smsCode);
        // Once the inputs pass, the countdown stops and the button is reset, so a new code can be
        // requested at once if registration does not succeed.
        if (time != null) {
            time.cancel();
        }
        tv_get_code.setText("获取验证码");
        tv_get_code.setTextColor(getResources().getColor(R.color.color_gray_text));
        llGetCode.setClickable(true);

        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();

        UserLoginRequest request = new UserLoginRequest();
        request.tele = etMobile.getText().toString().trim();
        request.tele_token = smsSend_verify_codeResponse.data.tele_token;
        request.code = code;
        // A blank password is sent as the empty string, since hashing it would yield a non-empty
        // digest; a non-blank one is sent as its MD5 hash.
        if (!TextUtils.isEmpty(password)) {
            request.password = MD5.getMD5(password);
        } else {
            request.password = password;
        }
        request.scene = "register";
        // Brand and model are joined by a single space, e.g. brand "X" and model "Y1" give "X Y1".
        request.dev = Build.BRAND + " " + Build.MODEL;
        apiClient.doUserLogin(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject serverData) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                UserLoginResponse response = new UserLoginResponse(serverData);
                // Session token and user data are saved before MainActivity starts; the
                // LogoutEvent posted last reaches onEvent in this fragment.
                SharedPrefsUtil.getInstance(getActivity()).setSession(response.data.token);
                UserController.getInstance().setUserTable(response.data);
                Intent intent = new Intent(getActivity(), MainActivity.class);
                getActivity().startActivity(intent);
                EventBus.getDefault().post(new LogoutEvent());
            }
        });
    }

    private String sms_tele;
    TimeCount time;

    /**
     * Delivered on the main thread; finishing the host activity closes the registration screen
     * once MainActivity has been started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        getActivity().finish();
    }

    /**
     * Drives the resend countdown; each callback returns early when the activity is gone or
     * finishing, so it does not update the views of a closing screen.
     */
    class TimeCount extends CountDownTimer {

        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p/>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          <p/>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次
         *                          onTick()
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (getActivity() == null) {
                return;
            }
            if (getActivity().isFinishing()) {
                return;
            }
            // On finish the label shows the get-code text again and the container accepts clicks
            // again.
            tv_get_code.setText("获取验证码");
            llGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (getActivity() == null) {
                return;
            }
            if (getActivity().isFinishing()) {
                return;
            }
            llGetCode.setClickable(false);
            // Integer division truncates, so 42300 ms left shows "42s"; every tick keeps the
            // container unclickable.
            tv_get_code.setText(millisUntilFinished / 1000 + "s");
        }
    }
}

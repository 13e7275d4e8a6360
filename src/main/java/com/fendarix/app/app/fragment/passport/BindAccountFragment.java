/*
 * Binds a phone number to the account in two steps. First it validates an 11-character number,
 * requests an SMS code, and runs a 60-second countdown that keeps the get-code button disabled.
 * Then bind sends a login request with scene "bind", carrying the number, the tele_token from the
 * SMS response, and MD5 hashes of the code and password. On success it stores the session token
 * and user record. When mParam2 is "1", a profile update sends the name and image from the
 * arguments, then opens MainActivity; otherwise it posts BindSuccessEvent and closes the activity.
 * sms_tele and smsSend_verify_codeResponse are set by sendCode and read by bind, so a code must be
 * sent successfully before binding.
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

import com.solrara.api.ApiClient;
import com.solrara.api.request.SmsSend_verify_codeRequest;
import com.solrara.api.request.UserLoginRequest;
import com.solrara.api.request.UserUpdateRequest;
import com.solrara.api.response.SmsSend_verify_codeResponse;
import com.solrara.api.response.UserLoginResponse;
import com.solrara.api.table.UserTable;
import com.fendarix.app.R;
import com.fendarix.app.app.activity.MainActivity;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.controller.UserController;
import com.fendarix.app.app.event.BindSuccessEvent;
import com.fendarix.app.app.event.LogoutEvent;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.MD5;
import com.fendarix.app.tframework.utils.SharedPrefsUtil;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BindAccountFragment extends BaseAppFragment {

    /**
     * Bundle keys used by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";

    private String mParam1;
    private String mParam2;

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
    @InjectView(R.id.llBind)
    LinearLayout llBind;
    /**
     * Name and image taken from the optional extra arguments. They are sent as the user's username
     * and img after binding, but only when mParam2 is "1".
     */
    private String mWxName;
    private String mWxImg;

    /**
     * Created in onCreateView with a 60000 ms total and 1000 ms ticks. sendCode's callback starts
     * it; bind and onDestroy cancel it.
     */
    TimeCount time;

    /**
     * The number the last successful code request was sent for. It is null until a send succeeds,
     * and bind stops while it is null or differs from the current input.
     */
    private String sms_tele;
    /**
     * Holds the tele_token that bind forwards. It is set in the same send callback as sms_tele.
     */
    SmsSend_verify_codeResponse smsSend_verify_codeResponse;

    @InjectView(R.id.tv_get_code)
    TextView tv_get_code;

    /**
     * Before building the fragment, this sets the static navigation flag and title, so calling it
     * changes global state. The varargs are stored as name, then image. With no extra values those
     * keys stay unset, and onCreate reads null for them.
     */
    public static BindAccountFragment newInstance(String param1, String param2, String... param) {
        PopActivity.gShowNavigationBar = true;
        title = "手机号绑定";
        BindAccountFragment fragment = new BindAccountFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        if (param.length!=0){
            args.putString(ARG_PARAM4, param[0]);
            args.putString(ARG_PARAM5, param[1]);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mWxName = getArguments().getString(ARG_PARAM4);
            mWxImg = getArguments().getString(ARG_PARAM5);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fg_bind_account, container, false);
        ButterKnife.inject(this, rootView);
        time = new TimeCount(60000, 1000);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume puts the button back in its idle state. If a countdown is still running,
        // its next tick disables the button again.
        tv_get_code.setText("获取验证码");
        llGetCode.setClickable(true);
    }

    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks stop updating the views once the fragment is destroyed.
        if (time!=null) {
            time.cancel();
        }
    }

    @OnClick({R.id.llGetCode, R.id.llBind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llGetCode:
                //发送验证码
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastView.showMessage(getActivity(), "请输入手机号");
                    return;
                }
                // The length is checked on trimmed text, so " 12345678901 " counts as 11
                // characters.
                if (etMobile.getText().toString().trim().length() != 11) {
                    ToastView.showMessage(getActivity(), "请输入11位手机号");
                    return;
                }
                sendCode();
                break;
            case R.id.llBind:
                //绑定
                bind();
                break;
        }
    }

    private void sendCode() {
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        SmsSend_verify_codeRequest request = new SmsSend_verify_codeRequest();
        // The untrimmed text is sent and later saved as sms_tele. bind also compares against the
        // untrimmed input, so the two stay consistent.
        request.tele = etMobile.getText().toString();
        apiClient.doSmsSend_verify_code(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject json) {
                // The response may arrive after the fragment has detached or its activity is
                // closing. Returning here avoids touching views that are no longer usable.
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                smsSend_verify_codeResponse = new SmsSend_verify_codeResponse(json);
                // The number is recorded only on success. This ties the later bind to the number
                // the code was actually sent to.
                sms_tele = request.tele;

                toast("验证码已发送");

                // Once started, onTick disables llGetCode until onFinish re-enables it after 60
                // seconds.
                time.start();
            }
        });
    }

    /**
     * Countdown for the get-code button. Each tick disables the button and shows the whole seconds
     * left. Finishing restores the label and makes the button clickable again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (getActivity() == null) return;
            if (getActivity().isFinishing()) return;
            tv_get_code.setText("获取验证码");
            llGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (getActivity() == null) return;
            if (getActivity().isFinishing()) return;
            llGetCode.setClickable(false);
            // Integer division truncates, so 59500 ms shows as "59s".
            tv_get_code.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * Checks the inputs in a fixed order: number present, code present, length, a code was sent,
     * number unchanged, password present. It stops with a message at the first failure. It then
     * resets the countdown display and submits the bind login.
     */
    private void bind() {
        String mobile = etMobile.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        final String pwd = etPwd.getText().toString().trim();
        // 判断input框
        if (TextUtils.isEmpty(mobile)) {
            ToastView.showMessage(getActivity(), "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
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
        // Compares the raw input with the number the code was sent to. Editing the number after
        // sending therefore requires a new code.
        if (!sms_tele.equals(etMobile.getText().toString())) {
            toast("您输入的手机号有变动，请重新获取验证码!");
            return;
        }
        // The server receives only the MD5 of the code, not the code itself.
        String md5 = MD5.getMD5(code);
        if (TextUtils.isEmpty(pwd)) {
            toast("请输入密码");
            return;
        }
        // Cancelling first stops later onTick calls from overwriting the label and click state
        // reset just below.
        if (time!=null) {
            time.cancel();
        }
        tv_get_code.setText("获取验证码");
        tv_get_code.setTextColor(getResources().getColor(R.color.color_gray_text));
        llGetCode.setClickable(true);
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();

        UserLoginRequest request = new UserLoginRequest();
        request.tele = etMobile.getText().toString().trim();
        // smsSend_verify_codeResponse is set here because sms_tele, checked above, is assigned in
        // the same success callback that assigns this response.
        request.tele_token = smsSend_verify_codeResponse.data.tele_token;
        request.code = md5;
        if (!TextUtils.isEmpty(pwd)) {
            request.password = MD5.getMD5(pwd);
        } else {
            request.password = pwd;
        }
        request.scene = "bind";
        // A mParam2 of "1" selects the flow that also sends mParam1 as keyid and later updates the
        // profile.
        if (!TextUtils.isEmpty(mParam2) && mParam2.equals("1")) {
            request.keyid = mParam1;
        }
        // Device label built from the brand and model joined by a space.
        request.dev = Build.BRAND+" "+Build.MODEL;
        apiClient.doUserLogin(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject json) {
                if (getActivity() == null) return;
                if (getActivity().isFinishing()) return;
                final UserLoginResponse response = new UserLoginResponse(json);
                // An empty token leaves the stored session as it was.
                if (!TextUtils.isEmpty(response.data.token)) {
                    SharedPrefsUtil.getInstance(getActivity()).setSession(response.data.token);
                }
                UserController.getInstance().setUserTable(response.data);
                if (!TextUtils.isEmpty(mParam2) && mParam2.equals("1")) {
                    UserUpdateRequest request1 = new UserUpdateRequest();
                    request1.user = new UserTable();
                    request1.user.username = mWxName;
                    request1.user.img = mWxImg;
                    // Runs after the new session was saved just above. The progress dialog stays
                    // open until this second response arrives.
                    apiClient.doUserUpdate(request1, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject json) {
                            if (getActivity() == null) return;
                            if (getActivity().isFinishing()) return;
                            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                myProgressDialog.dismiss();
                            }
                            ToastView.showMessage(getActivity(), "操作成功");
                            // Posts LogoutEvent before opening MainActivity and finishing the
                            // current activity.
                            EventBus.getDefault().post(new LogoutEvent());

                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    });
                } else {
                    // Posts the trimmed number to listeners before closing the host activity.
                    EventBus.getDefault().post(new BindSuccessEvent(etMobile.getText().toString().trim()));
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                    ToastView.showMessage(getActivity(), "操作成功");
                    getActivity().finish();
                }
            }
        });

    }
}

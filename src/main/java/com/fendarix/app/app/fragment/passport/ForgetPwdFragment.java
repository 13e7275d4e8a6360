/*
 * Runs a password-recovery screen: the user enters an 11-digit phone number, requests an SMS code,
 * then submits the code to log in and move on to setting a new password. sendCode stores the
 * server response and the number the code went to, and login refuses to continue unless the
 * current number still matches it, then sends the number, the token from that response and an MD5
 * of the code. A 60-second TimeCount locks the get-code text and shows the seconds left. The
 * fragment registers on EventBus when its view is built, unregisters in onDestroy, and finishes
 * its activity when a LogoutForgetPwdEvent arrives.
 */
package com.fendarix.app.app.fragment.passport;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.event.LogoutForgetPwdEvent;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.MD5;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 找回密码
 * <p/>
 */
public class ForgetPwdFragment extends BaseAppFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_ACTION_TYPE = "action_type";
    @InjectView(R.id.etMobile)
    EditText et_user_tel;
    @InjectView(R.id.tv_get_code)
    TextView tv_get_code;
    @InjectView(R.id.etCode)
    EditText etCode;
    @InjectView(R.id.llNext)
    LinearLayout llNext;
    SmsSend_verify_codeResponse smsSend_verify_codeResponse;
    private TimeCount time;
    private String sms_tele;


    private OnFragmentInteractionListener mListener;

    /**
     * Sets the navigation-bar flag and title as static values before the fragment exists, and
     * keeps actionType in the arguments bundle so it survives fragment recreation.
     */
    public static ForgetPwdFragment newInstance(String actionType) {
        PopActivity.gShowNavigationBar = true;
        title = "找回密码";
        ForgetPwdFragment fragment = new ForgetPwdFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ACTION_TYPE, actionType);
        fragment.setArguments(args);
        return fragment;
    }

    public ForgetPwdFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.fg_forget_pwd, container, false);
        ButterKnife.inject(this, myView);
        // Counts down 60000 ms with one tick every 1000 ms, and onTick turns the remaining time
        // into whole seconds.
        time = new TimeCount(60000, 1000);

        // The guard matters because onCreateView can run again for the same fragment instance, and
        // EventBus rejects registering a subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return myView;
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where finishing the activity is
     * allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutForgetPwdEvent event) {
        getActivity().finish();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the get-code text each time the fragment resumes, and a countdown that is still
        // running overwrites it again on its next tick.
        tv_get_code.setText("获取验证码");
        tv_get_code.setTextColor(getResources().getColor(R.color.text_content));
        tv_get_code.setClickable(true);
    }

    public void onButtonPressed(Uri uri) {
        // Does nothing while mListener is null.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @OnClick({R.id.llNext, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llNext:
                login();
                break;
            case R.id.tv_get_code:
                // Only leading and trailing spaces are trimmed, so " 13800138000 " passes as 11
                // characters, while inner spaces still count toward the length.
                if (TextUtils.isEmpty(et_user_tel.getText().toString().trim())) {
                    ToastView.showMessage(getActivity(), "请输入手机号");
                } else {
                    if (et_user_tel.getText().toString().trim().length() != 11) {
                        ToastView.showMessage(getActivity(), "请输入11位手机号");
                    } else {
                        sendCode();
                    }
                }
                break;
        }
    }

    /**
     * 校验验证码后登录，进入设置密码
     */
    private void login() {
        final String tele = et_user_tel.getText().toString().trim();
        // The code is hashed before any check runs, so the server gets only the MD5 of the code,
        // never the plain digits.
        final String md5 = MD5.getMD5(etCode.getText().toString().trim());
        if (TextUtils.isEmpty(tele)) {
            ToastView.showMessage(getActivity(), "请输入手机号");
        } else {
            if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                ToastView.showMessage(getActivity(), "请输入验证码");
            } else {
                if (et_user_tel.getText().toString().trim().length() != 11) {
                    ToastView.showMessage(getActivity(), "请输入11位手机号");
                } else {
                    // sms_tele is set only in the sendCode success callback, together with
                    // smsSend_verify_codeResponse, so a non-null sms_tele also means the
                    // tele_token read below is present.
                    if (sms_tele == null) {
                        toast("请重新获取验证码!");
                        return;
                    }
                    // If the code went to one number and a digit was edited afterwards, the
                    // request is refused until a new code is sent to the current number.
                    if (!sms_tele.equals(et_user_tel.getText().toString().trim())) {
                        toast("您输入的手机号有变动，请重新获取验证码!");
                        return;
                    }
                    // The countdown is cancelled first so a later tick cannot overwrite the
                    // restored get-code text.
                    if (time != null) {
                        time.cancel();
                    }


                    tv_get_code.setText("获取验证码");
                    tv_get_code.setTextColor(getResources().getColor(R.color.color_gray_text));
                    tv_get_code.setClickable(true);


                    myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
                    myProgressDialog.show();
                    UserLoginRequest request = new UserLoginRequest();
                    request.tele = et_user_tel.getText().toString().trim();
                    request.tele_token = smsSend_verify_codeResponse.data.tele_token;
                    request.code = md5;
                    // Sends the device as brand and model joined by a single space.
                    request.dev = android.os.Build.BRAND + " " + Build.MODEL;

                    apiClient.doUserLogin(request, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject o) {
                            // The reply can arrive after the fragment has left its activity or the
                            // activity is closing, and in that case touching views or the dialog
                            // is skipped.
                            if (getActivity() == null) {
                                return;
                            }
                            if (getActivity().isFinishing()) {
                                return;
                            }
                            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                                myProgressDialog.dismiss();
                            }

                            UserLoginResponse loginresponse = new UserLoginResponse(o);

                            // Hands the phone number and the login token to SettingPwdFragment in
                            // a new activity, then finishes this one so Back does not return to
                            // the code screen.
                            SettingPwdFragment firstFragment = SettingPwdFragment.newInstance(et_user_tel.getText().toString().trim(), loginresponse.data.token);
                            startActivityWithFragment(firstFragment);
                            getActivity().finish();
                        }
                    });
                }
            }
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        final SmsSend_verify_codeRequest request = new SmsSend_verify_codeRequest();
        // request is final so the callback can read the number the code was actually sent to, even
        // if the field was edited while waiting.
        request.tele = et_user_tel.getText().toString().trim();
        apiClient.doSmsSend_verify_code(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject o) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                smsSend_verify_codeResponse = new SmsSend_verify_codeResponse(o);
                // Stores the number from the request rather than re-reading the field, which login
                // later compares against the current input.
                sms_tele = request.tele;
                toast("验证码已发送");
                // The countdown starts only after the server confirms sending, so a failed send
                // leaves the get-code text usable.
                time.start();
            }
        });
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * An inner, non-static class so its callbacks can reach the fragment's views and activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Skips updating the views once the fragment is detached or its activity is finishing.
            if (getActivity() == null) {
                return;
            }
            if (getActivity().isFinishing()) {
                return;
            }
            tv_get_code.setText("获取验证码");
            tv_get_code.setTextColor(getResources().getColor(R.color.color_gray_text));
            tv_get_code.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Same guard as onFinish, because ticks keep coming after the user leaves the screen.
            if (getActivity() == null) {
                return;
            }
            if (getActivity().isFinishing()) {
                return;
            }
            tv_get_code.setClickable(false);
            // Integer division drops the remainder, so 42500 ms left shows "42s".
            tv_get_code.setText(millisUntilFinished / 1000 + "s");
            tv_get_code.setTextColor(getResources().getColor(R.color.text_content));
        }
    }


}

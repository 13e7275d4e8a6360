/*
 * Sets a new password as the last step of a reset. onNext checks the two entries for emptiness,
 * length and equality, in that order. It then sends the value from MD5.getMD5 with the tele taken
 * from the first argument and the token taken from the second. A response with status "1" shows a
 * toast, posts LogoutForgetPwdEvent and finishes the activity; any other status shows the server's
 * result text.
 */
package com.fendarix.app.app.fragment.passport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solrara.api.ApiClient;
import com.solrara.api.request.UserResetPasswordRequest;
import com.solrara.api.response.UserResetPasswordResponse;
import com.fendarix.app.R;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.event.LogoutForgetPwdEvent;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.MD5;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SettingPwdFragment extends BaseAppFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    @InjectView(R.id.etNewPassword)
    EditText etNewPassword;
    @InjectView(R.id.etRepeatPassword)
    EditText etRepeatPassword;

    /**
     * param1 becomes the request's tele and param2 its token. The navigation-bar flag and title
     * are static, so they are set at creation time for whatever screen hosts the fragment.
     */
    public static SettingPwdFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        title = "设置密码";

        SettingPwdFragment fragment = new SettingPwdFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public SettingPwdFragment() {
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
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fg_setting_pwd, container, false);
        ButterKnife.inject(this, v);

        initData();


        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(SettingPwdFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.llNext)
    public void onNext() {
        // The emptiness check comes first so that a blank field gets its own message, not the
        // length message.
        if (etNewPassword.length() < 1 || etRepeatPassword.length() < 1) {
            ToastView.showMessage(getActivity(), "您输入的密码为空，请输入后再进行操作～");
            return;
        }

        // Both entries must be 6 to 20 characters inclusive: a 5-character entry is rejected, and
        // 6 or 20 characters pass.
        if (etNewPassword.length() < 6 || etNewPassword.length() > 20 || etRepeatPassword.length() < 6 || etRepeatPassword.length() > 20) {
            ToastView.showMessage(getActivity(), "请输入6-20位数密码");
            return;
        }

        final String newPassword = etNewPassword.getText().toString();
        final String repeatPassword = etRepeatPassword.getText().toString();

        // Lengths already match the rule, so only the content differs here; for example "abc123"
        // against "abc124" is rejected.
        if (!newPassword.equals(repeatPassword)) {
            ToastView.showMessage(getActivity(), "您前后两次输入的密码不一致，请重新输入");
            return;
        }


        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();


        final UserResetPasswordRequest userResetPasswordRequest = new UserResetPasswordRequest();
        userResetPasswordRequest.tele = mParam1;
        // repeatPassword equals newPassword at this point, so either could be hashed.
        userResetPasswordRequest.newpassword = MD5.getMD5(repeatPassword);
        userResetPasswordRequest.type = "1";

        // The token is put into the shared client's request params before doUserResetPassword is
        // called, so it goes out with this request.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", mParam2);

        apiClient.updateRequestParams(hashMap);
        apiClient.doUserResetPassword(userResetPasswordRequest, new ApiClient.OnSuccessListener() {

            @Override
            public void callback(JSONObject jsonObject) {

                // Skips the UI work if the reply arrives after the fragment is detached or while
                // the activity is finishing.
                if (getActivity() == null) {
                    return;
                }

                if (getActivity().isFinishing()) {
                    return;
                }

                if (!(myProgressDialog == null) && (myProgressDialog.isShowing())) {
                    myProgressDialog.dismiss();
                }

                UserResetPasswordResponse userResetPasswordResponse = new UserResetPasswordResponse(jsonObject);
                // Writing "1".equals avoids a crash on a null status; a null status goes to the
                // else branch.
                if ("1".equals(userResetPasswordResponse.status)) {
                    ToastView.showMessage(getActivity(), "重置成功");
                    // The event is posted before this activity finishes, so subscribers hear about
                    // the reset as the screen closes.
                    EventBus.getDefault().post(new LogoutForgetPwdEvent());
                    getActivity().finish();
                } else {
                    ToastView.showMessage(getActivity(), userResetPasswordResponse.result);
                }
            }
        });


    }

    //初始化数据
    public void initData() {

    }


}

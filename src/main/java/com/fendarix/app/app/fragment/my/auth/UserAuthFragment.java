/*
 * Shows the user's identity verification: name and card number, review status and two card images,
 * plus a row that opens UserAuthAddFragment. Each onResume shows a progress dialog and calls
 * requestUserAuthRequest. Its success callback dismisses the dialog and passes the parsed
 * UserUcenterResponse to initUI. Because the fetch runs on every resume, coming back from the add
 * screen reloads the status. Views are bound in onCreateView and nulled by ButterKnife.reset in
 * onDestroyView.
 */
package com.fendarix.app.app.fragment.my.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solrara.api.ApiClient;
import com.solrara.api.request.UserUcenterRequest;
import com.solrara.api.response.UserUcenterResponse;
import com.fendarix.app.R;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.Utils;
import com.fendarix.app.tframework.view.MyProgressDialog;

import org.json.JSONObject;

public class UserAuthFragment extends BaseAppFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @InjectView(R.id.tvUserInfo)
    TextView tvUserInfo;
    @InjectView(R.id.tvAuthStatus)
    TextView tvAuthStatus;
    @InjectView(R.id.ivCardZheng)
    ImageView ivCardZheng;
    @InjectView(R.id.ivCardFang)
    ImageView ivCardFang;
    @InjectView(R.id.llAuthInfo)
    LinearLayout llAuthInfo;
    @InjectView(R.id.llAddAuth)
    LinearLayout llAddAuth;
    private String mParam1;
    private String mParam2;

    public UserAuthFragment() {
        // Required empty public constructor
    }

    /**
     * Sets the static navigation-bar flag and the shared title before building the fragment, so
     * both hold whatever the latest newInstance call wrote. The two params go into the argument
     * bundle so they survive re-creation.
     */
    public static UserAuthFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        title = "清关证明";
        UserAuthFragment fragment = new UserAuthFragment();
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
        View view = inflater.inflate(R.layout.fg_user_auth, container, false);
        // Fields must be bound before initData or any other view access; onDestroyView undoes this
        // binding.
        ButterKnife.inject(this, view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismissing a dialog that is still showing before replacing it keeps a dialog from an
        // earlier resume from staying on screen with no reference left to close it.
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        myProgressDialog = new MyProgressDialog(getActivity(),"加载中");
        myProgressDialog.show();
        requestUserAuthRequest();

    }

    public void initData() {
    }


    UserUcenterRequest userUcenterRequest;

    public void requestUserAuthRequest() {
        userUcenterRequest = new UserUcenterRequest();
        apiClient.doUserUcenter(userUcenterRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                // The response can arrive after the user has left. A null or finishing activity
                // means the views and resources are unusable, so the result is dropped.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                    userUcenterResponse = new UserUcenterResponse(object);
                    initUI(userUcenterResponse);
                }
            }
        });
    }

    UserUcenterResponse userUcenterResponse;

    private void initUI(UserUcenterResponse userUcenterResponse) {

        // An empty card id hides the whole info block. Otherwise the line joins realname and
        // cardid with a full-width colon, e.g. realname "Ann" and cardid "123" show as "Ann：123".
        if (TextUtils.isEmpty(userUcenterResponse.data.user.cardid)) {
            llAuthInfo.setVisibility(View.GONE);
        } else {
            llAuthInfo.setVisibility(View.VISIBLE);
            tvUserInfo.setText(userUcenterResponse.data.user.realname + "：" + userUcenterResponse.data.user.cardid);
            // Only the exact string "1" counts as approved (审核通过, in the main colour). Any other
            // non-empty status shows as under review. An empty status leaves the earlier text
            // untouched.
            if (!TextUtils.isEmpty(userUcenterResponse.data.user.auth_status)) {
                if (userUcenterResponse.data.user.auth_status.equals("1")) {
                    tvAuthStatus.setText("审核通过");
                    tvAuthStatus.setTextColor(getActivity().getResources().getColor(R.color.bg_Main));
                } else {
                    tvAuthStatus.setText("审核中");
                    tvAuthStatus.setTextColor(getActivity().getResources().getColor(R.color.main_price_color_dark));
                }
            }
        }
        // The images load regardless of cardid, so card pictures can appear while the info block
        // is hidden. An empty URL leaves the ImageView as it was.
        if (!TextUtils.isEmpty(userUcenterResponse.data.user.img_fr)) {
            Utils.getImage(getActivity(), ivCardZheng, userUcenterResponse.data.user.img_fr);

        }
        if (!TextUtils.isEmpty(userUcenterResponse.data.user.img_bg)) {
            Utils.getImage(getActivity(), ivCardFang, userUcenterResponse.data.user.img_bg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @OnClick(R.id.llAddAuth)
    public void onViewClicked() {
        startActivityWithFragment(UserAuthAddFragment.newInstance(null, null));
    }
}

/*
 * Shows the signed-in user's avatar, name and ID next to a QR code, a title and a subtitle fetched
 * from the server. A request typed by the first argument goes out as soon as the view is built and
 * again whenever the refresh row is tapped, each showing a progress dialog that callback
 * dismisses. callback parses the reply, and initUI fills the user fields from UserController and
 * the QR fields from the response.
 */
package com.fendarix.app.app.fragment.my.qrcode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.shehuan.niv.NiceImageView;
import com.solrara.api.ApiClient;
import com.solrara.api.request.UserQrRequest;
import com.solrara.api.response.UserQrResponse;
import com.fendarix.app.R;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.controller.UserController;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.Utils;
import com.fendarix.app.tframework.view.CircleImageView;
import com.fendarix.app.tframework.view.MyProgressDialog;

import org.json.JSONObject;

public class QrcodeAccountFragment extends BaseAppFragment implements ApiClient.OnSuccessListener {

    @InjectView(R.id.ivHead)
    CircleImageView ivHead;
    @InjectView(R.id.tvUserName)
    TextView tvUserName;
    @InjectView(R.id.tvUserId)
    TextView tvUserId;
    @InjectView(R.id.ivQrCode)
    ImageView ivQrCode;
    @InjectView(R.id.tvTitle)
    TextView tvTitle;
    @InjectView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @InjectView(R.id.ivUserHead)
    NiceImageView ivUserHead;

    /**
     * Argument keys; only param1 is used afterwards, as the request type.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Rebuilt for each request; its type comes from mParam1, which onCreate reads before
     * onCreateView runs.
     */
    UserQrRequest userQrRequest;
    UserQrResponse userQrResponse;

    public QrcodeAccountFragment() {
    }

    public static QrcodeAccountFragment newInstance(String param1, String param2) {
        // Static flag set before the fragment is created; this screen turns the navigation bar
        // off, where the coin list turns it on.
        PopActivity.gShowNavigationBar = false;
        QrcodeAccountFragment fragment = new QrcodeAccountFragment();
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
        View view = inflater.inflate(R.layout.fg_qrcode_account, container, false);
        ButterKnife.inject(this, view);
        // The request goes out in onCreateView, not onResume, so coming back to this screen
        // doesn't reload; only the refresh row does.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        userQrRequest = new UserQrRequest();
        userQrRequest.type = mParam1;
        apiClient.doUserQr(userQrRequest, this);
        initData();
        return view;
    }

    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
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

    @OnClick(R.id.llRefresh)
    public void onViewClicked() {
        // Repeats the onCreateView request with the same type, so a tap shows a dialog and fetches
        // the code again.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        userQrRequest = new UserQrRequest();
        userQrRequest.type = mParam1;
        apiClient.doUserQr(userQrRequest, this);
    }

    @Override
    public void callback(JSONObject data) {
        // If the activity is gone or finishing, the reply is dropped before any view is touched.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss();
            }
        } else
            return;
        userQrResponse = new UserQrResponse(data);
        initUI(userQrResponse);
    }

    private void initUI(UserQrResponse response) {
        // User details come from UserController rather than the response; the avatar loads into
        // both ivHead and ivUserHead, and each field keeps its layout text when its value is
        // empty.
        if (!TextUtils.isEmpty(UserController.getInstance().getUser().img)) {
            Utils.getImage(getActivity(), ivHead, UserController.getInstance().getUser().img);
            Utils.getImage(getActivity(), ivUserHead, UserController.getInstance().getUser().img);
        }
        if (!TextUtils.isEmpty(UserController.getInstance().getUser().username))
            tvUserName.setText(UserController.getInstance().getUser().username);
        if (!TextUtils.isEmpty(UserController.getInstance().getUser().id))
            tvUserId.setText("用户ID：" + UserController.getInstance().getUser().id);
        if (!TextUtils.isEmpty(response.data.title))
            tvTitle.setText(response.data.title);
        if (!TextUtils.isEmpty(response.data.content))
            tvSubTitle.setText(response.data.content);
        // The QR image loads from the response's qr_img on every reply, replacing the previous
        // code after a refresh.
        Utils.getImage(getActivity(), ivQrCode, response.data.qr_img);
    }
}

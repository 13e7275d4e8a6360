/*
 * Shows a QR code with a title and subtitle from the server, the signed-in user's avatar, and an
 * invite row that opens a share board. The request goes out once, in onCreateView, typed by the
 * first argument; callback keeps the parsed response, and onViewClicked builds the share from its
 * share_info. Before the first reply arrives, a tap on the invite row does nothing.
 */
package com.fendarix.app.app.fragment.my.qrcode;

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

import com.gallefen.umengshare.UMengShareHelper;
import com.shehuan.niv.NiceImageView;
import com.solrara.api.ApiClient;
import com.solrara.api.request.UserQrRequest;
import com.solrara.api.response.UserQrResponse;
import com.fendarix.app.R;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.controller.UserController;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.Utils;
import com.fendarix.app.tframework.view.MyProgressDialog;

import org.json.JSONObject;

public class QrcodeFragment extends BaseAppFragment implements ApiClient.OnSuccessListener {

    @InjectView(R.id.tvTitle)
    TextView tvTitle;
    @InjectView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @InjectView(R.id.llInviteFriend)
    LinearLayout llInviteFriend;
    @InjectView(R.id.ivQrCode)
    ImageView ivQrCode;
    @InjectView(R.id.ivUserHead)
    NiceImageView ivHead;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    UserQrRequest userQrRequest;
    UserQrResponse userQrResponse;
    /**
     * Created afresh on each invite tap.
     */
    UMengShareHelper uMengShareHelper;

    public QrcodeFragment() {
    }

    public static QrcodeFragment newInstance(String param1, String param2) {
        // Static flag set before the fragment exists; this screen hides the navigation bar.
        PopActivity.gShowNavigationBar = false;
        QrcodeFragment fragment = new QrcodeFragment();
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
        View view = inflater.inflate(R.layout.fg_qrcode, container, false);
        ButterKnife.inject(this, view);
        // The dialog shown here is dismissed by callback when the reply arrives.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        userQrRequest = new UserQrRequest();
        // mParam1 was read in onCreate, which runs before onCreateView, so the type is set by the
        // time the request is built.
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

    @OnClick(R.id.llInviteFriend)
    public void onViewClicked() {
        // userQrResponse is null until callback has run, so taps before the first reply return
        // without sharing.
        if (userQrResponse == null)
            return;
        uMengShareHelper = new UMengShareHelper(getActivity());
        // If share_info has no URL, a fixed fallback URL is shared instead, so the share board
        // always gets a link.
        uMengShareHelper.openShareBoardWithUrl(userQrResponse.data.share_info.title, userQrResponse.data.share_info.content,
                TextUtils.isEmpty(userQrResponse.data.share_info.url) ? "http://www.baidu.com" : userQrResponse.data.share_info.url,
                userQrResponse.data.share_info.img);
    }

    @Override
    public void callback(JSONObject data) {
        // A reply arriving after the activity is gone or finishing is dropped before any view is
        // touched.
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
        // Only the avatar comes from UserController; title, subtitle and QR image come from the
        // response, and empty text leaves the layout's text in place.
        if (!TextUtils.isEmpty(UserController.getInstance().getUser().img)) {
            Utils.getImage(getActivity(), ivHead, UserController.getInstance().getUser().img);
        }
        if (!TextUtils.isEmpty(response.data.title))
            tvTitle.setText(response.data.title);
        if (!TextUtils.isEmpty(response.data.content))
            tvSubTitle.setText(response.data.content);
        Utils.getImage(getActivity(), ivQrCode, response.data.qr_img);
    }
}

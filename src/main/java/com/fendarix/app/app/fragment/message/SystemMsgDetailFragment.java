/*
 * Shows one system message. newInstance packs two strings into the arguments and onCreate reads
 * them back. onCreateView binds the views, opens a progress dialog and requests the message by the
 * second string. The success callback dismisses the dialog and fills the views only while the
 * activity is still running, and initUI returns early once the views have been reset. No request
 * is made until the view is created.
 */
package com.fendarix.app.app.fragment.message;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solrara.api.ApiClient;
import com.solrara.api.request.MessageGetRequest;
import com.solrara.api.response.MessageGetResponse;
import com.fendarix.app.R;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyProgressDialog;

import org.json.JSONObject;

/**
 * One system message, loaded by id (param2) from /message/get: title, time and the text, which
 * may be HTML.
 */
public class SystemMsgDetailFragment extends BaseAppFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @InjectView(R.id.tvTitle)
    TextView tvTitle;
    @InjectView(R.id.tvTime)
    TextView tvTime;
    @InjectView(R.id.tvInfo)
    TextView tvInfo;
    private String mParam1;
    private String mParam2;

    public SystemMsgDetailFragment() {
        // Required empty public constructor
    }

    public static SystemMsgDetailFragment newInstance(String param1, String param2) {
        // Both assignments write shared static state, the navigation-bar flag and the screen
        // title, not per-fragment state, and they happen before the fragment exists.
        PopActivity.gShowNavigationBar = true;
        title = "消息详情";
        SystemMsgDetailFragment fragment = new SystemMsgDetailFragment();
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
        View view = inflater.inflate(R.layout.fg_msg_detail, container, false);
        ButterKnife.inject(this, view);
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        // Shown before the request so it covers the wait; it is dismissed only in the success
        // callback.
        myProgressDialog.show();
        requestMsg();
        return view;
    }

    public void requestMsg() {
        MessageGetRequest messageGetRequest = new MessageGetRequest();
        // The message id is the second argument; the first is not sent.
        messageGetRequest.id = mParam2;
        apiClient.doMessageGet(messageGetRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                // A response that arrives after the activity is gone or finishing is dropped.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                    initUI(new MessageGetResponse(object));
                }
            }
        });
    }

    private void initUI(MessageGetResponse messageGetResponse) {
        // The view may be gone if the answer comes after the page closed.
        if (tvTitle == null) {
            return;
        }
        // Each field is set only when non-empty, so an empty one keeps whatever text the layout
        // gave the view.
        if (!TextUtils.isEmpty(messageGetResponse.data.title)) {
            tvTitle.setText(messageGetResponse.data.title);
        }
        if (!TextUtils.isEmpty(messageGetResponse.data.add_time)) {
            tvTime.setText(messageGetResponse.data.add_time);
        }
        if (!TextUtils.isEmpty(messageGetResponse.data.info)) {
            // Rendered with its HTML styling kept, unlike the list row, which flattens it to plain
            // text.
            tvInfo.setText(Html.fromHtml(messageGetResponse.data.info));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}

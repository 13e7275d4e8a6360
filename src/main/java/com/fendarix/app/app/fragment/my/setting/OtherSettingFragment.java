/*
 * Builds the settings screen. onCreateView shows the log-out view only for a ready user, attaches
 * the adapter to an empty settingList, then fetches the rows and refills that same list in the
 * callback. A row tap opens the row's url in a web page, or for a version row shows the app
 * version. Logging out goes through a confirmation dialog, then signs out, starts a new
 * PopActivity showing the login page, posts FinishMainEvent and finishes the current activity.
 */
package com.fendarix.app.app.fragment.my.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solrara.api.ApiClient;
import com.solrara.api.data.Ucenter_config_itemData;
import com.solrara.api.request.UserSettingsRequest;
import com.solrara.api.response.UserSettingsResponse;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.setting.OtherSettingListAdapter;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.controller.UserController;
import com.fendarix.app.app.dialog.TipDialog;
import com.fendarix.app.app.event.FinishMainEvent;
import com.fendarix.app.app.fragment.passport.NewLoginFragment;
import com.fendarix.app.app.fragment.web.WebviewFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.Utils;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * More settings: the rows from /user/settings and the log-out button.
 */
public class OtherSettingFragment extends BaseAppFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @InjectView(R.id.lvSetting)
    ListView lvSetting;
    @InjectView(R.id.tvLogout)
    TextView tvLogout;

    /**
     * The adapter holds this exact list instance, so it is changed in place with clear and addAll;
     * a new list assigned here would not reach the list view.
     */
    ArrayList<Ucenter_config_itemData> settingList;
    OtherSettingListAdapter otherSettingListAdapter;

    public static OtherSettingFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        // Writes shared static state, the navigation-bar flag and the title, before the fragment
        // exists.
        title = "设置";
        OtherSettingFragment fragment = new OtherSettingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public OtherSettingFragment() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fg_other_setting, container, false);
        ButterKnife.inject(this, v);
        // Decided once, at view creation, from the user state at that moment.
        tvLogout.setVisibility(UserController.getInstance().isUserReady() ? View.VISIBLE : View.GONE);

        settingList = new ArrayList<>();
        otherSettingListAdapter = new OtherSettingListAdapter(settingList, getActivity());
        lvSetting.setAdapter(otherSettingListAdapter);
        lvSetting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Ucenter_config_itemData data = settingList.get(position);
                // url is checked first, so a row with both a url and a version code opens the
                // page. The code test is a substring match, so "app_version" counts. Rows with
                // neither do nothing on tap.
                if (!TextUtils.isEmpty(data.url)) {
                    startActivityWithFragment(WebviewFragment.newInstance(data.title, data.url));
                } else if (data.code != null && data.code.contains("version")) {
                    ToastView.showMessage(getActivity(), "当前版本 " + Utils.getAppVersionName(getActivity()));
                }
            }
        });

        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        apiClient.doUserSettings(new UserSettingsRequest(), new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jo) {
                // A response that arrives after the activity is gone or finishing leaves the
                // dialog and the list untouched.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                UserSettingsResponse response = new UserSettingsResponse(jo);
                // Clearing first makes a repeated load replace the rows instead of appending to
                // them.
                settingList.clear();
                settingList.addAll(response.data.config_list);
                otherSettingListAdapter.notifyDataSetChanged();
            }
        });
        return v;
    }

    @OnClick(R.id.tvLogout)
    public void clickLogout() {
        new TipDialog(getActivity(), R.style.dialog, "确定退出登录？", true, new TipDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean cancelled) {
                // Only a confirmed dialog logs out; cancelling leaves the user signed in.
                if (!cancelled) {
                    logout();
                }
            }
        }).show();
    }

    /** Signs out and reopens the login page in place of the tabs. */
    private void logout() {
        UserController.getInstance().signout();
        // Assigned before startActivity, since the login fragment is handed over through this
        // static field and not through the Intent.
        PopActivity.gCurrentFragment = NewLoginFragment.newInstance(null, null);
        startActivity(new Intent(getActivity(), PopActivity.class));
        // After MainActivity is told to close, finish() closes this fragment's own activity,
        // leaving the new login activity on screen.
        EventBus.getDefault().post(new FinishMainEvent("OK"));
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}

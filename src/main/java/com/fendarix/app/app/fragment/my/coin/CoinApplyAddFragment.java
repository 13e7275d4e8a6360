/*
 * Lets the user ask to withdraw an amount up to the balance passed in as param1. initData shows
 * that balance with a currency sign. A tap on the apply row runs onViewClicked, which checks the
 * typed amount in order: not empty, greater than zero, not above the balance. Only then does it
 * call requestApply. requestApply shows a progress dialog and posts the amount; on success the
 * dialog closes and a success toast appears while the form stays on screen. The underlined record
 * link opens CoinApplyListFragment.
 */
package com.fendarix.app.app.fragment.my.coin;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solrara.api.ApiClient;
import com.solrara.api.request.User_applyAddRequest;
import com.fendarix.app.R;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.ArithmeticUtil;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;

import org.json.JSONObject;

public class CoinApplyAddFragment extends BaseAppFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @InjectView(R.id.tvCoin)
    TextView tvCoin;
    @InjectView(R.id.etPrice)
    EditText etPrice;
    @InjectView(R.id.etRemark)
    EditText etRemark;
    @InjectView(R.id.tvLookRecord)
    TextView tvLookRecord;
    private String mParam1;
    private String mParam2;

    public CoinApplyAddFragment() {
        // Required empty public constructor
    }

    /**
     * param1 carries the balance, used both for display and as the upper bound when checking the
     * amount.
     */
    public static CoinApplyAddFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        title = "申请提现";
        CoinApplyAddFragment fragment = new CoinApplyAddFragment();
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
        View view = inflater.inflate(R.layout.fg_coin_apply_add, container, false);
        ButterKnife.inject(this, view);
        // setFlags replaces the paint's existing flags with the underline flag alone.
        tvLookRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        initData();
        return view;
    }

    public void initData() {
        // Without a balance, tvCoin keeps the text the layout gives it.
        if (!TextUtils.isEmpty(mParam1)) {
            tvCoin.setText("￥" + mParam1);
        }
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

    @OnClick(R.id.llApply)
    public void onViewClicked() {
        // Each check returns right after its toast, so only the first rule that fails is reported
        // and no request is sent.
        if (TextUtils.isEmpty(etPrice.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "请输入提现金额");
            return;
        }
        if (!ArithmeticUtil.compareBig(etPrice.getText().toString().trim(), "0")) {
            ToastView.showMessage(getActivity(), "提现金额需要大于0");
            return;
        }
        // The amount is compared with mParam1 as text, so the balance string given to newInstance
        // must be in a form ArithmeticUtil.compareBig accepts.
        if (ArithmeticUtil.compareBig(etPrice.getText().toString().trim(), mParam1)) {
            ToastView.showMessage(getActivity(), "提现金额超过余额");
            return;
        }
        requestApply();
    }


    User_applyAddRequest userApplyAddRequest;

    public void requestApply() {
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        userApplyAddRequest = new User_applyAddRequest();
        // The amount is trimmed the same way as the text that was checked, so what is sent matches
        // what passed the checks.
        userApplyAddRequest.price = etPrice.getText().toString().trim();
        apiClient.doUser_applyAdd(userApplyAddRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                // A response that arrives after the activity is gone is dropped, so neither the
                // dialog nor the toast touches a dead context.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }

                    ToastView.showMessage(getActivity(), "操作成功");

                    return;
                }
            }
        });
    }

    @OnClick(R.id.tvLookRecord)
    public void clickLookRecord() {
        startActivityWithFragment(CoinApplyListFragment.newInstance(null, null));
    }
}

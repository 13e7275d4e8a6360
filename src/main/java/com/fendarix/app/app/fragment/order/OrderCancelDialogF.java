/*
 * Shows a full-width dialog docked to the bottom of the screen, where the user picks one of eight
 * fixed cancel reasons from a radio group and confirms, passing the chosen button's text to an
 * OnConfirmListener. onCreateView binds the views, checks the first button and records its text,
 * then listens for group changes that copy the newly checked button's text into reason.
 * clickConfirm dismisses the dialog and hands on the trimmed reason. An ApiClient is also built,
 * with an afterAjaxPost hook that deals with a null response and with status codes 0 and 100.
 */
package com.fendarix.app.app.fragment.order;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solrara.api.ApiClient;
import com.fendarix.app.R;
import com.fendarix.app.app.controller.UserController;
import com.fendarix.app.app.event.FinishMainEvent;
import com.fendarix.app.app.fragment.passport.NewLoginFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.SharedPrefsUtil;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link DialogFragment} subclass.
 * Use the {@link OrderCancelDialogF#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderCancelDialogF extends DialogFragment implements ApiClient.OnSuccessListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @InjectView(R.id.rb_first)
    RadioButton rbFirst;
    @InjectView(R.id.rb_two)
    RadioButton rbTwo;
    @InjectView(R.id.rb_three)
    RadioButton rbThree;
    @InjectView(R.id.rb_four)
    RadioButton rbFour;
    @InjectView(R.id.rb_five)
    RadioButton rbFive;
    @InjectView(R.id.rb_six)
    RadioButton rbSix;
    @InjectView(R.id.rb_seven)
    RadioButton rbSeven;
    @InjectView(R.id.rb_eight)
    RadioButton rbEight;
    @InjectView(R.id.ll_confirm)
    RelativeLayout llConfirm;
    @InjectView(R.id.rg_reason)
    RadioGroup rgReason;
    @InjectView(R.id.iv_close)
    ImageView ivClose;
    private ApiClient apiClient;
    private MyProgressDialog myProgressDialog;
    /**
     * Text of the currently checked reason button. It is set in onCreateView and kept current by
     * the radio group listener.
     */
    private String reason;
    /**
     * Set by the host through setOnConfirmListener. When it is null, confirming only dismisses the
     * dialog.
     */
    public OnConfirmListener onConfirmListener;

    public OrderCancelDialogF() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderCancelDialogF.
     */
    public static OrderCancelDialogF newInstance(String param1, String param2) {
        OrderCancelDialogF fragment = new OrderCancelDialogF();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Adjusted in onStart because the dialog window exists by then. Bottom gravity and full
        // width dock it along the screen's bottom, and a transparent background leaves only the
        // layout's own shape visible.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //使背景透明
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it belongs in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_order_cancel, null, false);
        ButterKnife.inject(this, view);
        // The first button is checked before initRadioListener attaches the group listener, so
        // that check does not update reason, and this line records the default by hand. For
        // example, with no taps, confirming sends the first button's text.
        reason = rbFirst.getText().toString();
        rbFirst.setChecked(true);
        initApiClient();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initRadioListener();
        return view;
    }

    private void initRadioListener() {
        rgReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case copies the checked button's text. An id outside the eight leaves
                // reason unchanged.
                switch (checkedId) {
                    case R.id.rb_first:
                        reason = rbFirst.getText().toString();
                        break;
                    case R.id.rb_two:
                        reason = rbTwo.getText().toString();
                        break;
                    case R.id.rb_three:
                        reason = rbThree.getText().toString();
                        break;
                    case R.id.rb_four:
                        reason = rbFour.getText().toString();
                        break;
                    case R.id.rb_five:
                        reason = rbFive.getText().toString();
                        break;
                    case R.id.rb_six:
                        reason = rbSix.getText().toString();
                        break;
                    case R.id.rb_seven:
                        reason = rbSeven.getText().toString();
                        break;
                    case R.id.rb_eight:
                        reason = rbEight.getText().toString();
                        break;
                }
            }
        });
    }

    private void initApiClient() {
        apiClient = new ApiClient(getActivity(), new ApiClient.OnApiClientListener() {
            @Override
            public void beforeAjaxPost(JSONObject jsonObject, String url, boolean showProgress) {

            }

            // Screens every response from this client. A null body shows a network-error toast.
            // Status 100 signs the user out, opens the login fragment in PopActivity and finishes
            // the host. Status 0 shows the result text unless the URL contains /user/exist. These
            // paths dismiss the progress dialog and return false. Any other status, or one that
            // cannot be read as an int, returns true.
            @Override
            public boolean afterAjaxPost(final JSONObject jsonObject, String url, boolean showProgress) {
                try {
                    if (jsonObject == null) {
                        if (myProgressDialog != null && myProgressDialog.isShowing()) {
                            myProgressDialog.dismiss();
                        }
                        ToastView.showMessage(getActivity(), "网络错误，请检查网络设置");
                        return false;
                    }
                    if (jsonObject.getInt("status") == 100) {
                        if (myProgressDialog != null && myProgressDialog.isShowing()) {
                            myProgressDialog.dismiss();
                        }
                        ToastView.showMessage(getActivity(), jsonObject.optString("result"));
                        UserController.getInstance().signout();
                        Intent intent = new Intent(getActivity(), PopActivity.class);
                        NewLoginFragment newLoginFragment = NewLoginFragment.newInstance(null, null);
                        // The login fragment is placed in the static PopActivity.gCurrentFragment
                        // before the intent is started. FinishMainEvent is posted and the host
                        // activity finished afterwards.
                        PopActivity.gCurrentFragment = newLoginFragment;
                        startActivity(intent);
                        EventBus.getDefault().post(new FinishMainEvent("OK"));
                        getActivity().finish();
                        return false;
                    } else if (jsonObject.getInt("status") == 0) {
                        if (myProgressDialog != null && myProgressDialog.isShowing()) {
                            myProgressDialog.dismiss();
                        }
                        if (!url.contains("/user/exist")) {
                            ToastView.showMessage(getActivity(), jsonObject.optString("result"));
                        }
                        return false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public String getApiUrl() {
                // The shop.api.url system property overrides the base URL; otherwise a fixed
                // default is used.
                return System.getProperty("shop.api.url", "https://api.store.example/index.php/api");
            }

            @Override
            public String getToken() {
                // Requests carry the session stored by SharedPrefsUtil as their token.
                return SharedPrefsUtil.getInstance(getActivity()).getSession();
            }
        });
    }


    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    @OnClick(R.id.ll_confirm)
    public void clickConfirm() {
        // Dismissal comes first, but reason is already held in a field, so the listener still gets
        // the last checked text, trimmed of surrounding spaces.
        dismiss();
        if (onConfirmListener != null) {
            onConfirmListener.clickConfirm(reason.trim());
        }
    }

    /**
     * Receives only the text of the chosen button, with no index or id.
     */
    public interface OnConfirmListener {
        void clickConfirm(String reason);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener1) {
        // Only the latest listener is kept. It must be set before the user confirms, or the choice
        // reaches no one.
        onConfirmListener = onConfirmListener1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the eleven injected view fields so the fragment no longer holds the destroyed
        // views.
        ButterKnife.reset(this);
    }
    @Override
    public void callback(JSONObject jsonObject) {

    }
}

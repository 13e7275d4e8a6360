/*
 * Shows a full-width dialog docked to the bottom of the screen, in which the user picks one reason
 * from a server-supplied list, may type extra text, and hands both to an OnConfirmListener.
 * onCreateView binds the views, builds the ApiClient, attaches an adapter over reasonList, and at
 * once sends OrderAfter_sale_infoRequest under a progress dialog. The success callback refills
 * reasonList and sets the adapter's selectedPositon. Row taps move selectedPositon, and
 * clickConfirm reads it back as an index into reasonList. The client's afterAjaxPost hook deals
 * with a null response and with status codes 0 and 100.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solrara.api.ApiClient;
import com.solrara.api.request.OrderAfter_sale_infoRequest;
import com.solrara.api.response.OrderAfter_sale_infoResponse;
import com.fendarix.app.R;
import com.fendarix.app.app.adapter.order.AfterSaleReasonListAdapter;
import com.fendarix.app.app.controller.UserController;
import com.fendarix.app.app.event.FinishMainEvent;
import com.fendarix.app.app.fragment.passport.NewLoginFragment;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.utils.SharedPrefsUtil;
import com.fendarix.app.tframework.view.MyListView2;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.ToastView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link DialogFragment} subclass.
 * Use the {@link OrderApplyShouhouDialogF#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderApplyShouhouDialogF extends DialogFragment implements ApiClient.OnSuccessListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @InjectView(R.id.ll_confirm)
    RelativeLayout llConfirm;
    @InjectView(R.id.lvReason)
    MyListView2 lvReason;
    @InjectView(R.id.etReason)
    EditText etReason;
    @InjectView(R.id.iv_close)
    ImageView ivClose;
    private ApiClient apiClient;
    private MyProgressDialog myProgressDialog;

    /**
     * Set by the host through setOnConfirmListener. When it is null, confirming only dismisses the
     * dialog.
     */
    public OnConfirmListener onConfirmListener;
    OrderAfter_sale_infoRequest orderAfterSaleInfoRequest;
    OrderAfter_sale_infoResponse orderAfterSaleInfoResponse;
    /**
     * Holds the reason strings from the server, in the order that selectedPositon indexes in
     * clickConfirm.
     */
    ArrayList<String> reasonList;
    AfterSaleReasonListAdapter afterSaleReasonListAdapter;
    private String reason;

    public OrderApplyShouhouDialogF() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderApplyShouhouDialogF.
     */
    public static OrderApplyShouhouDialogF newInstance(String param1, String param2) {
        OrderApplyShouhouDialogF fragment = new OrderApplyShouhouDialogF();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so it can be adjusted here. Bottom gravity and
        // MATCH_PARENT width dock it along the screen's bottom edge, and the transparent
        // background leaves only the layout's own shape visible.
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
        // setStyle must run before the dialog is created for STYLE_NO_TITLE and the BottomDialog
        // theme to apply, so it belongs in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_order_apply, null, false);
        // Injection must come before any use of lvReason, etReason or the click targets below,
        // because those fields are null until it runs.
        ButterKnife.inject(this, view);

        initApiClient();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        reasonList = new ArrayList<>();
        afterSaleReasonListAdapter = new AfterSaleReasonListAdapter(reasonList, getActivity());
        lvReason.setAdapter(afterSaleReasonListAdapter);

        initClick();

        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        // The progress dialog is shown before the request. It is dismissed either in the success
        // callback or by afterAjaxPost on a null body or on status 0 or 100.
        myProgressDialog.show();
        orderAfterSaleInfoRequest = new OrderAfter_sale_infoRequest();
        apiClient.doOrderAfter_sale_info(orderAfterSaleInfoRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jsonObject) {
                // The response can arrive after the host activity is gone or finishing. Returning
                // early avoids touching dialogs and views of a dead screen.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (myProgressDialog != null && myProgressDialog.isShowing()) {
                    myProgressDialog.dismiss();
                }
                orderAfterSaleInfoResponse = new OrderAfter_sale_infoResponse(jsonObject);
                // An empty list leaves nothing to select, so -1 marks no selection and
                // clickConfirm will refuse. Otherwise the first reason is preselected; for
                // example, three reasons give position 0.
                if (orderAfterSaleInfoResponse.data.reason_list.size() == 0) {
                    afterSaleReasonListAdapter.selectedPositon = -1;
                } else {
                    afterSaleReasonListAdapter.selectedPositon = 0;
                }
                // Clearing before adding keeps the same list object the adapter was built with,
                // and a repeated response replaces the reasons rather than appending duplicates.
                reasonList.clear();
                reasonList.addAll(orderAfterSaleInfoResponse.data.reason_list);
                afterSaleReasonListAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    public void initClick() {
        lvReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap replaces the single selection; for example, tapping the third row sets
                // 2. The adapter is then notified so its rows are redrawn against the new
                // position.
                afterSaleReasonListAdapter.selectedPositon = position;
                afterSaleReasonListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initApiClient() {
        apiClient = new ApiClient(getActivity(), new ApiClient.OnApiClientListener() {
            @Override
            public void beforeAjaxPost(JSONObject jsonObject, String url, boolean showProgress) {

            }

            // Screens every response from this client. A null body shows a network-error toast.
            // Status 100 signs the user out and restarts at login. Status 0 shows the server's
            // result text. Each of these dismisses the progress dialog and returns false. Any
            // other status, or a status that cannot be read as an int (the JSONException is only
            // printed), returns true.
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
                        // Sign-out runs in this order: clear the user, place the login fragment in
                        // PopActivity.gCurrentFragment before starting that activity, post
                        // FinishMainEvent on the default EventBus, then finish the host activity.
                        UserController.getInstance().signout();
                        Intent intent = new Intent(getActivity(), PopActivity.class);
                        NewLoginFragment newLoginFragment = NewLoginFragment.newInstance(null, null);
                        PopActivity.gCurrentFragment = newLoginFragment;
                        startActivity(intent);
                        EventBus.getDefault().post(new FinishMainEvent("OK"));
                        getActivity().finish();
                        return false;
                    } else if (jsonObject.getInt("status") == 0) {
                        if (myProgressDialog != null && myProgressDialog.isShowing()) {
                            myProgressDialog.dismiss();
                        }
                        // Responses from URLs containing /user/exist get no toast on status 0, but
                        // still return false.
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
                return SharedPrefsUtil.getInstance(getActivity()).getSession();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields through the injector's reset, so the fragment drops its
        // references to the destroyed views.
        ButterKnife.reset(this);
    }

    @Override
    public void callback(JSONObject jsonObject) {

    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();

    }

    @OnClick(R.id.ll_confirm)
    public void clickConfirm() {
        // -1 is the no-selection mark set when the server sent no reasons. Confirming is blocked
        // with a toast until a reason exists.
        if (afterSaleReasonListAdapter.selectedPositon == -1) {
            ToastView.showMessage(getActivity(), "请选择原因");
            return;
        }
        // Both values are read from the views before dismiss. The extra text is trimmed and may be
        // empty, which the listener receives as is.
        String type = reasonList.get(afterSaleReasonListAdapter.selectedPositon);
        reason = etReason.getText().toString().trim();
        dismiss();
        if (onConfirmListener != null) {
            onConfirmListener.clickConfirm(type, reason);
        }
    }

    /**
     * type is the selected reason from the server list; reason is the trimmed extra text, possibly
     * empty.
     */
    public interface OnConfirmListener {
        void clickConfirm(String type, String reason);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener1) {
        onConfirmListener = onConfirmListener1;
    }

}

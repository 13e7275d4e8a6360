/*
 * Collects a star rating and an optional remark for one order and sends them through apiClient. On
 * a successful reply it closes the hosting activity and posts FinishOrderDetailEvent. The order id
 * comes from the second argument given to newInstance, and onCreateView must bind and configure
 * the star bar before a submit tap can be handled.
 */
package com.fendarix.app.app.fragment.order;

import android.os.Bundle;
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
import com.solrara.api.request.Order_commentAddRequest;
import com.fendarix.app.R;
import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.app.event.FinishOrderDetailEvent;
import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.view.MyProgressDialog;
import com.fendarix.app.tframework.view.StarBar;
import com.fendarix.app.tframework.view.ToastView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 订单评论
 */
public class OrderEvaluateFragment extends BaseAppFragment {
    private static final String ARG_PARAM1 = "param1";

    /**
     * Key for the second argument, which onViewClicked sends as the order id.
     */
    private static final String ARG_PARAM2 = "param2";

    @InjectView(R.id.tvOrderEvaluate)
    TextView tvOrderEvaluate;
    @InjectView(R.id.sbCreadite)
    StarBar sbCreadite;
    @InjectView(R.id.etRemark)
    EditText etRemark;
    @InjectView(R.id.llSubmit)
    LinearLayout llSubmit;
    private String mParam1;
    private String mParam2;
    /**
     * Built fresh on every accepted submit tap.
     */
    Order_commentAddRequest orderCommentAddRequest;

    public OrderEvaluateFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OrderEvaluateFragment.
     */
    public static OrderEvaluateFragment newInstance(String param1, String param2) {
        // Both assignments here are static, so the navigation-bar flag and the title are shared by
        // every instance, and the last newInstance call decides them.
        PopActivity.gShowNavigationBar = true;
        title = "发表评价";
        OrderEvaluateFragment fragment = new OrderEvaluateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the bare constructor; then mParam2
        // stays null and the request carries a null order id.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fg_order_evaluate, container, false);
        // The star bar is null until injection runs, so the configuration below must follow this
        // call.
        ButterKnife.inject(this, view);
        initData();

        sbCreadite.setCanStar(true);//是否可以操作评分
        sbCreadite.setIntegerMark(true);//是否只可以评级星
        // The bar starts at zero stars, which onViewClicked treats as not yet rated.
        sbCreadite.setStarMark(0, false);//是否带动画显示star值的变化
        return view;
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

    public void initData() {

    }


    @OnClick(R.id.llSubmit)
    public void onViewClicked() {
        // Zero stars means the user has not rated yet. The method shows a prompt and sends
        // nothing.
        if (sbCreadite.getStarMark() == 0) {
            ToastView.showMessage(getActivity(), "请评价");
            return;
        }
        // myProgressDialog and apiClient are fields inherited from BaseAppFragment, and the dialog
        // stays up until the reply arrives.
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();
        orderCommentAddRequest = new Order_commentAddRequest();
        orderCommentAddRequest.order_id = mParam2;
        // The request carries the star mark as text, built by string concatenation, and the remark
        // below is trimmed and may be empty.
        orderCommentAddRequest.comment = sbCreadite.getStarMark() + "";
        orderCommentAddRequest.comment_info = etRemark.getText().toString().trim();
        apiClient.doOrder_commentAdd(orderCommentAddRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jo) {
                // The reply can arrive after the activity has closed; in that case the callback
                // returns without touching the dialog or the activity.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                } else {
                    if (null != myProgressDialog && myProgressDialog.isShowing())
                        myProgressDialog.dismiss();
                    // The activity finishes first, then the event goes out so subscribers of
                    // FinishOrderDetailEvent can react to the completed evaluation.
                    getActivity().finish();
                    EventBus.getDefault().post(new FinishOrderDetailEvent());
                }
            }
        });
    }
}

/*
 * Modal where the user enters how many coins to put toward an order. It checks the entry against
 * the balance and the order price, and hands the accepted amount to an OnCloseListener. The
 * constructor stores the strings, onCreate inflates the layout, injects the views and fills them,
 * and the confirm handler validates before dismissing and calling back.
 */
package com.fendarix.app.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.ArithmeticUtil;
import com.fendarix.app.tframework.view.ToastView;

public class CoinPayDialog extends Dialog {

    @InjectView(R.id.iv_close)
    ImageView ivClose;
    @InjectView(R.id.ll_yes)
    LinearLayout llYes;
    @InjectView(R.id.tv_user_coin)
    TextView tvUserCoin;
    @InjectView(R.id.et_remark_info)
    EditText etRemarkInfo;

    private Context mContext;
    private String useCoin;
    private String orderPrice;
    private String userCoin;
    /**
     * Passed to setCanceledOnTouchOutside, so it only governs taps outside the window, not the
     * back key.
     */
    private boolean isCancel = true;// 是否可以取消

    private OnCloseListener listener;

    public CoinPayDialog(Context context, int theme, String userCoin,String useCoin,String orderPrice,boolean isCancel, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
        this.isCancel = isCancel;
        this.useCoin = useCoin;
        this.orderPrice = orderPrice;
        this.userCoin = userCoin;
    }

    /**
     * Only the context is set, so the amount strings and the listener stay null and isCancel keeps
     * its true default.
     */
    protected CoinPayDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coin_pay);
        // Must follow setContentView, because the views are looked up in the layout that call just
        // set.
        ButterKnife.inject(this);

        setCanceledOnTouchOutside(isCancel);
        // When a balance is given, it is shown and the field is prefilled with the suggested
        // amount; without a balance, both show "0".
        if (!TextUtils.isEmpty(userCoin)){
            tvUserCoin.setText(userCoin);
            etRemarkInfo.setText(useCoin);
        }else {
            tvUserCoin.setText("0");
            etRemarkInfo.setText("0");
        }
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        this.dismiss();
    }

    @OnClick(R.id.ll_yes)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_yes:
                if (TextUtils.isEmpty(useCoin)){
                    useCoin = "0";
                }
                if (TextUtils.isEmpty(etRemarkInfo.getText().toString().trim())){
                    ToastView.showMessage(mContext,"输入金额为空");
                    return;
                }
                // Rejects entries whose first character is a decimal point, such as ".5", while
                // "0.5" passes.
                if (etRemarkInfo.getText().toString().trim().length() !=0 && (etRemarkInfo.getText().toString().trim().charAt(0)+"").contains(".")){
                    ToastView.showMessage(mContext,"输入格式错误");
                    return;
                }
                // Both limits are checked by ArithmeticUtil.compareBig on the raw strings, first
                // against the balance and then against the order price; a true result shows a
                // message and keeps the dialog open.
                if (ArithmeticUtil.compareBig(etRemarkInfo.getText().toString().trim(),userCoin)){
                    ToastView.showMessage(mContext,"输入金额超过余额");
                    return;
                }

                if (ArithmeticUtil.compareBig(etRemarkInfo.getText().toString().trim(), orderPrice)){
                    ToastView.showMessage(mContext,"输入金额超过订单总价");
                    return;
                }
                // The dialog is dismissed before the callback, and this path always reports
                // cancelled as false.
                this.dismiss();
                listener.onClick(this, false,etRemarkInfo.getText().toString().trim());
                break;
        }

    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean cancelled, String amount);
    }


}

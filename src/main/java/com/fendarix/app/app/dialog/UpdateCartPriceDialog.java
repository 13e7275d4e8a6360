/*
 * Modal for editing a cart price. The field starts with the constructor's title string, the yes
 * row checks the trimmed text, and both rows pass that text to an OnCloseListener. onCreate
 * inflates the layout, injects the views and prefills the field; the close icon only dismisses and
 * never calls the listener.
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

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fendarix.app.R;
import com.fendarix.app.tframework.view.ToastView;

public class UpdateCartPriceDialog extends Dialog {

    @InjectView(R.id.ll_no)
    LinearLayout llNo;
    @InjectView(R.id.ll_yes)
    LinearLayout llYes;
    @InjectView(R.id.iv_close)
    ImageView ivClose;
    @InjectView(R.id.etPrice)
    EditText etPrice;

    private Context mContext;
    private boolean isCancel = true;// 是否可以取消

    private String title;
    private OnCloseListener listener;

    public UpdateCartPriceDialog(Context context, int themeResId, String title, boolean isCancel, OnCloseListener listener){
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.isCancel = isCancel;
        this.title = title;
    }

    /**
     * Sets only the context, so the prefill text and listener stay null and isCancel keeps its
     * true default.
     */
    protected UpdateCartPriceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_price);
        ButterKnife.inject(this);
        // The title string is used as the field's starting price text, not as a heading.
        etPrice.setText(title);
        setCanceledOnTouchOutside(isCancel);
    }

    @OnClick({R.id.ll_no, R.id.ll_yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_no:
                this.dismiss();
                // The no row skips validation and passes whatever the field holds, even an empty
                // string, with cancelled set to true.
                listener.onClick(this, true,etPrice.getText().toString().trim());
                break;
            case R.id.ll_yes:
                if(TextUtils.isEmpty(etPrice.getText().toString().trim())){
                    ToastView.showMessage(mContext,"请输入价格");
                    return;
                }

                // Example: ".5" is rejected here, "12." is rejected by the next check, and "12.5"
                // passes both.
                if (etPrice.getText().toString().trim().indexOf(".") == 0) {
                    ToastView.showMessage(mContext,"请输入合法价格");
                    return;
                }

                // substring(length-1) takes the last character; the empty check above guarantees
                // the length is at least 1.
                if(etPrice.getText().toString().trim().substring(etPrice.getText().toString().trim().length()-1).equals(".")){
                    ToastView.showMessage(mContext,"请输入合法价格");
                    return;
                }
                // The dialog is dismissed before the callback, which gets cancelled as false and
                // the trimmed price.
                this.dismiss();
                listener.onClick(this, false,etPrice.getText().toString().trim());
                break;
        }
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        this.dismiss();
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean cancelled,String price);
    }

}

/*
 * Yes/no modal for order prompts that shows an optional title and reports the choice to an
 * OnCloseListener. onCreate inflates the layout, injects the views, and applies the title and the
 * outside-touch setting. The no row reports cancelled as true and the yes row as false, while the
 * close icon only dismisses.
 */
package com.fendarix.app.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fendarix.app.R;

public class OrderTipDialog extends Dialog {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.ll_no)
    LinearLayout llNo;
    @InjectView(R.id.ll_yes)
    LinearLayout llYes;
    @InjectView(R.id.iv_close)
    ImageView ivClose;

    private Context mContext;
    private String title;
    private boolean isCancel = true;// 是否可以取消

    private OnCloseListener listener;

    public OrderTipDialog (Context context,int theme,String title,boolean isCancel,OnCloseListener listener){
        super(context,theme);
        this.mContext = context;
        this.listener = listener;
        this.isCancel = isCancel;
        this.title = title;
    }

    /**
     * Sets only the context, so the title and listener stay null and isCancel keeps its true
     * default.
     */
    protected OrderTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_tip);
        ButterKnife.inject(this);
        // A null or empty title leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
        // This only affects taps outside the window; the back key can still cancel the dialog
        // without the listener being told.
        setCanceledOnTouchOutside(isCancel);
    }

    @OnClick({R.id.ll_no, R.id.ll_yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_no:
                // The dialog is dismissed before the listener runs.
                this.dismiss();
                listener.onClick(this, true);
                break;
            case R.id.ll_yes:
                this.dismiss();
                listener.onClick(this, false);
                break;
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean cancelled);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        // The dialog closes here without any listener call, so the caller learns of neither
        // choice.
        this.dismiss();
    }
}

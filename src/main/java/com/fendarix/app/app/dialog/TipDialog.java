/*
 * General yes/no prompt built on the tip layout, with an optional title and an OnCloseListener
 * that receives the choice. The constructor stores the title, the flag and the listener, and
 * onCreate inflates, injects and applies them. The no row maps to cancelled true, the yes row to
 * false, and the close icon dismisses without a callback.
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

public class TipDialog extends Dialog {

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

    public TipDialog (Context context,int theme,String title,boolean isCancel,OnCloseListener listener){
        super(context,theme);
        this.mContext = context;
        this.listener = listener;
        this.isCancel = isCancel;
        this.title = title;
    }

    /**
     * Only the context is stored; title and listener stay null and touches outside still cancel by
     * default.
     */
    protected TipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        ButterKnife.inject(this);
        // When the title is null or empty, the layout's own title text is left in place.
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
        // This covers taps outside the window only; a back-key cancel closes the dialog without
        // reaching the listener.
        setCanceledOnTouchOutside(isCancel);
    }

    @OnClick({R.id.ll_no, R.id.ll_yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_no:
                // dismiss runs before the listener, so the callback sees a closed dialog.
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
        // This is the only exit that never notifies the listener.
        this.dismiss();
    }
}

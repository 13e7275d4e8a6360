/*
 * Shows a dialog with one text field and cancel/submit buttons, and reports the trimmed text to an
 * OnCloseListener. The constructors store the context, the listener and an optional text to
 * prefill; onCreate inflates the layout, binds the views and fills in that text. Both buttons
 * close the dialog first and then call the listener, using isCancel to say which button was
 * pressed.
 */
package com.fendarix.app.app.fragment.my;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fendarix.app.R;

public class UserEditDialog extends Dialog {

    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.cancel)
    TextView cancel;
    @InjectView(R.id.submit)
    TextView submit;
    private Context mContext;
    private OnCloseListener listener;
    /**
     * Text to prefill; null or empty leaves the field blank.
     */
    private String tip;

    public UserEditDialog(Context context, int themeResId, OnCloseListener _listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = _listener;
    }

    public UserEditDialog(Context context, int themeResId, String tip, OnCloseListener _listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = _listener;
        this.tip = tip;
    }


    protected UserEditDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clear_rbook);
        // Binds from the dialog's content view, so it must come after setContentView.
        ButterKnife.inject(this);
        setCanceledOnTouchOutside(true);
        if (!TextUtils.isEmpty(tip)) {
            etName.setText(tip);
        }

    }

    public interface OnCloseListener {
        // isCancel is true when the cancel button was pressed, false for submit
        void onClick(Dialog dialog, boolean isCancel, String content);
    }

    @OnClick({R.id.cancel, R.id.submit})
    public void onClick(View view) {
        // The listener is called after dismiss and gets the trimmed text for both buttons, so a
        // cancel still passes on whatever was typed.
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                listener.onClick(this, true, etName.getText().toString().trim());
                break;
            case R.id.submit:
                dismiss();
                listener.onClick(this, false, etName.getText().toString().trim());
                break;
        }
    }
}

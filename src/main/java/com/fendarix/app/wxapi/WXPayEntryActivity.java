package com.fendarix.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fendarix.app.btc.AppConst;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this activity with the pay result. It hands the result to the last registered
 * listener and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static OnWXPayEntryListener onWXPayEntryListener;
    private IWXAPI api;

    public static void SetWXPayEntryListener(OnWXPayEntryListener listener) {
        onWXPayEntryListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConst.WX_APP_ID);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // An intent that does not come from WeChat carries no result, so nothing is reported.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // errCode 0 is paid; -1 is an error and -2 a cancel.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && onWXPayEntryListener != null) {
            onWXPayEntryListener.onPaid(baseResp.errCode == BaseResp.ErrCode.ERR_OK);
        }
        finish();
    }

    public interface OnWXPayEntryListener {
        void onPaid(boolean paid);
    }
}

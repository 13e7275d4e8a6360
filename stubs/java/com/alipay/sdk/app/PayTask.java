// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the served SDK calls Alipay's hosts): answers as a phone
// without Alipay would, with the "user cancelled" status 6001 and nothing paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={6001};memo={支付宝未安装，支付已取消};result={}";
    }
}

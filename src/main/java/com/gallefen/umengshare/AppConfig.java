/*
 * Holds the app key and the WeChat and QQ credentials that both UMeng helpers pass to the SDK when
 * they are constructed.
 */
package com.gallefen.umengshare;

public class AppConfig {

    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    // 微信
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    // QQ
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
}

package com.fendarix.app.btc;

/**
 * App-wide constants. The request codes stay clear of the ones the screens already use.
 */
public class AppConst {
    public static final int ACTIVITY_RESULT_CHOSE_IMAGE = 2001;
    public static final int ACTIVITY_RESULT_CHOSE_PREVIEW = 2002;

    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
}

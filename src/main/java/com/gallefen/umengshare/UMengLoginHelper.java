/*
 * Wraps UMeng third-party login for WeChat and QQ around one Activity. The constructor initialises
 * the UMeng SDK and registers both platforms' credentials from AppConfig, so it has run before
 * either login call can be made. Each login method asks UMShareAPI for the user's platform info
 * and relays the SDK's four callbacks, with the platform argument dropped, to the single listener
 * stored in the helper. The listener is read at callback time, so it can be set or replaced after
 * a login starts.
 */
package com.gallefen.umengshare;

import android.app.Activity;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 友盟授权登录（三方登录）
 */

public class UMengLoginHelper {

    /**
     * Used both as the context for UMShareAPI and as the screen the platform login is launched
     * from.
     */
    private Activity activity;

    /**
     * Package-visible and null by default; while it is null, every SDK callback is silently
     * dropped.
     */
    OnThirdCallbackListener onThirdCallbackListener;

    /**
     * 构造函数
     *
     * @param activity
     */
    public UMengLoginHelper(Activity activity) {
        // Every construction re-runs the SDK initialisation and platform registration below, the
        // same steps UMengShareHelper performs.
        this.activity = activity;
        // 初始化插件（三方分享、三方登录最基本是获取两个key，和插件初始化）
        UMConfigure.init(activity,
                AppConfig.UMENG_APP_KEY,
                "umeng",
                UMConfigure.DEVICE_TYPE_PHONE,
                "");
        // 开启日志输出
        UMConfigure.setLogEnabled(true);
        // 未安装客户端时跳转到应用商店
        Config.isJumptoAppStore = true;
        // 获取三方授权key
        // 微信
        PlatformConfig.setWeixin(AppConfig.WX_APP_ID, AppConfig.WX_APP_SECRET);
        // QQ
        PlatformConfig.setQQZone(AppConfig.QQ_APP_ID, AppConfig.QQ_APP_KEY);
    }

    /**
     * 登录微信
     */
    public void loginWechat() {
        // Requests the WeChat user info; results arrive asynchronously through the anonymous
        // listener, not as a return value.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                if (onThirdCallbackListener != null) {
                    onThirdCallbackListener.onStart();
                }
            }

            // data holds the platform's user fields as string pairs, passed on unchanged together
            // with the SDK's action code.
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (onThirdCallbackListener != null) {
                    onThirdCallbackListener.onComplete(action, data);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (onThirdCallbackListener != null) {
                    onThirdCallbackListener.onError(action, t);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (onThirdCallbackListener != null) {
                    onThirdCallbackListener.onCancel(action);
                }
            }
        });
    }

    /**
     * 登录QQ
     */
    public void loginQQ() {
        // Same relay as loginWechat, differing only in asking for SHARE_MEDIA.QQ.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                if (onThirdCallbackListener != null) {
                    onThirdCallbackListener.onStart();
                }
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (onThirdCallbackListener != null) {
                    onThirdCallbackListener.onComplete(action, data);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (onThirdCallbackListener != null) {
                    onThirdCallbackListener.onError(action, t);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (onThirdCallbackListener != null) {
                    onThirdCallbackListener.onCancel(action);
                }
            }
        });
    }

    /**
     * Callers implement this to receive login progress; each method mirrors one UMAuthListener
     * callback minus the platform argument.
     */
    public interface OnThirdCallbackListener {
        public void onStart();

        public void onComplete(int action, Map<String, String> data);

        public void onError(int action, Throwable t);

        public void onCancel(int action);
    }

    /**
     * @param onThirdCallbackListener the onThirdCallbackListener to set
     */
    public void setOnThirdCallbackListener(OnThirdCallbackListener onThirdCallbackListener) {
        // Replaces any earlier listener, and passing null stops delivery; set it before calling a
        // login method so that onStart is seen.
        this.onThirdCallbackListener = onThirdCallbackListener;
    }
}

/*
 * Builds share content with the UMeng SDK and sends it to WeChat, QQ and other platforms from one
 * Activity. The constructor initialises the SDK, registers WeChat and QQ credentials and creates
 * one UMShareListener that every share call attaches. Content is either a UMWeb link card with
 * thumbnail, title and description, or a bare UMImage. The share methods send straight to a given
 * platform, while the openShareBoard methods show the SDK's platform picker limited to a fixed
 * list.
 */
package com.gallefen.umengshare;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享（三方分享）
 */

public class UMengShareHelper {

    /**
     * Context for the images and the ShareAction; shares are launched from this screen.
     */
    private Activity activity;
    /**
     * Built once in the constructor and reused by every share; only its error callback does
     * anything, logging the throwable's message.
     */
    private UMShareListener umShareListener;

    /**
     * 构造函数
     *
     * @param activity
     */
    public UMengShareHelper(Activity activity) {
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
        // 分享监听
        umShareListener = new UMShareListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // 分享开始回调
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // 分享成功回调
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // 分享失败回调
                if (t != null) {
                    // Logged at debug level under a fixed tag; the caller of the share method is
                    // not told of the failure.
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                // 取消分享回调
            }
        };
    }

    /**
     * 分享（分享链接）
     *
     * @param title
     * @param content
     * @param targetUrl
     * @param imgurl
     * @param platform
     */
    public void share(String title,
                      String content,
                      String targetUrl,
                      String imgurl,
                      SHARE_MEDIA platform) {
        // targetUrl is the page the shared card opens and imgurl becomes its thumbnail; unlike
        // openShareBoardWithUrl, this overload sets the thumbnail without checking imgurl first.
        UMWeb web = new UMWeb(targetUrl);
        web.setThumb(new UMImage(activity, imgurl));
        web.setTitle(title);
        web.setDescription(content);

        // share() sends directly to the given platform, skipping the picker board; the outcome is
        // reported only through umShareListener.
        new ShareAction(activity).withMedia(web)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享（分享链接）
     *
     * @param title
     * @param content
     * @param targetUrl
     * @param bitmap
     * @param platform
     */
    public void share(String title,
                      String content,
                      String targetUrl,
                      Bitmap bitmap,
                      SHARE_MEDIA platform) {
        // Same link card as the String overload, but the thumbnail comes from an in-memory Bitmap.
        UMWeb web = new UMWeb(targetUrl);
        web.setThumb(new UMImage(activity, bitmap));
        web.setTitle(title);
        web.setDescription(content);

        new ShareAction(activity).withMedia(web)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享bitmap类型图片（回调单一）
     */
    public void share(Bitmap bitmap, SHARE_MEDIA platform) {

        UMImage image = new UMImage(activity, bitmap);
        // The image is set as its own thumbnail, so the preview and the shared picture are the
        // same bitmap.
        image.setThumb(image);
        image.compressStyle = UMImage.CompressStyle.SCALE;

        new ShareAction(activity).withMedia(image)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享（分享一个链接）
     *
     * @param title
     * @param content
     * @param targetUrl
     * @param imgurl
     */
    public void openShareBoardWithUrl(String title,
                                      String content,
                                      String targetUrl,
                                      String imgurl) {
        // 分享内容
        UMWeb web = new UMWeb(targetUrl);
        // The thumbnail is optional here: a null or empty imgurl leaves the card without one
        // instead of building a UMImage from it.
        if (imgurl != null && !imgurl.equals("")) {
            web.setThumb(new UMImage(activity, imgurl));
        }
        web.setTitle(title);
        web.setDescription(content);
        // open() shows the share board limited to WeChat, WeChat Moments, QQ and QZone; the user's
        // pick decides the platform.
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * 分享（分享一个链接）
     *
     * @param title     分享标题
     * @param content   分享正文
     * @param targetUrl 网页地址
     * @param bitmap    分享图标
     */
    public void openShareBoardWithBitMapUrl(String title, String content, String targetUrl, Bitmap bitmap) {
        // 分享内容
        UMWeb web = new UMWeb(targetUrl);
        // The bitmap is wrapped without any check, so a thumbnail is always set on this card.
        web.setThumb(new UMImage(activity, bitmap));
        web.setTitle(title);
        web.setDescription(content);
        // This board lists Facebook, WeChat and WeChat Moments; QQ and QZone are not offered here.
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.FACEBOOK,
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open();
    }

}

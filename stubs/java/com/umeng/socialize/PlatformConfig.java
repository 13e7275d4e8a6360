// Stand-in for UMeng share's com.umeng.socialize.PlatformConfig (no platform app is present to use the keys).
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String id, String secret) {
    }

    public static void setQQZone(String id, String key) {
    }
}

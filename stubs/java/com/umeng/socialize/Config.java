// Stand-in for UMeng share's com.umeng.socialize.Config (no registry serves UMeng share).
package com.umeng.socialize;

public class Config {
    public static boolean isJumptoAppStore;
}

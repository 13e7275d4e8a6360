// Stand-in for Youth Banner 1.4.x's com.youth.banner.BannerConfig (the constants this app uses).
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}

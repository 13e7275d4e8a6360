/*
 * View and device helpers: image loading with Glide, screen size in pixels, layout params with
 * fixed width-to-height ratios, dp and px conversion, and the app's version name.
 */
package com.fendarix.app.tframework.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

public class Utils {

    public static void getImage(Context context, ImageView imageView, String url) {
        // A null context is skipped because Glide.with needs one; the image view then keeps
        // whatever it showed.
        if (context == null) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static RelativeLayout.LayoutParams get1to1LayoutParamRela(Context context, int width) {
        return new RelativeLayout.LayoutParams(width, width);
    }

    /**
     * Integer division: width 1080 gives height 540 here and 360 in the 3:1 version, and width
     * 1081 also gives 540 here.
     */
    public static RelativeLayout.LayoutParams get2to1LayoutParamRela(Context context, int width) {
        return new RelativeLayout.LayoutParams(width, width / 2);
    }

    public static RelativeLayout.LayoutParams get3to1LayoutParamRela(Context context, int width) {
        return new RelativeLayout.LayoutParams(width, width / 3);
    }

    /** Height = width * ratio * rows. */
    public static RelativeLayout.LayoutParams getRatioLayoutParamRela(Context context, int width, String ratio, int rows) {
        // ratio must be a decimal string that parseDouble accepts, or this throws. Width 1000 with
        // "0.5" and 2 rows gives height 1000, and the cast cuts off any fraction.
        return new RelativeLayout.LayoutParams(width, (int) (width * Double.parseDouble(ratio) * rows));
    }

    public static int pxFromDip(Context context, float dip) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.625 is 26.25, which gives 26.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipFromPx(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, an empty name comes back instead of an exception.
            return "";
        }
    }
}

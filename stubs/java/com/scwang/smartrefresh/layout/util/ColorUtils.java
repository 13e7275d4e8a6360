// Stand-in for SmartRefreshLayout 1.0.x's com.scwang.smartrefresh.layout.util.ColorUtils (blendARGB only).
package com.scwang.smartrefresh.layout.util;

import android.graphics.Color;

public class ColorUtils {
    /** Mixes each ARGB channel: ratio 0 gives color1, 1 gives color2. */
    public static int blendARGB(int color1, int color2, float ratio) {
        float inverse = 1 - ratio;
        return Color.argb(
                Math.round(Color.alpha(color1) * inverse + Color.alpha(color2) * ratio),
                Math.round(Color.red(color1) * inverse + Color.red(color2) * ratio),
                Math.round(Color.green(color1) * inverse + Color.green(color2) * ratio),
                Math.round(Color.blue(color1) * inverse + Color.blue(color2) * ratio));
    }
}

// Stand-in for Youth Banner 1.4.x's com.youth.banner.loader.ImageLoaderInterface.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Unlike Youth Banner's interface, this one does not extend Serializable.
 */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}

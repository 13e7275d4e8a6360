/*
 * Loads each banner image through Glide as a bitmap, centre-cropped with 8 dp rounded corners, and
 * when the bitmap arrives stores a colour computed from it in a per-slot array that callers read
 * with getVibrantColor. Only the size of the list passed in is used; the slot for each load comes
 * from a call counter, and the listener hears when slot 1 receives its colour.
 */
package com.fendarix.app.tframework.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.fendarix.app.external.ColorInfo;
import com.youth.banner.loader.ImageLoader;

import java.util.Arrays;
import java.util.List;

/**
 * Banner image loader with rounded corners that also works out each image's main colour. The
 * banner loads its pages in order, so the n-th displayImage call is entry n of colorList.
 */
public class RadiusGlideImageLoader extends ImageLoader {

    private static final int DEFAULT_COLOR = 0xFF999999;

    /**
     * Counts displayImage calls; being public, setting it back to 0 restarts the slot numbering.
     */
    public int position;
    private final int[] colors;
    private OnChangeFirstListener onChangeFirstListener;

    public RadiusGlideImageLoader(List<ColorInfo> colorList) {
        colors = new int[colorList.size()];
        // A slot read before its image has loaded returns the grey default.
        Arrays.fill(colors, DEFAULT_COLOR);
    }

    public void setOnChangeFirstListener(OnChangeFirstListener onChangeFirstListener) {
        this.onChangeFirstListener = onChangeFirstListener;
    }

    public int getVibrantColor(int index) {
        // Any index out of range also yields the default.
        return index >= 0 && index < colors.length ? colors[index] : DEFAULT_COLOR;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The slot is the call count modulo the slot count: with 3 slots, calls 0 to 4 use slots
        // 0, 1, 2, 0, 1. With no slots the index is 0 and the bounds check below skips storing.
        final int index = colors.length == 0 ? 0 : position++ % colors.length;
        // Corner radius in px: 8 dp scaled by density.
        int radius = (int) (8 * context.getResources().getDisplayMetrics().density);
        Glide.with(context).asBitmap().load(path)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Shows the bitmap first; the colour work below runs after it is on
                        // screen.
                        super.setResource(resource);
                        if (resource != null && index < colors.length) {
                            // the average colour of the picture, opaque
                            colors[index] = Bitmap.createScaledBitmap(resource, 1, 1, true).getPixel(0, 0) | 0xFF000000;
                            // Fires each time slot 1 gets a colour, including reloads once the
                            // counter wraps.
                            if (index == 1 && onChangeFirstListener != null) {
                                onChangeFirstListener.changeFirst();
                            }
                        }
                    }
                });
    }

    public interface OnChangeFirstListener {
        void changeFirst();
    }
}

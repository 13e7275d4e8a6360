// Stand-in for the takephoto module's com.utils.takephoto.PhotoResult: the photo as a Bitmap.
package com.utils.takephoto;

import android.graphics.Bitmap;

public class PhotoResult {
    private final Bitmap bm;

    public PhotoResult(Bitmap bm) {
        this.bm = bm;
    }

    public Bitmap getBm() {
        return bm;
    }
}

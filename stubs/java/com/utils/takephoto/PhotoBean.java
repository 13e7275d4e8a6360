// Stand-in for the takephoto module's com.utils.takephoto.PhotoBean: where the photo is saved (a folder) and its
// size; crop cuts it to exactly width x height, otherwise it is scaled to fit; compress saves at JPEG quality 80.
package com.utils.takephoto;

public class PhotoBean {
    final String savePath;
    final int width;
    final int height;
    final boolean crop;
    final boolean compress;

    public PhotoBean(String savePath, int width, int height, boolean crop, boolean compress) {
        this.savePath = savePath;
        this.width = width;
        this.height = height;
        this.crop = crop;
        this.compress = compress;
    }
}

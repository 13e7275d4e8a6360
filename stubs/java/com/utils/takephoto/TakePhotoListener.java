// Stand-in for the takephoto module's com.utils.takephoto.TakePhotoListener.
package com.utils.takephoto;

public interface TakePhotoListener {
    void takeSuccess(PhotoResult result);

    void takeFail(PhotoResult result, String msg);

    void takeCancel();
}

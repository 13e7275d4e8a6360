// Stand-in for the takephoto module's com.utils.takephoto.RootUtil: whether a camera can be opened now.
package com.utils.takephoto;

import android.hardware.Camera;

public class RootUtil {
    public static boolean cameraIsCanUse() {
        try {
            Camera camera = Camera.open();
            if (camera == null) return false;
            camera.release();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}

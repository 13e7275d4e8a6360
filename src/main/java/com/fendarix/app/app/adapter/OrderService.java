/*
 * Sets up the shared ImagePicker singleton and opens its grid screen. startChoseImage first
 * applies initImagePicker's settings, then the limit and the camera option, so every call resets
 * the picker's mode before launching.
 */
package com.fendarix.app.app.adapter;

import android.app.Activity;
import android.content.Intent;

import com.fendarix.app.btc.AppConst;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

/**
 * Image picker helpers. The picked images come back through the picker's PickFinishEvent.
 */
public class OrderService {

    /**
     * Several images per pick, without cropping.
     */
    public static void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(false);
    }

    /**
     * maxCount becomes the selection limit. The grid is started for result with
     * AppConst.ACTIVITY_RESULT_CHOSE_IMAGE as the request code.
     */
    public static void startChoseImage(Activity activity, int maxCount, boolean isShowCamera) {
        initImagePicker();
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(maxCount);
        imagePicker.setShowCamera(isShowCamera);
        Intent intent = new Intent(activity, ImageGridActivity.class);
        activity.startActivityForResult(intent, AppConst.ACTIVITY_RESULT_CHOSE_IMAGE);
    }
}

/*
 * WheelView calls this with the previous and the new current item index.
 */
package com.fendarix.app.tframework.view.iosdialog.wheel.wheelcity;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}

// Stand-in for the picker library's com.lzy.imagepicker.PickFinishEvent (EventBus event): the images just picked.
package com.lzy.imagepicker;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class PickFinishEvent {
    public ArrayList<ImageItem> list;

    public PickFinishEvent(ArrayList<ImageItem> list) {
        this.list = list;
    }
}

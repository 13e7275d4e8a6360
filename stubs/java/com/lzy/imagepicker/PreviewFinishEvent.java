// Stand-in for the picker library's com.lzy.imagepicker.PreviewFinishEvent (EventBus event): the images left after
// a preview.
package com.lzy.imagepicker;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class PreviewFinishEvent {
    public ArrayList<ImageItem> list;

    public PreviewFinishEvent(ArrayList<ImageItem> list) {
        this.list = list;
    }
}

// Stand-in for the marquee library's com.gongwen.marqueen.util.OnItemClickListener.
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener {
    void onItemClickListener(View view, Object data, int position);
}

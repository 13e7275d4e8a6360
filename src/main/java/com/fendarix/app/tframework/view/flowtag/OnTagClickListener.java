/*
 * FlowTagLayout calls this with itself, the tapped tag's view and that tag's adapter position.
 */
package com.fendarix.app.tframework.view.flowtag;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}

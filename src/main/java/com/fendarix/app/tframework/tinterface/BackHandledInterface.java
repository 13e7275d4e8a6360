/*
 * Host side of BackHandledFragment: it is told which fragment is currently in front.
 */
package com.fendarix.app.tframework.tinterface;

import com.fendarix.app.tframework.fragment.BackHandledFragment;

public interface BackHandledInterface {
    void setSelectedFragment(BackHandledFragment selectedFragment);
}

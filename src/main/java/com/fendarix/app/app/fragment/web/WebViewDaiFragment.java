package com.fendarix.app.app.fragment.web;

import com.fendarix.app.tframework.activity.PopActivity;

/**
 * The same in-app page as WebviewFragment, shown under PopActivity's navigation bar, which
 * carries the title.
 */
public class WebViewDaiFragment extends WebviewFragment {

    public WebViewDaiFragment() {
        // Required empty public constructor
    }

    public static WebViewDaiFragment newInstance(String title, String url) {
        PopActivity.gShowNavigationBar = true;
        WebViewDaiFragment.title = title != null ? title : "";
        WebViewDaiFragment fragment = new WebViewDaiFragment();
        fragment.setArguments(args(title, url));
        return fragment;
    }

    @Override
    protected boolean hasOwnTitleBar() {
        return false;
    }
}

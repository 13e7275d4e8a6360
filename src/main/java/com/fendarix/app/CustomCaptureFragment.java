/*
 * Builds the scan page fragment. newInstance sets shared static state for the hosting page and
 * packs two strings into the arguments bundle, onCreate reads them back, and onCreateView inflates
 * the fixed fg_custom_capture layout.
 */
package com.fendarix.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendarix.app.app.base.BaseAppFragment;
import com.fendarix.app.tframework.activity.PopActivity;

/**
 * QR scan page. No scanner is built in: it shows the scan frame and prompt only, and sets no
 * result.
 */
public class CustomCaptureFragment extends BaseAppFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Sets PopActivity.gShowNavigationBar and the static title before the fragment exists, so both
     * values are class-wide and apply to whatever reads them next, not only to this instance.
     */
    public static CustomCaptureFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        title = "扫一扫";
        CustomCaptureFragment fragment = new CustomCaptureFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public CustomCaptureFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the plain constructor instead of
        // newInstance, and the two fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fg_custom_capture, container, false);
    }
}

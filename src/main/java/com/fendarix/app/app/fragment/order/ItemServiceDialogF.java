/*
 * Shows an image in a dialog along the bottom of the screen. newInstance stores two strings as
 * arguments, and onCreate reads them and sets the dialog style. onStart pins the window to the
 * bottom at full width over a transparent background, and onCreateView loads the image from the
 * second string. The close view dismisses the dialog.
 */
package com.fendarix.app.app.fragment.order;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fendarix.app.R;
import com.fendarix.app.tframework.utils.Utils;

/**
 * Bottom sheet with the item's service-guarantee image (param2).
 */
public class ItemServiceDialogF extends DialogFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @InjectView(R.id.ivService)
    ImageView ivService;

    public ItemServiceDialogF() {
        // Required empty public constructor
    }

    public static ItemServiceDialogF newInstance(String param1, String param2) {
        ItemServiceDialogF fragment = new ItemServiceDialogF();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if called before the dialog is created, which happens after
        // onCreate, so it belongs here.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Adjusted in onStart, where the dialog and its window exist. The transparent background
        // removes the default dialog frame, so only the layout's own background shows.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params from XML are not applied; the
        // width comes from the window settings in onStart.
        View view = inflater.inflate(R.layout.dialog_item_service, null, false);
        ButterKnife.inject(this, view);
        // A null or empty URL leaves the image view as the layout defines it.
        if (!TextUtils.isEmpty(mParam2)) {
            Utils.getImage(getActivity(), ivService, mParam2);
        }
        return view;
    }

    @OnClick(R.id.tvClose)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}

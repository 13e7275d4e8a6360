package com.fendarix.app.tframework.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.fendarix.app.tframework.activity.PopActivity;
import com.fendarix.app.tframework.tinterface.BackHandledInterface;
import com.fendarix.app.tframework.view.ToastView;

/**
 * Fragment that its host asks first on back presses, and that opens other fragments in PopActivity.
 * The static fields are the title bar of the next PopActivity page.
 */
public abstract class BackHandledFragment extends Fragment {

    public static String title;
    public static int titleResId;
    public static String topRightText;
    public static int topRightTextResId;
    public static int bgResId;

    /** The root view, for subclasses that keep it here. */
    protected View myView;

    /**
     * @return true when the fragment consumed the back press
     */
    public abstract boolean onBackPressed();

    @Override
    public void onStart() {
        super.onStart();
        selectInHost();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            selectInHost();
        }
    }

    private void selectInHost() {
        if (getActivity() instanceof BackHandledInterface) {
            ((BackHandledInterface) getActivity()).setSelectedFragment(this);
        }
    }

    protected void toast(String msg) {
        ToastView.showMessage(getActivity(), msg);
    }

    public void setTitle(String title) {
        if (getActivity() instanceof PopActivity) {
            ((PopActivity) getActivity()).setTitle(title);
        }
    }

    public void showFragment(Fragment fragment) {
        getActivity().getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    public void startActivityWithFragment(Fragment fragment) {
        PopActivity.gCurrentFragment = (BackHandledFragment) fragment;
        startActivity(new Intent(getActivity(), PopActivity.class));
    }

    /**
     * The result comes back to this fragment's onActivityResult.
     */
    public void startActivityForResultWithFragment(Fragment fragment, int requestCode) {
        PopActivity.gCurrentFragment = (BackHandledFragment) fragment;
        startActivityForResult(new Intent(getActivity(), PopActivity.class), requestCode);
    }
}

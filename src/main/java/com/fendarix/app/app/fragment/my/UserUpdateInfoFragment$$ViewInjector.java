/*
 * Binds the profile-edit fragment's two text fields, two rows and save row from a layout root onto
 * the fragment's fields. It also routes taps on the save row to the fragment's onViewClicked.
 * inject has to run before the fragment reads those fields, and reset clears them again once the
 * fragment's view is torn down.
 */
package com.fendarix.app.app.fragment.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class UserUpdateInfoFragment$$ViewInjector<T extends UserUpdateInfoFragment> implements ButterKnife.Injector<T> {
    public UserUpdateInfoFragment$$ViewInjector() {
    }

    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the layout lacks the id, so
        // every id bound here must exist in the inflated layout.
        target.etName = (EditText)((EditText)finder.castView((View)finder.findRequiredView(source, R.id.etName, "field 'etName'"), R.id.etName, "field 'etName'"));
        target.llUserName = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.llUserName, "field 'llUserName'"), R.id.llUserName, "field 'llUserName'"));
        target.etAbst = (EditText)((EditText)finder.castView((View)finder.findRequiredView(source, R.id.etAbst, "field 'etAbst'"), R.id.etAbst, "field 'etAbst'"));
        target.llAbst = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.llAbst, "field 'llAbst'"), R.id.llAbst, "field 'llAbst'"));
        // The save row is looked up once so that the same view both fills llSave and receives the
        // click listener.
        View view1 = (View)finder.findRequiredView(source, R.id.llSave, "field \'llSave\' and method \'onViewClicked\'");
        target.llSave = (LinearLayout)((LinearLayout)finder.castView(view1, R.id.llSave, "field 'llSave'"));
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap does not submit twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Nulls every bound field so that no view references outlive the fragment's view.
     */
    public void reset(T target) {
        target.etName = null;
        target.llUserName = null;
        target.etAbst = null;
        target.llAbst = null;
        target.llSave = null;
    }
}

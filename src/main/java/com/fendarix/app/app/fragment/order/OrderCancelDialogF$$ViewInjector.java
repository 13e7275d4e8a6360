/*
 * Binds the cancel dialog's views for ButterKnife. inject finds the eight reason radio buttons,
 * the radio group, the confirm layout and the close icon by id, and casts each into the target's
 * field. It then attaches click handlers that call clickConfirm and onViewClicked. reset sets all
 * eleven fields back to null when the dialog's view is destroyed.
 */
package com.fendarix.app.app.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class OrderCancelDialogF$$ViewInjector<T extends OrderCancelDialogF> implements butterknife.ButterKnife.Injector<T> {
    public void inject(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView fails with the quoted field description if its id is absent, so
        // the layout must contain all eight buttons as well as the group, confirm and close views.
        target.rbFirst = finder.castView(finder.findRequiredView(source, R.id.rb_first, "field 'rbFirst'"), R.id.rb_first, "field 'rbFirst'");
        target.rbTwo = finder.castView(finder.findRequiredView(source, R.id.rb_two, "field 'rbTwo'"), R.id.rb_two, "field 'rbTwo'");
        target.rbThree = finder.castView(finder.findRequiredView(source, R.id.rb_three, "field 'rbThree'"), R.id.rb_three, "field 'rbThree'");
        target.rbFour = finder.castView(finder.findRequiredView(source, R.id.rb_four, "field 'rbFour'"), R.id.rb_four, "field 'rbFour'");
        target.rbFive = finder.castView(finder.findRequiredView(source, R.id.rb_five, "field 'rbFive'"), R.id.rb_five, "field 'rbFive'");
        target.rbSix = finder.castView(finder.findRequiredView(source, R.id.rb_six, "field 'rbSix'"), R.id.rb_six, "field 'rbSix'");
        target.rbSeven = finder.castView(finder.findRequiredView(source, R.id.rb_seven, "field 'rbSeven'"), R.id.rb_seven, "field 'rbSeven'");
        target.rbEight = finder.castView(finder.findRequiredView(source, R.id.rb_eight, "field 'rbEight'"), R.id.rb_eight, "field 'rbEight'");
        View view;
        // The confirm view is held in a local because it is both stored in llConfirm and given the
        // listener. The debouncing listener drops rapid repeat taps before calling clickConfirm.
        view = finder.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'clickConfirm'");
        target.llConfirm = finder.castView(view, R.id.ll_confirm, "field 'llConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickConfirm();
            }
        });
        target.rgReason = finder.castView(finder.findRequiredView(source, R.id.rg_reason, "field 'rgReason'"), R.id.rg_reason, "field 'rgReason'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }

    /**
     * Only the fields are cleared here; the click listeners stay attached to the old view objects.
     */
    public void reset(T target) {
        target.rbFirst = null;
        target.rbTwo = null;
        target.rbThree = null;
        target.rbFour = null;
        target.rbFive = null;
        target.rbSix = null;
        target.rbSeven = null;
        target.rbEight = null;
        target.llConfirm = null;
        target.rgReason = null;
        target.ivClose = null;
    }
}

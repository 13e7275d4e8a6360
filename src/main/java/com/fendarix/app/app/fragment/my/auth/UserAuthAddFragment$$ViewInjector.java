/*
 * Binds the ID-verification fragment's name and card-number fields, two photo images and submit
 * row onto the fragment. It attaches the same click handler to the three tappable views. inject
 * must run before the fragment uses these fields, and reset clears them when the view goes away.
 */
package com.fendarix.app.app.fragment.my.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendarix.app.R;

public class UserAuthAddFragment$$ViewInjector<T extends UserAuthAddFragment> implements ButterKnife.Injector<T> {
    public UserAuthAddFragment$$ViewInjector() {
    }

    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is missing from the layout.
        target.etName = (EditText)((EditText)finder.castView((View)finder.findRequiredView(source, R.id.etName, "field 'etName'"), R.id.etName, "field 'etName'"));
        target.etCardId = (EditText)((EditText)finder.castView((View)finder.findRequiredView(source, R.id.etCardId, "field 'etCardId'"), R.id.etCardId, "field 'etCardId'"));
        // A single local variable is reused for each clickable view; each one is stored in its
        // field first and then given its own listener.
        View view = (View)finder.findRequiredView(source, R.id.ivAddImgFro, "field 'ivAddImgFro' and method 'onViewClicked'");
        target.ivAddImgFro = (ImageView)((ImageView)finder.castView(view, R.id.ivAddImgFro, "field 'ivAddImgFro'"));
        // Every listener passes the tapped view to onViewClicked(View), which tells the three
        // apart by id. Debouncing drops a repeat tap that arrives before the first is handled, so
        // a double tap does not open two photo popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.ivAddImgBg, "field 'ivAddImgBg' and method 'onViewClicked'");
        target.ivAddImgBg = (ImageView)((ImageView)finder.castView(view, R.id.ivAddImgBg, "field 'ivAddImgBg'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.llAddAuth, "field 'llAddAuth' and method 'onViewClicked'");
        target.llAddAuth = (LinearLayout)((LinearLayout)finder.castView(view, R.id.llAddAuth, "field 'llAddAuth'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls all five bound fields so that the fragment keeps no views after destruction.
     */
    public void reset(T target) {
        target.etName = null;
        target.etCardId = null;
        target.ivAddImgFro = null;
        target.ivAddImgBg = null;
        target.llAddAuth = null;
    }
}

/*
 * Butter Knife binding for ReleaseActivity. It finds the full-time and part-time texts in the
 * activity window and gives each a debounced click listener that forwards to onViewClicked. unbind
 * detaches both listeners and drops the references. It may run only once, because a second call
 * throws.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;

public class ReleaseActivity_ViewBinding implements Unbinder {
    private ReleaseActivity target;

    /**
     * The views are kept so that unbind can remove their listeners later.
     */
    private View view2131297527;
    private View view2131297528;

    @UiThread
    public ReleaseActivity_ViewBinding(ReleaseActivity target) {
        // The window's decor view is used as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and its message names the
        // bound method.
        view = Utils.findRequiredView(source, R.id.release_text_allPost, "method 'onViewClicked'");
        view2131297527 = view;
        // A debouncing listener filters out clicks that arrive in quick succession, so one fast
        // double tap does not start two company checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_text_partTime, "method 'onViewClicked'");
        view2131297528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131297527.setOnClickListener(null);
        view2131297527 = null;
        view2131297528.setOnClickListener(null);
        view2131297528 = null;
    }
}

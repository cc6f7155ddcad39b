/*
 * Butter Knife binding that fills ReleasePostActivity's title, search box and two grid fields by
 * looking up each view by id and type in the window. unbind clears these fields again. It attaches
 * no listeners, because the activity wires its own.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class ReleasePostActivity_ViewBinding implements Unbinder {
    private ReleasePostActivity target;

    @UiThread
    public ReleasePostActivity_ViewBinding(ReleasePostActivity target) {
        // The window's decor view is used as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleasePostActivity_ViewBinding(ReleasePostActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has the wrong type, and its
        // message names the field.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.releasePost_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.releasePost_edit_search, "field 'mEditSearch'", EditText.class);
        target.mRecyclerSearch = Utils.findRequiredViewAsType(source, R.id.releasePost_recycler_search, "field 'mRecyclerSearch'", RecyclerView.class);
        target.mRecyclerShow = Utils.findRequiredViewAsType(source, R.id.releasePost_recycler_view, "field 'mRecyclerShow'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so its fields can still be cleared after
        // this.target is reset. A second unbind throws.
        ReleasePostActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mEditSearch = null;
        target.mRecyclerSearch = null;
        target.mRecyclerShow = null;
    }
}

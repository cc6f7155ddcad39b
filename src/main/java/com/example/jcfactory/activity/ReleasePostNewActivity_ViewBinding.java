/*
 * Butter Knife binding that fills ReleasePostNewActivity's title, both category lists and the
 * search text by looking up each view by id and type in the window. unbind clears these fields. A
 * second unbind throws.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class ReleasePostNewActivity_ViewBinding implements Unbinder {
    private ReleasePostNewActivity target;

    @UiThread
    public ReleasePostNewActivity_ViewBinding(ReleasePostNewActivity target) {
        // The window's decor view is used as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleasePostNewActivity_ViewBinding(ReleasePostNewActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and its message
        // names the field.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.postNew_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mListFirst = Utils.findRequiredViewAsType(source, R.id.postNew_list_first, "field 'mListFirst'", ListView.class);
        target.mListSecond = Utils.findRequiredViewAsType(source, R.id.postNew_list_second, "field 'mListSecond'", ListView.class);
        target.mTextSearch = Utils.findRequiredViewAsType(source, R.id.releasePost_text_search, "field 'mTextSearch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is held in a local so its fields can be nulled after the binding drops its
        // own reference.
        ReleasePostNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mListFirst = null;
        target.mListSecond = null;
        target.mTextSearch = null;
    }
}

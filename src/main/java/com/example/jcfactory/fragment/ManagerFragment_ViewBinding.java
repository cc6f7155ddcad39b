/*
 * ButterKnife-style binding for ManagerFragment. The constructor looks up the three views in the
 * inflated layout and stores them in the fragment's fields. unbind clears those fields again.
 */
package com.example.jcfactory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;

public class ManagerFragment_ViewBinding implements Unbinder {
    private ManagerFragment target;

    @UiThread
    public ManagerFragment_ViewBinding(ManagerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type.
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.message_edit_search, "field 'mEditSearch'", EditText.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.message_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.message_view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerFragment target = this.target;
        // Unbinding can happen only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditSearch = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}

/*
 * Sets ResumeFragment's tab layout and view pager fields from the inflated layout and fails if
 * either id is missing. It sets no click listeners. unbind sets both fields to null and works only
 * once; it throws IllegalStateException on a second call.
 */
package com.example.jcfactory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;

public class ResumeFragment_ViewBinding implements Unbinder {
  private ResumeFragment target;

  @UiThread
  public ResumeFragment_ViewBinding(ResumeFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.resume_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.resume_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call fails the check above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}

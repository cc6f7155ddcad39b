/*
 * Binds the fragment's tab row and pager: the constructor looks up each view by id and casts it,
 * failing if the view is missing. unbind clears both fields so the fragment holds no views after
 * its view is destroyed.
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

public class AllPostFragment_ViewBinding implements Unbinder {
  private AllPostFragment target;

  @UiThread
  public AllPostFragment_ViewBinding(AllPostFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.allJob_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.allJob_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPostFragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}

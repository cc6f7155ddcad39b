/*
 * Binds the circle screen's four views: the constructor finds each view by id, casts it to its
 * field's type and fails if it is missing. unbind nulls all four so the fragment holds no views
 * after onDestroyView.
 */
package com.example.jcfactory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  @UiThread
  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.circle_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mInfoImage = Utils.findRequiredViewAsType(source, R.id.circle_info_image, "field 'mInfoImage'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.circle_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mImagePostMessage = Utils.findRequiredViewAsType(source, R.id.circle_image_postMessage, "field 'mImagePostMessage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    // Bindings can be cleared only once; a repeated call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields in CircleFragment are not private, which lets this class set and clear them
    // directly.
    target.mTabLayout = null;
    target.mInfoImage = null;
    target.mViewPager = null;
    target.mImagePostMessage = null;
  }
}

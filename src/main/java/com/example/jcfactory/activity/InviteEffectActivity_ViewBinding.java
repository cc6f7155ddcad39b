/*
 * Binds the invite-effect screen's title bar, tab strip and pager from the layout into the
 * activity's fields, and clears those fields again on unbind. The binding holds the activity only
 * between construction and unbind.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class InviteEffectActivity_ViewBinding implements Unbinder {
  private InviteEffectActivity target;

  @UiThread
  public InviteEffectActivity_ViewBinding(InviteEffectActivity target) {
    // The one-argument form searches the window's decor view, so the activity must have set its
    // content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteEffectActivity_ViewBinding(InviteEffectActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.inviteEffect_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.inviteEffect_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.inviteEffect_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteEffectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}

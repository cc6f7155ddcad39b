/*
 * Binds EnrollStaffActivity's three views by id into its fields and clears them on unbind. The
 * one-argument constructor searches the activity's decor view. findRequiredViewAsType fails when
 * an id is missing or the view has another type. Because unbind nulls target first, a second call
 * throws IllegalStateException.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.TopTitleView;

public class EnrollStaffActivity_ViewBinding implements Unbinder {
  private EnrollStaffActivity target;

  @UiThread
  public EnrollStaffActivity_ViewBinding(EnrollStaffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrollStaffActivity_ViewBinding(EnrollStaffActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.enrollStaff_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.enrollStaff_list_show, "field 'mListShow'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.enrollStaff_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollStaffActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListShow = null;
    target.mSwipeRefresh = null;
  }
}

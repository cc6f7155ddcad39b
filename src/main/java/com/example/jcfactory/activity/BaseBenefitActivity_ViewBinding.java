/*
 * Connects BaseBenefitActivity's mTopTitle and mRecyclerShow fields to their views by id, and
 * throws if either view is missing or has the wrong type. The one-argument constructor searches
 * the activity's decor view, so it must run after setContentView. unbind sets both fields back to
 * null.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class BaseBenefitActivity_ViewBinding implements Unbinder {
  private BaseBenefitActivity target;

  @UiThread
  public BaseBenefitActivity_ViewBinding(BaseBenefitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseBenefitActivity_ViewBinding(BaseBenefitActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.baseBenefit_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mRecyclerShow = Utils.findRequiredViewAsType(source, R.id.baseBenefit_recycler_show, "field 'mRecyclerShow'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBenefitActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mRecyclerShow = null;
  }
}

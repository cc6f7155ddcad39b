/*
 * Binds CompanyPhotoActivity's title view and grid RecyclerView by id and casts each to its field
 * type. unbind nulls both fields and the stored target, so a second call throws.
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

public class CompanyPhotoActivity_ViewBinding implements Unbinder {
  private CompanyPhotoActivity target;

  @UiThread
  public CompanyPhotoActivity_ViewBinding(CompanyPhotoActivity target) {
    // Looks the views up under the window's decor view, which requires setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPhotoActivity_ViewBinding(CompanyPhotoActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.companyPhoto_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.companyPhoto_recycler_show, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPhotoActivity target = this.target;
    // target is cleared on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mRecyclerView = null;
  }
}

/*
 * Fills WorkContentActivity's title view and edit field by looking up their ids under a root view.
 * By default that root is the window's decor view. Each lookup fails if the view is missing or has
 * another type. unbind nulls both fields and forgets the target, so a second call throws.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class WorkContentActivity_ViewBinding implements Unbinder {
  private WorkContentActivity target;

  @UiThread
  public WorkContentActivity_ViewBinding(WorkContentActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkContentActivity_ViewBinding(WorkContentActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.workContent_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.workContent_edit_content, "field 'mEditContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkContentActivity target = this.target;
    // A cleared target marks an earlier unbind, and that is reported instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mEditContent = null;
  }
}

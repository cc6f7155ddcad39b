/*
 * Looks up the welfare screen's title bar and text editor in the given view, stores them in the
 * activity's fields, and nulls them on unbind. Calling unbind twice throws IllegalStateException.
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

public class LifeWelfareActivity_ViewBinding implements Unbinder {
  private LifeWelfareActivity target;

  @UiThread
  public LifeWelfareActivity_ViewBinding(LifeWelfareActivity target) {
    // Uses the window's decor view as the search root, so the activity must set its content view
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeWelfareActivity_ViewBinding(LifeWelfareActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.lifeWelfare_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.lifeWelfare_edit_content, "field 'mEditContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeWelfareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mEditContent = null;
  }
}

/*
 * Assigns SalaryTreatActivity's two bound view fields from a root view and nulls them in unbind.
 * No listeners are set here.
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

public class SalaryTreatActivity_ViewBinding implements Unbinder {
  private SalaryTreatActivity target;

  @UiThread
  public SalaryTreatActivity_ViewBinding(SalaryTreatActivity target) {
    // The window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryTreatActivity_ViewBinding(SalaryTreatActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.salaryTreat_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.salaryTreat_edit_content, "field 'mEditContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryTreatActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mEditContent = null;
  }
}

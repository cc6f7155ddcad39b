/*
 * Assigns SalaryDetailActivity's three bound view fields by looking up each id under a root view,
 * and nulls them again in unbind. No listeners are set, so unbind only clears the fields and
 * target.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class SalaryDetailActivity_ViewBinding implements Unbinder {
  private SalaryDetailActivity target;

  @UiThread
  public SalaryDetailActivity_ViewBinding(SalaryDetailActivity target) {
    // Searches the activity's whole window, via its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryDetailActivity_ViewBinding(SalaryDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.salaryDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.salaryDetail_text_title, "field 'mTextTitle'", TextView.class);
    target.mImageSalary = Utils.findRequiredViewAsType(source, R.id.salaryDetail_image_salary, "field 'mImageSalary'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryDetailActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTextTitle = null;
    target.mImageSalary = null;
  }
}

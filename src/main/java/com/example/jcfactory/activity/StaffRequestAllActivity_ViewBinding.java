/*
 * Connects StaffRequestAllActivity's annotated fields and click handler to the views in its
 * layout, and later removes those connections. The constructor finds each id under a root view and
 * assigns the view to the activity's field. For the four clickable rows it also keeps the view and
 * installs a listener that forwards the click to onViewClicked. unbind clears the fields and those
 * listeners, and it can run only once per binding.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class StaffRequestAllActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity. unbind sets it to null, which marks this binding as
   * released.
   */
  private StaffRequestAllActivity target;

  /**
   * The row views that carry click listeners, kept so unbind can remove those listeners.
   */
  private View educationClickView;
  private View workYearClickView;
  private View sexClickView;
  private View healthyClickView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run on
   * the activity.
   */
  @UiThread
  public StaffRequestAllActivity_ViewBinding(StaffRequestAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffRequestAllActivity_ViewBinding(final StaffRequestAllActivity target, View source) {
    this.target = target;

    // A required lookup throws an exception that names the field when the id is absent or the view
    // has the wrong type. A layout change therefore fails at bind time instead of later.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.staffRequest_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextEducation = Utils.findRequiredViewAsType(source, R.id.staffRequest_text_education, "field 'mTextEducation'", TextView.class);
    View view;
    // Each clickable row is fetched once as a plain View and then cast for the field, because the
    // same view also receives the click listener.
    view = Utils.findRequiredView(source, R.id.staffRequest_relative_education, "field 'mRelativeEducation' and method 'onViewClicked'");
    target.mRelativeEducation = Utils.castView(view, R.id.staffRequest_relative_education, "field 'mRelativeEducation'", RelativeLayout.class);
    educationClickView = view;
    // The debouncing listener filters out rapid repeat taps. The anonymous class holds target, so
    // unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditHeight = Utils.findRequiredViewAsType(source, R.id.staffRequest_edit_height, "field 'mEditHeight'", EditText.class);
    target.mRelativeHeight = Utils.findRequiredViewAsType(source, R.id.staffRequest_relative_height, "field 'mRelativeHeight'", RelativeLayout.class);
    target.mLinearPartTime = Utils.findRequiredViewAsType(source, R.id.staffRequest_linear_partTime, "field 'mLinearPartTime'", LinearLayout.class);
    target.mTextWorkYear = Utils.findRequiredViewAsType(source, R.id.staffRequest_text_workYear, "field 'mTextWorkYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.staffRequest_relative_workYear, "field 'mRelativeWorkYear' and method 'onViewClicked'");
    target.mRelativeWorkYear = Utils.castView(view, R.id.staffRequest_relative_workYear, "field 'mRelativeWorkYear'", RelativeLayout.class);
    workYearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRelativeAge = Utils.findRequiredViewAsType(source, R.id.staffRequest_relative_age, "field 'mRelativeAge'", RelativeLayout.class);
    target.mLinearAllPost = Utils.findRequiredViewAsType(source, R.id.staffRequest_linear_allPost, "field 'mLinearAllPost'", LinearLayout.class);
    target.mTextSex = Utils.findRequiredViewAsType(source, R.id.staffRequest_text_sex, "field 'mTextSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.staffRequest_relative_sex, "field 'mRelativeSex' and method 'onViewClicked'");
    target.mRelativeSex = Utils.castView(view, R.id.staffRequest_relative_sex, "field 'mRelativeSex'", RelativeLayout.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextHealthy = Utils.findRequiredViewAsType(source, R.id.staffRequest_text_healthy, "field 'mTextHealthy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.staffRequest_relative_healthy, "field 'mRelativeHealthy' and method 'onViewClicked'");
    target.mRelativeHealthy = Utils.castView(view, R.id.staffRequest_relative_healthy, "field 'mRelativeHealthy'", RelativeLayout.class);
    healthyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditStartAge = Utils.findRequiredViewAsType(source, R.id.staffRequest_edit_startAge, "field 'mEditStartAge'", EditText.class);
    target.mEditEndAge = Utils.findRequiredViewAsType(source, R.id.staffRequest_edit_endAge, "field 'mEditEndAge'", EditText.class);
    target.mEditOther = Utils.findRequiredViewAsType(source, R.id.staffRequest_edit_other, "field 'mEditOther'", EditText.class);
  }

  /**
   * Throws if called a second time. The target reference is dropped before the fields are cleared,
   * so any repeat call fails at once.
   */
  @Override
  @CallSuper
  public void unbind() {
    StaffRequestAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTextEducation = null;
    target.mRelativeEducation = null;
    target.mEditHeight = null;
    target.mRelativeHeight = null;
    target.mLinearPartTime = null;
    target.mTextWorkYear = null;
    target.mRelativeWorkYear = null;
    target.mRelativeAge = null;
    target.mLinearAllPost = null;
    target.mTextSex = null;
    target.mRelativeSex = null;
    target.mTextHealthy = null;
    target.mRelativeHealthy = null;
    target.mEditStartAge = null;
    target.mEditEndAge = null;
    target.mEditOther = null;

    // Each listener holds the activity, so detaching them keeps the views from holding the
    // activity after unbind.
    educationClickView.setOnClickListener(null);
    educationClickView = null;
    workYearClickView.setOnClickListener(null);
    workYearClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    healthyClickView.setOnClickListener(null);
    healthyClickView = null;
  }
}

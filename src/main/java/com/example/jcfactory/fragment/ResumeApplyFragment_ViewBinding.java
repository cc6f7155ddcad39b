/*
 * Connects ResumeApplyFragment's eight view fields to its inflated layout and sends clicks on the
 * three filter rows to onViewClicked through debouncing listeners. The constructor fills the
 * fields in layout-id order, and the three clickable rows are also kept here so their listeners
 * can be removed later. unbind sets every field to null, removes the listeners and works only
 * once; a second call throws IllegalStateException.
 */
package com.example.jcfactory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.SwipeRefreshView;

public class ResumeApplyFragment_ViewBinding implements Unbinder {
  private ResumeApplyFragment target;

  /**
   * These rows are kept only so unbind can detach their click listeners.
   */
  private View postLinearView;
  private View sexLinearView;
  private View educationLinearView;

  @UiThread
  public ResumeApplyFragment_ViewBinding(final ResumeApplyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.resume_post_linear, "field 'mPostLinear' and method 'onViewClicked'");
    target.mPostLinear = Utils.castView(view, R.id.resume_post_linear, "field 'mPostLinear'", LinearLayout.class);
    postLinearView = view;
    // The debouncing listener drops a click that comes right after another one, so a quick double
    // tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextPost = Utils.findRequiredViewAsType(source, R.id.resume_text_post, "field 'mTextPost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resume_sex_linear, "field 'mSexLinear' and method 'onViewClicked'");
    target.mSexLinear = Utils.castView(view, R.id.resume_sex_linear, "field 'mSexLinear'", LinearLayout.class);
    sexLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextSex = Utils.findRequiredViewAsType(source, R.id.resume_text_sex, "field 'mTextSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resume_education_linear, "field 'mEducationLinear' and method 'onViewClicked'");
    target.mEducationLinear = Utils.castView(view, R.id.resume_education_linear, "field 'mEducationLinear'", LinearLayout.class);
    educationLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextEducation = Utils.findRequiredViewAsType(source, R.id.resume_text_education, "field 'mTextEducation'", TextView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.resume_list_show, "field 'mListShow'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.resume_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeApplyFragment target = this.target;
    // target is set to null before anything else is cleared, so this check makes a repeated unbind
    // fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPostLinear = null;
    target.mTextPost = null;
    target.mSexLinear = null;
    target.mTextSex = null;
    target.mEducationLinear = null;
    target.mTextEducation = null;
    target.mListShow = null;
    target.mSwipeRefresh = null;

    // The listeners are detached so the rows no longer hold references back to the fragment.
    postLinearView.setOnClickListener(null);
    postLinearView = null;
    sexLinearView.setOnClickListener(null);
    sexLinearView = null;
    educationLinearView.setOnClickListener(null);
    educationLinearView = null;
  }
}

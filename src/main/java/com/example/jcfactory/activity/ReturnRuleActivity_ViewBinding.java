/*
 * Connects ReturnRuleActivity to its layout: it looks up six views by id under a root view,
 * assigns them to the activity's fields, and wires three clickable text views to the activity's
 * single onViewClicked handler. The one-argument constructor searches the whole window. The three
 * clickable views are kept in fields so that unbind can detach their listeners. unbind clears the
 * target and every field, and it may run only once.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class ReturnRuleActivity_ViewBinding implements Unbinder {
  private ReturnRuleActivity target;

  /**
   * Holds the returnRule_text_haveDay view so unbind can remove its listener; the next two fields
   * do the same for shouldDay and shouldDistance.
   */
  private View view2131297613;

  private View view2131297616;

  private View view2131297617;

  @UiThread
  public ReturnRuleActivity_ViewBinding(ReturnRuleActivity target) {
    // The window's decor view is the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnRuleActivity_ViewBinding(final ReturnRuleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.returnRule_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mEditProject = Utils.findRequiredViewAsType(source, R.id.returnRule_edit_project, "field 'mEditProject'", EditText.class);
    target.mEditDayNormal = Utils.findRequiredViewAsType(source, R.id.returnRule_edit_dayNormal, "field 'mEditDayNormal'", EditText.class);
    target.mEditDayOther = Utils.findRequiredViewAsType(source, R.id.returnRule_edit_dayOther, "field 'mEditDayOther'", EditText.class);
    target.mEditMeter = Utils.findRequiredViewAsType(source, R.id.returnRule_edit_meter, "field 'mEditMeter'", EditText.class);
    target.mTextSave = Utils.findRequiredViewAsType(source, R.id.returnRule_text_save, "field 'mTextSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.returnRule_text_haveDay, "method 'onViewClicked'");
    view2131297613 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share this handler, which must tell them apart by the view passed in,
        // for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.returnRule_text_shouldDay, "method 'onViewClicked'");
    view2131297616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.returnRule_text_shouldDistance, "method 'onViewClicked'");
    view2131297617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnRuleActivity target = this.target;
    // The first call nulls target, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mEditProject = null;
    target.mEditDayNormal = null;
    target.mEditDayOther = null;
    target.mEditMeter = null;
    target.mTextSave = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    view2131297613.setOnClickListener(null);
    view2131297613 = null;
    view2131297616.setOnClickListener(null);
    view2131297616 = null;
    view2131297617.setOnClickListener(null);
    view2131297617 = null;
  }
}

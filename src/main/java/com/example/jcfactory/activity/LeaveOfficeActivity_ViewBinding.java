/*
 * Wires the leave screen's views into LeaveOfficeActivity's fields and routes clicks on the date
 * row, cause row and save label to its onViewClicked. The three clickable views are also kept here
 * so that unbind can remove their listeners. unbind clears both the activity's fields and these
 * references, and a second call throws.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class LeaveOfficeActivity_ViewBinding implements Unbinder {
  private LeaveOfficeActivity target;

  /**
   * Kept only so that unbind can detach the click listeners set on these views.
   */
  private View relativeDateView;
  private View relativeCauseView;
  private View textSaveView;

  @UiThread
  public LeaveOfficeActivity_ViewBinding(LeaveOfficeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveOfficeActivity_ViewBinding(final LeaveOfficeActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.leaveOffice_top_title, "field 'mTopTitle'", TopTitleView.class);
    // A view that is both a field and a click target is found once and then cast to the field's
    // type, so a wrong type fails with a message naming the field.
    view = Utils.findRequiredView(source, R.id.leaveOffice_relative_date, "field 'mRelativeDate' and method 'onViewClicked'");
    target.mRelativeDate = Utils.castView(view, R.id.leaveOffice_relative_date, "field 'mRelativeDate'", RelativeLayout.class);
    relativeDateView = view;
    // The debouncing listener passes a click on only when no other debounced click was accepted
    // moments earlier, which cuts down repeated onViewClicked calls from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked tells the three views apart by id, so the same call serves all of them.
        target.onViewClicked(p0);
      }
    });
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.leaveOffice_text_date, "field 'mTextDate'", TextView.class);
    target.mTextCause = Utils.findRequiredViewAsType(source, R.id.leaveOffice_text_cause, "field 'mTextCause'", TextView.class);
    target.mEditCause = Utils.findRequiredViewAsType(source, R.id.leaveOffice_edit_cause, "field 'mEditCause'", EditText.class);
    view = Utils.findRequiredView(source, R.id.leaveOffice_relative_cause, "field 'mRelativeCause' and method 'onViewClicked'");
    target.mRelativeCause = Utils.castView(view, R.id.leaveOffice_relative_cause, "field 'mRelativeCause'", RelativeLayout.class);
    relativeCauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leaveOffice_text_save, "field 'mTextSave' and method 'onViewClicked'");
    target.mTextSave = Utils.castView(view, R.id.leaveOffice_text_save, "field 'mTextSave'", TextView.class);
    textSaveView = view;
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
    LeaveOfficeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the check above and throws.
    this.target = null;

    target.mTopTitle = null;
    target.mRelativeDate = null;
    target.mTextDate = null;
    target.mTextCause = null;
    target.mEditCause = null;
    target.mRelativeCause = null;
    target.mTextSave = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // back into it after unbind.
    relativeDateView.setOnClickListener(null);
    relativeDateView = null;
    relativeCauseView.setOnClickListener(null);
    relativeCauseView = null;
    textSaveView.setOnClickListener(null);
    textSaveView = null;
  }
}

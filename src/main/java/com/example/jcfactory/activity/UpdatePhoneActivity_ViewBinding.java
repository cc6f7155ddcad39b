/*
 * Binds UpdatePhoneActivity's title bar, phone field and update text, and sends taps on the update
 * text to onViewClicked through a debouncing listener. mTextUpdateView keeps that view so unbind
 * can detach the listener and drop the reference along with the activity's fields. A second unbind
 * call throws because target is already null.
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

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  private View mTextUpdateView;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.updatePhoneOne_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.updatePhoneOne_edit_phone, "field 'mEditPhone'", EditText.class);
    // Fetched first as a plain View so one reference can be cast into the field and also receive
    // the click listener. The description string names both the field and the method in the error
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.updatePhoneOne_text_update, "field 'mTextUpdate' and method 'onViewClicked'");
    target.mTextUpdate = Utils.castView(view, R.id.updatePhoneOne_text_update, "field 'mTextUpdate'", TextView.class);
    mTextUpdateView = view;
    // ButterKnife's debouncing listener ignores extra taps that arrive in quick succession, so one
    // tap forwards at most one click.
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
    UpdatePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mEditPhone = null;
    target.mTextUpdate = null;

    // Detaching the listener releases the anonymous class's reference to target along with the
    // field reference.
    mTextUpdateView.setOnClickListener(null);
    mTextUpdateView = null;
  }
}

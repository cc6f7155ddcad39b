/*
 * Butter Knife binding for UpdatePasswordActivity: finds the annotated views by id and assigns
 * them to the activity's fields, and routes clicks on send, submit and the no-code text to
 * onViewClicked. The three clicked views are kept so unbind can remove their listeners after
 * clearing the fields.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;
import com.mcxtzhang.captchalib.SwipeCaptchaView;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View sendView;
  private View submitView;
  private View noCodeView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // With no root given, the decor view is searched, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.updatePassword_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.updatePassword_edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.updatePassword_edit_code, "field 'mEditCode'", EditText.class);
    // The send view is both a bound field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.updatePassword_text_send, "field 'mTextSend' and method 'onViewClicked'");
    target.mTextSend = Utils.castView(view, R.id.updatePassword_text_send, "field 'mTextSend'", TextView.class);
    sendView = view;
    // DebouncingOnClickListener drops repeated clicks that come in too fast, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeCaptchaView = Utils.findRequiredViewAsType(source, R.id.verity_swipeCaptchaView, "field 'mSwipeCaptchaView'", SwipeCaptchaView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.verity_dragBar, "field 'mSeekBar'", SeekBar.class);
    target.mVerifyLinear = Utils.findRequiredViewAsType(source, R.id.verity_verify_linear, "field 'mVerifyLinear'", LinearLayout.class);
    // Submit and no-code are click targets only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.updatePassword_text_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updatePassword_text_noCode, "method 'onViewClicked'");
    noCodeView = view;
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
    UpdatePasswordActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mEditPhone = null;
    target.mEditCode = null;
    target.mTextSend = null;
    target.mSwipeCaptchaView = null;
    target.mSeekBar = null;
    target.mVerifyLinear = null;

    // Listeners are removed after the fields are cleared so the views no longer call back into the
    // activity.
    sendView.setOnClickListener(null);
    sendView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    noCodeView.setOnClickListener(null);
    noCodeView = null;
  }
}

/*
 * Binds UpdatePhoneTwoActivity's nine @BindView fields, including the captcha panel, slider and
 * bar. Taps on the send, submit and code texts all go to the single onViewClicked method, each
 * through its own debouncing listener. The three clickable views are kept in fields so unbind can
 * detach their listeners after nulling every activity field. unbind works once; a second call
 * throws because target is already null.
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

public class UpdatePhoneTwoActivity_ViewBinding implements Unbinder {
  private UpdatePhoneTwoActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View mTextSendView;

  private View mTextSubmitView;

  private View mTextCodeView;

  @UiThread
  public UpdatePhoneTwoActivity_ViewBinding(UpdatePhoneTwoActivity target) {
    // Searches the whole window, so the captcha views must be in the activity's layout tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneTwoActivity_ViewBinding(final UpdatePhoneTwoActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.updatePhoneTwo_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.updatePhoneTwo_text_phone, "field 'mTextPhone'", TextView.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.updatePhoneTwo_edit_code, "field 'mEditCode'", EditText.class);
    // Each clickable view follows the same steps: find it once as a View, cast it into the field,
    // remember it, then attach a listener that calls onViewClicked with the tapped view so the
    // handler can switch on its id.
    view = Utils.findRequiredView(source, R.id.updatePhoneTwo_text_send, "field 'mTextSend' and method 'onViewClicked'");
    target.mTextSend = Utils.castView(view, R.id.updatePhoneTwo_text_send, "field 'mTextSend'", TextView.class);
    mTextSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit and send share onViewClicked; the debouncing filters quick repeat taps on each view.
    view = Utils.findRequiredView(source, R.id.updatePhoneTwo_text_submit, "field 'mTextSubmit' and method 'onViewClicked'");
    target.mTextSubmit = Utils.castView(view, R.id.updatePhoneTwo_text_submit, "field 'mTextSubmit'", TextView.class);
    mTextSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code text is wired too, even though its case in onViewClicked does nothing.
    view = Utils.findRequiredView(source, R.id.updatePhoneTwo_text_code, "field 'mTextCode' and method 'onViewClicked'");
    target.mTextCode = Utils.castView(view, R.id.updatePhoneTwo_text_code, "field 'mTextCode'", TextView.class);
    mTextCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views belong to the captcha panel; their ids use a prefix separate from the
    // screen's other views.
    target.mSwipeCaptchaView = Utils.findRequiredViewAsType(source, R.id.verity_swipeCaptchaView, "field 'mSwipeCaptchaView'", SwipeCaptchaView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.verity_dragBar, "field 'mSeekBar'", SeekBar.class);
    target.mVerifyLinear = Utils.findRequiredViewAsType(source, R.id.verity_verify_linear, "field 'mVerifyLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneTwoActivity target = this.target;
    // Fails fast on a repeated unbind instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTextPhone = null;
    target.mEditCode = null;
    target.mTextSend = null;
    target.mTextSubmit = null;
    target.mTextCode = null;
    target.mSwipeCaptchaView = null;
    target.mSeekBar = null;
    target.mVerifyLinear = null;

    // Detaching each listener drops its anonymous class's reference to the activity before the
    // view references are released.
    mTextSendView.setOnClickListener(null);
    mTextSendView = null;
    mTextSubmitView.setOnClickListener(null);
    mTextSubmitView = null;
    mTextCodeView.setOnClickListener(null);
    mTextCodeView = null;
  }
}

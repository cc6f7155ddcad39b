/*
 * Connects LoginActivity to its layout. The constructor looks up each view by id under the given
 * root, stores it in the activity's field, and gives each clickable view a debouncing listener
 * that forwards to onViewClicked. The clickable views are also kept in private View fields so
 * unbind can detach their listeners. unbind may run only once; it clears the activity fields,
 * removes the listeners and drops its own references.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Views that carry a click listener, kept only so unbind can call setOnClickListener(null) on
   * each of them.
   */
  private View view7f0a0131;

  private View view7f0a0139;

  private View view7f0a0136;

  private View view7f0a0138;

  private View view7f0a0137;

  private View view7f0a0135;

  private View view7f0a0134;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Views without click handling are found and cast in one call. A missing id or a wrong view
    // type fails with the quoted field name in the message.
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.login_edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.login_edit_password, "field 'mEditPassword'", EditText.class);
    // Clickable views are found first and cast separately, because the same view both fills the
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.login_image_passwordState, "field 'mImagePasswordState' and method 'onViewClicked'");
    target.mImagePasswordState = Utils.castView(view, R.id.login_image_passwordState, "field 'mImagePasswordState'", ImageView.class);
    view7f0a0131 = view;
    // DebouncingOnClickListener ignores a click that arrives while another click from any bound
    // view is still being handled, then calls doClick, which forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button_login, "field 'mButtonLogin' and method 'onViewClicked'");
    target.mButtonLogin = Utils.castView(view, R.id.login_button_login, "field 'mButtonLogin'", Button.class);
    view7f0a0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_text_register, "field 'mTextRegister' and method 'onViewClicked'");
    target.mTextRegister = Utils.castView(view, R.id.login_text_register, "field 'mTextRegister'", TextView.class);
    view7f0a0136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_text_forgetPassword, "field 'mTextForgetPassword' and method 'onViewClicked'");
    target.mTextForgetPassword = Utils.castView(view, R.id.login_text_forgetPassword, "field 'mTextForgetPassword'", TextView.class);
    view7f0a0138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_image_agreement, "field 'mImageAgreement' and method 'onViewClicked'");
    target.mImageAgreement = Utils.castView(view, R.id.login_image_agreement, "field 'mImageAgreement'", ImageView.class);
    view7f0a0137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_text_protocol, "field 'mTextProtocol' and method 'onViewClicked'");
    target.mTextProtocol = Utils.castView(view, R.id.login_text_protocol, "field 'mTextProtocol'", TextView.class);
    view7f0a0135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The privacy link only gets a listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.login_text_privacy, "method 'onViewClicked'");
    view7f0a0134 = view;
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
    LoginActivity target = this.target;
    // A second unbind throws here instead of failing on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the check above trips on any later call.
    this.target = null;

    target.mEditPhone = null;
    target.mEditPassword = null;
    target.mImagePasswordState = null;
    target.mButtonLogin = null;
    target.mTextRegister = null;
    target.mTextForgetPassword = null;
    target.mImageAgreement = null;
    target.mTextProtocol = null;

    // Removing each listener drops the anonymous class that holds the final target, so the views
    // no longer reference the activity.
    view7f0a0131.setOnClickListener(null);
    view7f0a0131 = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a0136.setOnClickListener(null);
    view7f0a0136 = null;
    view7f0a0138.setOnClickListener(null);
    view7f0a0138 = null;
    view7f0a0137.setOnClickListener(null);
    view7f0a0137 = null;
    view7f0a0135.setOnClickListener(null);
    view7f0a0135 = null;
    view7f0a0134.setOnClickListener(null);
    view7f0a0134 = null;
  }
}

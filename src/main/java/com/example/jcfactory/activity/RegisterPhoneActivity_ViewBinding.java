/*
 * Binds RegisterPhoneActivity's title, phone field and get-code button, and sends button clicks to
 * onViewClicked through a debouncing listener. unbind undoes each step and may run only once.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class RegisterPhoneActivity_ViewBinding implements Unbinder {
  private RegisterPhoneActivity target;

  /**
   * Kept so unbind can remove the listener from the get-code button.
   */
  private View view2131297519;

  @UiThread
  public RegisterPhoneActivity_ViewBinding(RegisterPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterPhoneActivity_ViewBinding(final RegisterPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.registerPhone_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.registerPhone_edit_phone, "field 'mEditPhone'", EditText.class);
    // findRequiredView fails with the quoted description if the layout has no such id, and
    // castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.registerPhone_button_getCode, "field 'mButtonGetCode' and method 'onViewClicked'");
    target.mButtonGetCode = Utils.castView(view, R.id.registerPhone_button_getCode, "field 'mButtonGetCode'", Button.class);
    view2131297519 = view;
    // Further clicks are ignored until the current one has been handled on the main thread.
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
    RegisterPhoneActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mEditPhone = null;
    target.mButtonGetCode = null;

    view2131297519.setOnClickListener(null);
    view2131297519 = null;
  }
}

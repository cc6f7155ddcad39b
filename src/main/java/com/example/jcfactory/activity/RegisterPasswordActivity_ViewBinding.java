/*
 * Binds RegisterPasswordActivity's title, both password fields and the submit button from its
 * layout, and routes submit clicks to onViewClicked through a debouncing listener. unbind nulls
 * those fields, removes the listener, and throws if called a second time.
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

public class RegisterPasswordActivity_ViewBinding implements Unbinder {
  private RegisterPasswordActivity target;

  /**
   * Keeps the submit button so unbind can clear its listener.
   */
  private View view2131297515;

  @UiThread
  public RegisterPasswordActivity_ViewBinding(RegisterPasswordActivity target) {
    // This single-argument form searches the activity's decor view, which is the root
    // ButterKnife.bind(activity) passes.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterPasswordActivity_ViewBinding(final RegisterPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the layout lacks the id or the view has
    // another type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.registerPassword_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mEditPasswordOne = Utils.findRequiredViewAsType(source, R.id.registerPassword_edit_passwordOne, "field 'mEditPasswordOne'", EditText.class);
    target.mEditPasswordTwo = Utils.findRequiredViewAsType(source, R.id.registerPassword_edit_passwordTwo, "field 'mEditPasswordTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registerPassword_button_submit, "field 'mButtonSubmit' and method 'onViewClicked'");
    target.mButtonSubmit = Utils.castView(view, R.id.registerPassword_button_submit, "field 'mButtonSubmit'", Button.class);
    view2131297515 = view;
    // Drops clicks that arrive before the current click has been handled on the main thread.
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
    RegisterPasswordActivity target = this.target;
    // target doubles as the marker that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mEditPasswordOne = null;
    target.mEditPasswordTwo = null;
    target.mButtonSubmit = null;

    view2131297515.setOnClickListener(null);
    view2131297515 = null;
  }
}

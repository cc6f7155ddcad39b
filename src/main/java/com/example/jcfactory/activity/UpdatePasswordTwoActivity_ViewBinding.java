/*
 * Connects UpdatePasswordTwoActivity's four @BindView fields to views found by id in its layout,
 * and clears them again in unbind. The one-argument constructor searches from the activity
 * window's decor view. Each lookup throws if the id is missing or the view has the wrong type, and
 * the message names the field. unbind may run only once, because it nulls target and a second call
 * then throws.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class UpdatePasswordTwoActivity_ViewBinding implements Unbinder {
  private UpdatePasswordTwoActivity target;

  @UiThread
  public UpdatePasswordTwoActivity_ViewBinding(UpdatePasswordTwoActivity target) {
    // Delegates with the whole window as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordTwoActivity_ViewBinding(UpdatePasswordTwoActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.passwordTwo_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mEditPasswordOne = Utils.findRequiredViewAsType(source, R.id.passwordTwo_edit_passwordOne, "field 'mEditPasswordOne'", EditText.class);
    target.mEditPasswordTwo = Utils.findRequiredViewAsType(source, R.id.passwordTwo_edit_passwordTwo, "field 'mEditPasswordTwo'", EditText.class);
    target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.passwordTwo_button_submit, "field 'mButtonSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails fast at the check above.
    this.target = null;

    target.mTopTitle = null;
    target.mEditPasswordOne = null;
    target.mEditPasswordTwo = null;
    target.mButtonSubmit = null;
  }
}

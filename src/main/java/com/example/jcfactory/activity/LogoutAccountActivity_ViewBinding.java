/*
 * Attaches LogoutAccountActivity to its layout. Six views are found by id and cast into the
 * activity's fields, and the get-code and delete views also get debouncing listeners that forward
 * to onViewClicked. unbind runs once, nulling the fields and detaching both listeners.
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

public class LogoutAccountActivity_ViewBinding implements Unbinder {
  private LogoutAccountActivity target;

  /**
   * Kept only so unbind can remove the listeners from the two clickable views.
   */
  private View view7f0a0133;

  private View view7f0a0132;

  @UiThread
  public LogoutAccountActivity_ViewBinding(LogoutAccountActivity target) {
    // Falls back to the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutAccountActivity_ViewBinding(final LogoutAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name when the id is missing or the view has another
    // type, so the layout and the field types must match.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.logoutAccount_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.logoutAccount_phone_text, "field 'mPhoneText'", TextView.class);
    target.mCodeShowEdit = Utils.findRequiredViewAsType(source, R.id.logoutAccount_codeShow_edit, "field 'mCodeShowEdit'", EditText.class);
    // The get-code view is looked up before casting, because the same instance fills mCodeGetText
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.logoutAccount_codeGet_text, "field 'mCodeGetText' and method 'onViewClicked'");
    target.mCodeGetText = Utils.castView(view, R.id.logoutAccount_codeGet_text, "field 'mCodeGetText'", TextView.class);
    view7f0a0133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.logoutAccount_password_edit, "field 'mPasswordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.logoutAccount_logout_text, "field 'mLogoutText' and method 'onViewClicked'");
    target.mLogoutText = Utils.castView(view, R.id.logoutAccount_logout_text, "field 'mLogoutText'", TextView.class);
    view7f0a0132 = view;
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
    LogoutAccountActivity target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mPhoneText = null;
    target.mCodeShowEdit = null;
    target.mCodeGetText = null;
    target.mPasswordEdit = null;
    target.mLogoutText = null;

    // Detaching the listeners drops their hold on the final target.
    view7f0a0133.setOnClickListener(null);
    view7f0a0133 = null;
    view7f0a0132.setOnClickListener(null);
    view7f0a0132 = null;
  }
}

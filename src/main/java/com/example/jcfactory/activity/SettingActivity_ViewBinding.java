/*
 * Wires SettingActivity's views: it looks up three display views by id and stores them on the
 * activity, and gives eight clickable views a listener that forwards to the activity's single
 * onViewClicked, which tells the clicks apart by the view it receives. It keeps its own references
 * to those eight views so that unbind can detach their listeners later. Construction must come
 * after the activity's layout is set, because every lookup is required. unbind may run only once,
 * and afterwards the activity's bound fields are null.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null also marks the bindings as already
   * cleared.
   */
  private SettingActivity target;

  /**
   * Held only so unbind can remove this view's listener; the seven view fields below are kept for
   * the same reason.
   */
  private View viewLinearPhone;

  private View viewLinearPassword;

  private View viewLinearClear;

  private View viewLinearAbout;

  private View viewTextReturn;

  private View viewTextLogout;

  private View viewTextProtocol;

  private View viewTextPrivacy;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and names the
    // field in the message. A layout change therefore fails here at bind time rather than later
    // with a null field.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.setting_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.setting_text_phone, "field 'mTextPhone'", TextView.class);
    target.mTextClear = Utils.findRequiredViewAsType(source, R.id.setting_text_clear, "field 'mTextClear'", TextView.class);
    // One local view is reused for every clickable view, so its value is copied into a field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.setting_linear_phone, "method 'onViewClicked'");
    viewLinearPhone = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished. It then passes the clicked view to onViewClicked, so one method can branch on
    // which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_linear_password, "method 'onViewClicked'");
    viewLinearPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_linear_clear, "method 'onViewClicked'");
    viewLinearClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_linear_about, "method 'onViewClicked'");
    viewLinearAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_text_return, "method 'onViewClicked'");
    viewTextReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_text_logout, "method 'onViewClicked'");
    viewTextLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_text_protocol, "method 'onViewClicked'");
    viewTextProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_text_privacy, "method 'onViewClicked'");
    viewTextPrivacy = view;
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
    SettingActivity target = this.target;
    // A second unbind is rejected instead of silently passing, because target is already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTextPhone = null;
    target.mTextClear = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the activity and would keep it reachable through these views.
    viewLinearPhone.setOnClickListener(null);
    viewLinearPhone = null;
    viewLinearPassword.setOnClickListener(null);
    viewLinearPassword = null;
    viewLinearClear.setOnClickListener(null);
    viewLinearClear = null;
    viewLinearAbout.setOnClickListener(null);
    viewLinearAbout = null;
    viewTextReturn.setOnClickListener(null);
    viewTextReturn = null;
    viewTextLogout.setOnClickListener(null);
    viewTextLogout = null;
    viewTextProtocol.setOnClickListener(null);
    viewTextProtocol = null;
    viewTextPrivacy.setOnClickListener(null);
    viewTextPrivacy = null;
  }
}

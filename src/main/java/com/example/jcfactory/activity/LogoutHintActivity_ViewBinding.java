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

/**
 * Binds LogoutHintActivity's title bar and its continue text, whose tap goes to onViewClicked.
 */
public class LogoutHintActivity_ViewBinding implements Unbinder {
  private LogoutHintActivity target;

  private View viewLogoutText;

  @UiThread
  public LogoutHintActivity_ViewBinding(LogoutHintActivity target) {
    // Looked up from the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutHintActivity_ViewBinding(final LogoutHintActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here rather than leaving the field null.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.logout_top_title, "field 'mTopTitle'", TopTitleView.class);
    view = Utils.findRequiredView(source, R.id.logout_logout_text, "field 'mLogoutText' and method 'onViewClicked'");
    target.mLogoutText = Utils.castView(view, R.id.logout_logout_text, "field 'mLogoutText'", TextView.class);
    viewLogoutText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutHintActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mLogoutText = null;

    // The views stop holding the target once their listeners are dropped.
    viewLogoutText.setOnClickListener(null);
    viewLogoutText = null;
  }
}

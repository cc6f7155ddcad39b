/*
 * Connects MyAccountActivity to its layout. The constructor looks up the four annotated fields by
 * id and attaches click listeners to the three views handled by onViewClicked, and unbind reverses
 * all of this. The single-argument constructor searches the window's decor view. The listener
 * views are kept in private fields so that unbind can detach their listeners later. unbind works
 * once; a second call finds target null and throws.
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

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type, so a layout change shows up at bind time.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.myAccount_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextAllMoney = Utils.findRequiredViewAsType(source, R.id.myAccount_text_allMoney, "field 'mTextAllMoney'", TextView.class);
    target.mTextHaveMoney = Utils.findRequiredViewAsType(source, R.id.myAccount_text_haveMoney, "field 'mTextHaveMoney'", TextView.class);
    target.mTextFreezeMoney = Utils.findRequiredViewAsType(source, R.id.myAccount_text_freezeMoney, "field 'mTextFreezeMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myAccount_text_full, "method 'onViewClicked'");
    fullView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap starts
    // one activity instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myAccount_text_extract, "method 'onViewClicked'");
    extractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myAccount_linear_Money, "method 'onViewClicked'");
    linearMoneyView = view;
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
    MyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing the bindings
    // twice.
    this.target = null;

    target.mTopTitle = null;
    target.mTextAllMoney = null;
    target.mTextHaveMoney = null;
    target.mTextFreezeMoney = null;

    // Removing the listeners drops the anonymous classes that reference target, so the views no
    // longer hold on to the activity.
    fullView.setOnClickListener(null);
    fullView = null;
    extractView.setOnClickListener(null);
    extractView = null;
    linearMoneyView.setOnClickListener(null);
    linearMoneyView = null;
  }

  private View fullView;
  private View extractView;
  private View linearMoneyView;
}

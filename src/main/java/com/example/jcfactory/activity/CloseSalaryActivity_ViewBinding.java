/*
 * Connects CloseSalaryActivity's annotated fields and click handler. The constructor looks up each
 * view by id in the source view and assigns it to the activity. It also attaches a listener that
 * forwards clicks to onViewClicked on each of the three clickable views. unbind reverses all of
 * this and can run only once.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class CloseSalaryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. null marks the bindings as cleared.
   */
  private CloseSalaryActivity target;

  private View view7f090138;

  private View view7f09013c;

  private View view7f09013a;

  @UiThread
  public CloseSalaryActivity_ViewBinding(CloseSalaryActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseSalaryActivity_ViewBinding(final CloseSalaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The text
    // names the field in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.closeSalary_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mShowList = Utils.findRequiredViewAsType(source, R.id.closeSalary_show_list, "field 'mShowList'", ListView.class);
    target.mImageSelect = Utils.findRequiredViewAsType(source, R.id.closeSalary_image_select, "field 'mImageSelect'", ImageView.class);
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.closeSalary_text_money, "field 'mTextMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeSalary_linear_select, "method 'onViewClicked'");
    view7f090138 = view;
    // DebouncingOnClickListener drops a click arriving right after another, so a double tap does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeSalary_text_pay, "method 'onViewClicked'");
    view7f09013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeSalary_text_amend, "method 'onViewClicked'");
    view7f09013a = view;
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
    CloseSalaryActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mShowList = null;
    target.mImageSelect = null;
    target.mTextMoney = null;

    // Removing the listeners drops their references to the activity.
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
    view7f09013c.setOnClickListener(null);
    view7f09013c = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
  }
}

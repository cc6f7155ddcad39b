/*
 * Binds ExportCheckActivity's seven views and routes clicks on the start, end, rule and export
 * texts to onViewClicked, which switches on the view id. Each clickable view is also kept in its
 * own field so unbind can detach its listener. The one-argument constructor searches the
 * activity's decor view. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class ExportCheckActivity_ViewBinding implements Unbinder {
  private ExportCheckActivity target;

  /**
   * Clickable views kept for unbind: this one is the start text, then the end, export and rule
   * texts in the fields below.
   */
  private View view7f0901e0;

  private View view7f0901dd;

  private View view7f0901de;

  private View view7f0901df;

  @UiThread
  public ExportCheckActivity_ViewBinding(ExportCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportCheckActivity_ViewBinding(final ExportCheckActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.exportCheck_top_title, "field 'mTopTitle'", TopTitleView.class);
    // The message names both the field and the click method, and is reported if the id is not
    // found.
    view = Utils.findRequiredView(source, R.id.exportCheck_start_text, "field 'mStartText' and method 'onViewClicked'");
    target.mStartText = Utils.castView(view, R.id.exportCheck_start_text, "field 'mStartText'", TextView.class);
    view7f0901e0 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.exportCheck_end_text, "field 'mEndText' and method 'onViewClicked'");
    target.mEndText = Utils.castView(view, R.id.exportCheck_end_text, "field 'mEndText'", TextView.class);
    view7f0901dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.exportCheck_rule_text, "field 'mRuleText' and method 'onViewClicked'");
    target.mRuleText = Utils.castView(view, R.id.exportCheck_rule_text, "field 'mRuleText'", TextView.class);
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.exportCheck_export_text, "field 'mExportText' and method 'onViewClicked'");
    target.mExportText = Utils.castView(view, R.id.exportCheck_export_text, "field 'mExportText'", TextView.class);
    view7f0901de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views take no clicks, so they are only looked up and cast.
    target.mConnectText = Utils.findRequiredViewAsType(source, R.id.exportCheck_connect_text, "field 'mConnectText'", TextView.class);
    target.mConnectLinear = Utils.findRequiredViewAsType(source, R.id.exportCheck_connect_linear, "field 'mConnectLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportCheckActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mStartText = null;
    target.mEndText = null;
    target.mRuleText = null;
    target.mExportText = null;
    target.mConnectText = null;
    target.mConnectLinear = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbind.
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f0901de.setOnClickListener(null);
    view7f0901de = null;
  }
}

/*
 * Fills SalaryInvoicesActivity's three bound view fields from a root view and nulls them in
 * unbind. No listeners are attached here; the activity sets its own.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.TopTitleView;

public class SalaryInvoicesActivity_ViewBinding implements Unbinder {
  private SalaryInvoicesActivity target;

  @UiThread
  public SalaryInvoicesActivity_ViewBinding(SalaryInvoicesActivity target) {
    // Uses the decor view as root, so ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryInvoicesActivity_ViewBinding(SalaryInvoicesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.salaryInvoices_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.salaryInvoices_list_show, "field 'mListShow'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.salaryInvoices_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryInvoicesActivity target = this.target;
    // unbind works only once, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListShow = null;
    target.mSwipeRefresh = null;
  }
}

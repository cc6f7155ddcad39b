/*
 * Links MoneyRecordActivity's fields to its layout views by id, and routes clicks on the date
 * label to onViewClicked. The date label is looked up once and used both as the mSelectDateText
 * field and as the click source. unbind nulls the fields, removes the click listener, and throws
 * if called twice.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.TopTitleView;

public class MoneyRecordActivity_ViewBinding implements Unbinder {
  private MoneyRecordActivity target;

  /**
   * Kept so that unbind can detach the click listener from the date label.
   */
  private View selectDateView;

  @UiThread
  public MoneyRecordActivity_ViewBinding(MoneyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyRecordActivity_ViewBinding(final MoneyRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.fullRecord_top_title, "field 'mTopTitle'", TopTitleView.class);
    // findRequiredView followed by castView lets the same view be stored as the field and also
    // receive a listener.
    view = Utils.findRequiredView(source, R.id.fullRecord_selectDate_text, "field 'mSelectDateText' and method 'onViewClicked'");
    target.mSelectDateText = Utils.castView(view, R.id.fullRecord_selectDate_text, "field 'mSelectDateText'", TextView.class);
    selectDateView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps opens only one
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIncomeValueMonthText = Utils.findRequiredViewAsType(source, R.id.fullRecord_incomeValueMonth_text, "field 'mIncomeValueMonthText'", TextView.class);
    target.mExpendValueMonthText = Utils.findRequiredViewAsType(source, R.id.fullRecord_expendValueMonth_text, "field 'mExpendValueMonthText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fullRecord_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.fullRecord_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyRecordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mSelectDateText = null;
    target.mIncomeValueMonthText = null;
    target.mExpendValueMonthText = null;
    target.mListView = null;
    target.mSwipeRefresh = null;

    // Removing the listener stops the view from keeping the Activity reachable through the
    // anonymous class.
    selectDateView.setOnClickListener(null);
    selectDateView = null;
  }
}

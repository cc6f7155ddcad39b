/*
 * Connects CloseRecordActivity's annotated fields and click method to views in its layout, and
 * disconnects them again on unbind. Both clickable labels send their clicks to the single
 * onViewClicked method, which decides by view id what to do.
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

public class CloseRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as released.
   */
  private CloseRecordActivity target;

  /**
   * The click targets are kept so unbind can remove their listeners.
   */
  private View textDateView;

  private View textPostNameView;

  @UiThread
  public CloseRecordActivity_ViewBinding(CloseRecordActivity target) {
    // Uses the window's root view as the search root for all the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseRecordActivity_ViewBinding(final CloseRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks the id and type. The description string names the field in the error
    // raised if the view is missing.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.closeRecord_top_title, "field 'mTopTitle'", TopTitleView.class);
    // One view serves as both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.closeRecord_text_date, "field 'mTextDate' and method 'onViewClicked'");
    target.mTextDate = Utils.castView(view, R.id.closeRecord_text_date, "field 'mTextDate'", TextView.class);
    textDateView = view;
    // The debouncing listener drops repeated clicks that come in quick succession before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeRecord_text_postName, "field 'mTextPostName' and method 'onViewClicked'");
    target.mTextPostName = Utils.castView(view, R.id.closeRecord_text_postName, "field 'mTextPostName'", TextView.class);
    textPostNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.closeRecord_list_show, "field 'mListShow'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.closeRecord_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.closeRecord_text_count, "field 'mTextCount'", TextView.class);
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.closeRecord_text_money, "field 'mTextMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseRecordActivity target = this.target;
    // Calling unbind a second time throws instead of failing on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTextDate = null;
    target.mTextPostName = null;
    target.mListShow = null;
    target.mSwipeRefresh = null;
    target.mTextCount = null;
    target.mTextMoney = null;

    // Detaches the click listeners so the views no longer call back into the activity.
    textDateView.setOnClickListener(null);
    textDateView = null;
    textPostNameView.setOnClickListener(null);
    textPostNameView = null;
  }
}

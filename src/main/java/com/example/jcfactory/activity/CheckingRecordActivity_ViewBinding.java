/*
 * Binds the views of CheckingRecordActivity's layout to the activity's fields and wires click
 * handling, using ButterKnife's Utils helpers. The constructor looks up each view by resource id
 * under a root view and casts it to its field type. It attaches a debouncing click listener to
 * five views, and every listener forwards to the same target.onViewClicked. The five fields named
 * view… keep those clickable views so that unbind() can detach their listeners. unbind() is
 * single-use: it nulls the activity's view fields, removes the listeners and drops every
 * reference, and a second call throws.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.TopTitleView;

public class CheckingRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is how unbind() detects a repeat
   * call.
   */
  private CheckingRecordActivity target;

  /**
   * Holds a clickable view only so that unbind() can remove its listener later; the four fields
   * below serve the same purpose for the other clickable views.
   */
  private View view2131296433;

  private View view2131296425;

  private View view2131296429;

  private View view2131296423;

  private View view2131296424;

  @UiThread
  public CheckingRecordActivity_ViewBinding(CheckingRecordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckingRecordActivity_ViewBinding(final CheckingRecordActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click source, then copied into its own field
    // before the next reuse.
    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.checkingRecord_top_title, "field 'mTopTitle'", TopTitleView.class);
    // Throws if the id is missing from the layout; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.checkingRecord_text_date, "field 'mTextDate' and method 'onViewClicked'");
    target.mTextDate = Utils.castView(view, R.id.checkingRecord_text_date, "field 'mTextDate'", TextView.class);
    view2131296433 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so rapid double taps fire once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five click sources call this one method, so onViewClicked must branch on
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    target.mTextPunchCount = Utils.findRequiredViewAsType(source, R.id.checkingRecord_text_punchCount, "field 'mTextPunchCount'", TextView.class);
    target.mTextAllCount = Utils.findRequiredViewAsType(source, R.id.checkingRecord_text_allCount, "field 'mTextAllCount'", TextView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.checkingRecord_list_show, "field 'mListShow'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.checkingRecord_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    view = Utils.findRequiredView(source, R.id.checkingRecord_change_text, "field 'mChangeText' and method 'onViewClicked'");
    target.mChangeText = Utils.castView(view, R.id.checkingRecord_change_text, "field 'mChangeText'", TextView.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSelectImage = Utils.findRequiredViewAsType(source, R.id.checkingRecord_select_image, "field 'mSelectImage'", ImageView.class);
    target.mSelectText = Utils.findRequiredViewAsType(source, R.id.checkingRecord_select_text, "field 'mSelectText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkingRecord_select_linear, "field 'mSelectLinear' and method 'onViewClicked'");
    target.mSelectLinear = Utils.castView(view, R.id.checkingRecord_select_linear, "field 'mSelectLinear'", LinearLayout.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkingRecord_changeIn_text, "field 'mChangeInText' and method 'onViewClicked'");
    target.mChangeInText = Utils.castView(view, R.id.checkingRecord_changeIn_text, "field 'mChangeInText'", TextView.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkingRecord_changeOut_text, "field 'mChangeOutText' and method 'onViewClicked'");
    target.mChangeOutText = Utils.castView(view, R.id.checkingRecord_changeOut_text, "field 'mChangeOutText'", TextView.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound without a listener, so unbind() only nulls this field.
    target.mBottomLinear = Utils.findRequiredViewAsType(source, R.id.checkingRecord_bottom_linear, "field 'mBottomLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckingRecordActivity target = this.target;
    // Guards against a second unbind, because the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later call hit the guard above.
    this.target = null;

    target.mTopTitle = null;
    target.mTextDate = null;
    target.mTextPunchCount = null;
    target.mTextAllCount = null;
    target.mListShow = null;
    target.mSwipeRefresh = null;
    target.mChangeText = null;
    target.mSelectImage = null;
    target.mSelectText = null;
    target.mSelectLinear = null;
    target.mChangeInText = null;
    target.mChangeOutText = null;
    target.mBottomLinear = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer reference the activity.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}

/*
 * Wires the sixteen @BindView fields of CardRecordActivity to views in its layout, and sets them
 * back to null on unbind. The one-argument constructor uses the activity's decor view as the
 * search root, so ButterKnife.bind(this) must run after setContentView, as onCreate does. The
 * two-argument constructor accepts any root view that contains the same ids.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;
import com.haibin.calendarview.CalendarView;

public class CardRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Its being null is what marks the bindings as already cleared.
   */
  private CardRecordActivity target;

  @UiThread
  public CardRecordActivity_ViewBinding(CardRecordActivity target) {
    // The decor view is the window's top view, so every view set by setContentView can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardRecordActivity_ViewBinding(CardRecordActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. A missing id or a view of
    // another class fails at bind time, and the quoted field name appears in the error message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.cardRecord_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.cardRecord_text_date, "field 'mTextDate'", TextView.class);
    // Typed as the calendar library's CalendarView, so the layout element with this id must be
    // that class for the cast to succeed.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.cardRecord_calendar_view, "field 'mCalendarView'", CalendarView.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.cardRecord_text_hint, "field 'mTextHint'", TextView.class);
    target.mTextCompany = Utils.findRequiredViewAsType(source, R.id.cardRecord_text_company, "field 'mTextCompany'", TextView.class);
    target.mTextTimeCardOn = Utils.findRequiredViewAsType(source, R.id.cardRecord_text_timeCardOn, "field 'mTextTimeCardOn'", TextView.class);
    target.mTextTimeWorkOn = Utils.findRequiredViewAsType(source, R.id.cardRecord_text_timeWorkOn, "field 'mTextTimeWorkOn'", TextView.class);
    target.mTextLocationOn = Utils.findRequiredViewAsType(source, R.id.cardRecord_text_locationOn, "field 'mTextLocationOn'", TextView.class);
    target.mImageOn = Utils.findRequiredViewAsType(source, R.id.cardRecord_image_on, "field 'mImageOn'", ImageView.class);
    target.mTextTimeCardOff = Utils.findRequiredViewAsType(source, R.id.cardRecord_text_timeCardOff, "field 'mTextTimeCardOff'", TextView.class);
    target.mTextTimeWorkOff = Utils.findRequiredViewAsType(source, R.id.cardRecord_text_timeWorkOff, "field 'mTextTimeWorkOff'", TextView.class);
    target.mTextLocationOff = Utils.findRequiredViewAsType(source, R.id.cardRecord_text_locationOff, "field 'mTextLocationOff'", TextView.class);
    target.mImageOff = Utils.findRequiredViewAsType(source, R.id.cardRecord_image_off, "field 'mImageOff'", ImageView.class);
    target.mLinearWorkOut = Utils.findRequiredViewAsType(source, R.id.cardRecord_linear_workOut, "field 'mLinearWorkOut'", LinearLayout.class);
    target.mLinearInterface = Utils.findRequiredViewAsType(source, R.id.cardRecord_linear_interface, "field 'mLinearInterface'", LinearLayout.class);
    target.mTextGetMoney = Utils.findRequiredViewAsType(source, R.id.cardRecord_text_getMoney, "field 'mTextGetMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardRecordActivity target = this.target;
    // A second unbind throws here instead of silently clearing an already-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every bound field in the activity is null, so any later listener or callback
    // that touches these views gets a NullPointerException.
    target.mTopTitle = null;
    target.mTextDate = null;
    target.mCalendarView = null;
    target.mTextHint = null;
    target.mTextCompany = null;
    target.mTextTimeCardOn = null;
    target.mTextTimeWorkOn = null;
    target.mTextLocationOn = null;
    target.mImageOn = null;
    target.mTextTimeCardOff = null;
    target.mTextTimeWorkOff = null;
    target.mTextLocationOff = null;
    target.mImageOff = null;
    target.mLinearWorkOut = null;
    target.mLinearInterface = null;
    target.mTextGetMoney = null;
  }
}

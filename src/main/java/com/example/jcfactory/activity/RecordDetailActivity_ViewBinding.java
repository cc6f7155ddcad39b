/*
 * Connects RecordDetailActivity's fields to views in its layout and sends clicks on seven of those
 * views to onViewClicked. The constructor looks up each view by id and casts it. A view that is
 * also a click target gets a listener and is stored in its own field. unbind clears each bound
 * field, removes each stored listener, and throws if it is called a second time.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.TopTitleView;

public class RecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RecordDetailActivity target;

  /**
   * These fields keep the views that received listeners, so unbind can remove the listeners later.
   */
  private View view7f0800cf;

  private View view7f080093;

  private View view7f080124;

  private View view7f080126;

  private View view7f080098;

  private View view7f080099;

  private View view7f08009a;

  @UiThread
  public RecordDetailActivity_ViewBinding(RecordDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordDetailActivity_ViewBinding(final RecordDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description if the id is missing from the
    // layout or the view has the wrong type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.recordDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mCircleHeader = Utils.findRequiredViewAsType(source, R.id.recordDetail_circle_header, "field 'mCircleHeader'", CircleImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.recordDetail_text_name, "field 'mTextName'", TextView.class);
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.recordDetail_text_phone, "field 'mTextPhone'", TextView.class);
    // For views that are both a field and a click target, the view is found once and then cast.
    // The same View is used for the field, the stored listener field and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.recordDetail_text_date, "field 'mTextDate' and method 'onViewClicked'");
    target.mTextDate = Utils.castView(view, R.id.recordDetail_text_date, "field 'mTextDate'", TextView.class);
    view7f0800cf = view;
    // A DebouncingOnClickListener ignores further clicks until the previous click has been
    // handled. All seven listeners pass the clicked view to the single onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordDetail_text_settingUp, "field 'mTextSettingUp' and method 'onViewClicked'");
    target.mTextSettingUp = Utils.castView(view, R.id.recordDetail_text_settingUp, "field 'mTextSettingUp'", TextView.class);
    view7f080126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordDetail_text_settingDown, "field 'mTextSettingDown' and method 'onViewClicked'");
    target.mTextSettingDown = Utils.castView(view, R.id.recordDetail_text_settingDown, "field 'mTextSettingDown'", TextView.class);
    view7f080124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextInfo = Utils.findRequiredViewAsType(source, R.id.recordDetail_text_info, "field 'mTextInfo'", TextView.class);
    target.mTextTimeUp = Utils.findRequiredViewAsType(source, R.id.recordDetail_text_timeUp, "field 'mTextTimeUp'", TextView.class);
    target.mTextWarningUp = Utils.findRequiredViewAsType(source, R.id.recordDetail_text_warningUp, "field 'mTextWarningUp'", TextView.class);
    target.mTextAddressUp = Utils.findRequiredViewAsType(source, R.id.recordDetail_text_addressUp, "field 'mTextAddressUp'", TextView.class);
    // The photo view gets a listener here, but the activity hides it with GONE when there is no
    // photo, so it cannot be clicked then.
    view = Utils.findRequiredView(source, R.id.recordDetail_image_up, "field 'mImageUp' and method 'onViewClicked'");
    target.mImageUp = Utils.castView(view, R.id.recordDetail_image_up, "field 'mImageUp'", ImageView.class);
    view7f080098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinearTwo = Utils.findRequiredViewAsType(source, R.id.recorder_linear_two, "field 'mLinearTwo'", LinearLayout.class);
    target.mTextTimeDown = Utils.findRequiredViewAsType(source, R.id.recordDetail_text_timeDown, "field 'mTextTimeDown'", TextView.class);
    target.mTextWarningDown = Utils.findRequiredViewAsType(source, R.id.recordDetail_text_warningDown, "field 'mTextWarningDown'", TextView.class);
    target.mTextAddressDown = Utils.findRequiredViewAsType(source, R.id.recordDetail_text_addressDown, "field 'mTextAddressDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recordDetail_image_down, "field 'mImageDown' and method 'onViewClicked'");
    target.mImageDown = Utils.castView(view, R.id.recordDetail_image_down, "field 'mImageDown'", ImageView.class);
    view7f080093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two change-time views are bound here in the same way. In onViewClicked, their ids choose
    // between the clock-in and clock-out keys.
    view = Utils.findRequiredView(source, R.id.recordDetail_changeIn_text, "field 'mChangeInText' and method 'onViewClicked'");
    target.mChangeInText = Utils.castView(view, R.id.recordDetail_changeIn_text, "field 'mChangeInText'", TextView.class);
    view7f080099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordDetail_changeOut_text, "field 'mChangeOutText' and method 'onViewClicked'");
    target.mChangeOutText = Utils.castView(view, R.id.recordDetail_changeOut_text, "field 'mChangeOutText'", TextView.class);
    view7f08009a = view;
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
    RecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the activity's references to the layout's views.
    target.mTopTitle = null;
    target.mCircleHeader = null;
    target.mTextName = null;
    target.mTextPhone = null;
    target.mTextDate = null;
    target.mTextSettingUp = null;
    target.mTextSettingDown = null;
    target.mTextInfo = null;
    target.mTextTimeUp = null;
    target.mTextWarningUp = null;
    target.mTextAddressUp = null;
    target.mImageUp = null;
    target.mLinearTwo = null;
    target.mTextTimeDown = null;
    target.mTextWarningDown = null;
    target.mTextAddressDown = null;
    target.mImageDown = null;
    target.mChangeInText = null;
    target.mChangeOutText = null;

    // Each listener is removed before its field is cleared, so the views no longer call into the
    // activity.
    view7f0800cf.setOnClickListener(null);
    view7f0800cf = null;
    view7f080126.setOnClickListener(null);
    view7f080126 = null;
    view7f080124.setOnClickListener(null);
    view7f080124 = null;
    view7f080098.setOnClickListener(null);
    view7f080098 = null;
    view7f080093.setOnClickListener(null);
    view7f080093 = null;
    view7f080099.setOnClickListener(null);
    view7f080099 = null;
    view7f08009a.setOnClickListener(null);
    view7f08009a = null;
  }
}

/*
 * Connects CloseStaffActivity's annotated fields to views in its layout and sends clicks on six of
 * them to onViewClicked. The constructor looks up each view by id and stores it in the activity.
 * For each clickable view it also keeps the view in a numbered field and attaches a debouncing
 * listener. unbind later nulls the activity's fields and removes those listeners, so it must come
 * after construction and may run only once.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.TopTitleView;

public class CloseStaffActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private CloseStaffActivity target;

  /**
   * Each numbered field keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131296587;

  private View view2131296589;

  private View view2131296583;

  private View view2131296581;

  private View view2131296588;

  private View view2131296590;

  @UiThread
  public CloseStaffActivity_ViewBinding(CloseStaffActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseStaffActivity_ViewBinding(final CloseStaffActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is missing from the layout or the
    // view has a different type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.closeStaff_top_title, "field 'mTopTitle'", TopTitleView.class);
    view = Utils.findRequiredView(source, R.id.closeStaff_text_date, "field 'mTextDate' and method 'onViewClicked'");
    target.mTextDate = Utils.castView(view, R.id.closeStaff_text_date, "field 'mTextDate'", TextView.class);
    view2131296587 = view;
    // Debouncing listeners suppress rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShowList = Utils.findRequiredViewAsType(source, R.id.closeStaff_show_list, "field 'mShowList'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.closeStaff_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mImageSelect = Utils.findRequiredViewAsType(source, R.id.closeStaff_image_select, "field 'mImageSelect'", ImageView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.closeStaff_text_count, "field 'mTextCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeStaff_text_rule, "field 'mTextRule' and method 'onViewClicked'");
    target.mTextRule = Utils.castView(view, R.id.closeStaff_text_rule, "field 'mTextRule'", TextView.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.closeStaff_search_edit, "field 'mSearchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.closeStaff_search_text, "field 'mSearchText' and method 'onViewClicked'");
    target.mSearchText = Utils.castView(view, R.id.closeStaff_search_text, "field 'mSearchText'", TextView.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The select area and the no and sure views have no field in the activity; only their click
    // handler is wired, and the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.closeStaff_linear_select, "method 'onViewClicked'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeStaff_text_no, "method 'onViewClicked'");
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeStaff_text_sure, "method 'onViewClicked'");
    view2131296590 = view;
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
    CloseStaffActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTextDate = null;
    target.mShowList = null;
    target.mSwipeRefresh = null;
    target.mImageSelect = null;
    target.mTextCount = null;
    target.mTextRule = null;
    target.mSearchEdit = null;
    target.mSearchText = null;

    // Removing the listeners means the views no longer reach the activity through onViewClicked
    // after unbind.
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
  }
}

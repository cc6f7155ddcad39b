/*
 * Connects MemberCenterActivity's annotated fields to views looked up by id under a given root
 * view. It also routes taps on the renewal and open views to onViewClicked through debouncing
 * listeners. unbind reverses all of this: it nulls every field and detaches both listeners, and it
 * may run only once.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.TopTitleView;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is set to null there to mark the bindings
   * as released.
   */
  private MemberCenterActivity target;

  /**
   * Keeps the renewal view so unbind can remove its click listener; the next field does the same
   * for the open button.
   */
  private View view2131297157;

  private View view2131297164;

  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has a different type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.memberCenter_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.memberCenter_scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mCircleHeader = Utils.findRequiredViewAsType(source, R.id.memberCenter_circle_header, "field 'mCircleHeader'", CircleImageView.class);
    target.mTextCompanyName = Utils.findRequiredViewAsType(source, R.id.memberCenter_text_companyName, "field 'mTextCompanyName'", TextView.class);
    // Views with click handlers are looked up once, cast for the field, stored for unbind and then
    // given their listener.
    view = Utils.findRequiredView(source, R.id.memberCenter_text_continueMoney, "field 'mTextContinueMoney' and method 'onViewClicked'");
    target.mTextContinueMoney = Utils.castView(view, R.id.memberCenter_text_continueMoney, "field 'mTextContinueMoney'", TextView.class);
    view2131297157 = view;
    // The debouncing listener ignores rapid repeat taps before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTextUntilTime = Utils.findRequiredViewAsType(source, R.id.memberCenter_text_untilTime, "field 'mTextUntilTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.memberCenter_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.memberCenter_list_show, "field 'mListShow'", ScrollViewWithListView.class);
    target.mTextVipMoney = Utils.findRequiredViewAsType(source, R.id.memberCenter_text_vipMoney, "field 'mTextVipMoney'", TextView.class);
    target.mTextOriginalMoney = Utils.findRequiredViewAsType(source, R.id.memberCenter_text_originalMoney, "field 'mTextOriginalMoney'", TextView.class);
    target.mLinearVip = Utils.findRequiredViewAsType(source, R.id.memberCenter_linear_vip, "field 'mLinearVip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.memberList_text_dredge, "field 'mTextDredge' and method 'onViewClicked'");
    target.mTextDredge = Utils.castView(view, R.id.memberList_text_dredge, "field 'mTextDredge'", TextView.class);
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mScrollView = null;
    target.mCircleHeader = null;
    target.mTextCompanyName = null;
    target.mTextContinueMoney = null;
    target.mTextUntilTime = null;
    target.mRecyclerView = null;
    target.mListShow = null;
    target.mTextVipMoney = null;
    target.mTextOriginalMoney = null;
    target.mLinearVip = null;
    target.mTextDredge = null;

    // Removing the listeners keeps the views from holding references back to the activity after
    // unbinding.
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
  }
}

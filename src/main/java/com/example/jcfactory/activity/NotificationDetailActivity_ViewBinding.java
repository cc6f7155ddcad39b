/*
 * Binds NotificationDetailActivity's nine annotated fields to views in its layout by id and clears
 * them again on unbind. It attaches no listeners; the back button is wired in the activity's own
 * setListener. The single-argument constructor searches the window's decor view, so the layout
 * must already be set, as onCreate does by calling setContentView before ButterKnife.bind.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.TopTitleView;

public class NotificationDetailActivity_ViewBinding implements Unbinder {
  private NotificationDetailActivity target;

  @UiThread
  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type; mListShow must be a ScrollViewWithListView, not a plain ListView.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.notificationDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.notificationDetail_text_Date, "field 'mTextDate'", TextView.class);
    target.mTextSendCount = Utils.findRequiredViewAsType(source, R.id.notificationDetail_text_sendCount, "field 'mTextSendCount'", TextView.class);
    target.mTextSureCount = Utils.findRequiredViewAsType(source, R.id.notificationDetail_text_sureCount, "field 'mTextSureCount'", TextView.class);
    target.mTextWaitCount = Utils.findRequiredViewAsType(source, R.id.notificationDetail_text_waitCount, "field 'mTextWaitCount'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.notificationDetail_text_content, "field 'mTextContent'", TextView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.notificationDetail_list_show, "field 'mListShow'", ScrollViewWithListView.class);
    target.mLinearNoLike = Utils.findRequiredViewAsType(source, R.id.notificationDetail_linear_noLike, "field 'mLinearNoLike'", LinearLayout.class);
    target.mTextNoLike = Utils.findRequiredViewAsType(source, R.id.notificationDetail_text_noLike, "field 'mTextNoLike'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the fields are nulled, the activity holds no view references, and any later use of
    // them throws NullPointerException.
    target.mTopTitle = null;
    target.mTextDate = null;
    target.mTextSendCount = null;
    target.mTextSureCount = null;
    target.mTextWaitCount = null;
    target.mTextContent = null;
    target.mListShow = null;
    target.mLinearNoLike = null;
    target.mTextNoLike = null;
  }
}

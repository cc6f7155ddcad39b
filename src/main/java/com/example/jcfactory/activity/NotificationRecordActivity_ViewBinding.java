/*
 * Binds NotificationRecordActivity's title bar, list, refresh layout and hint text to their layout
 * views by id, and nulls them on unbind. The activity sets its own refresh and item-click
 * listeners, so none are attached here. The single-argument constructor looks up views in the
 * window's decor view. unbind works once and throws on a second call.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.TopTitleView;

public class NotificationRecordActivity_ViewBinding implements Unbinder {
  private NotificationRecordActivity target;

  @UiThread
  public NotificationRecordActivity_ViewBinding(NotificationRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationRecordActivity_ViewBinding(NotificationRecordActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.notificationRecord_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.notificationRecord_list_show, "field 'mListShow'", ListView.class);
    // The refresh view must be a SwipeRefreshView because the activity calls setItemCount on it; a
    // view of another type fails this lookup.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.notificationRecord_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mTextShow = Utils.findRequiredViewAsType(source, R.id.notificationRecord_text_hintShow, "field 'mTextShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListShow = null;
    target.mSwipeRefresh = null;
    target.mTextShow = null;
  }
}

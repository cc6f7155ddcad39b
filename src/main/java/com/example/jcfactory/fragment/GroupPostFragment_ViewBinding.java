/*
 * Connects GroupPostFragment's list, refresh and hint fields to the views with matching ids in the
 * inflated layout, and sets those fields back to null on unbind so a destroyed view is not kept.
 */
package com.example.jcfactory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.SwipeRefreshView;

public class GroupPostFragment_ViewBinding implements Unbinder {
  private GroupPostFragment target;

  @UiThread
  public GroupPostFragment_ViewBinding(GroupPostFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails at bind time.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fragmentGroupJob_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.fragmentGroupJob_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mHintText = Utils.findRequiredViewAsType(source, R.id.fragmentGroupJob_hint_text, "field 'mHintText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPostFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSwipeRefresh = null;
    target.mHintText = null;
  }
}

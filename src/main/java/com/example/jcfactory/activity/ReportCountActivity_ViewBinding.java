/*
 * Connects ReportCountActivity's four annotated view fields to the views with those ids, and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view.
 * Each lookup fails, naming the quoted field, if the id is missing or the view has a different
 * type.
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

public class ReportCountActivity_ViewBinding implements Unbinder {
  private ReportCountActivity target;

  @UiThread
  public ReportCountActivity_ViewBinding(ReportCountActivity target) {
    // The decor view holds the whole window content, so this works only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportCountActivity_ViewBinding(ReportCountActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.reportCount_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.reportCount_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.reportCount_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mAllCountText = Utils.findRequiredViewAsType(source, R.id.reportCount_allCount_text, "field 'mAllCountText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportCountActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mTopTitle = null;
    target.mListView = null;
    target.mSwipeRefresh = null;
    target.mAllCountText = null;
  }
}

/*
 * Binds the fragment's two view fields. The constructor looks up each id in the source view and
 * casts it to the field's type, and unbind clears both fields. It serves as the Unbinder that
 * ButterKnife.bind returns to the fragment.
 */
package com.example.jcfactory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.SwipeRefreshView;

public class ResumeRecommendFragment_ViewBinding implements Unbinder {
  private ResumeRecommendFragment target;

  @UiThread
  public ResumeRecommendFragment_ViewBinding(ResumeRecommendFragment target, View source) {
    this.target = target;

    // If the id is absent or the view has another type, this throws; the quoted field name is used
    // in that error message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.resumeRecommend_list_view, "field 'mListView'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.resumeRecommend_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeRecommendFragment target = this.target;
    // A second call throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSwipeRefresh = null;
  }
}

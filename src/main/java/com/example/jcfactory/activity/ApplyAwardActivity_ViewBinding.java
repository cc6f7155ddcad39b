/*
 * Connects ApplyAwardActivity to its layout. The constructor looks up the five views by id under
 * the source view, casts them, stores them in the activity's fields, and gives the post and type
 * text views debouncing click listeners that forward to onViewClicked. It keeps those two views so
 * that unbind can later detach their listeners and clear every field.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.TopTitleView;

public class ApplyAwardActivity_ViewBinding implements Unbinder {
  private ApplyAwardActivity target;

  private View textPostView;
  private View textTypeView;

  @UiThread
  public ApplyAwardActivity_ViewBinding(ApplyAwardActivity target) {
    // Uses the window's decor view as the root, so it only finds the views once setContentView has
    // run, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAwardActivity_ViewBinding(final ApplyAwardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.applyAward_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.applyAward_list_show, "field 'mListShow'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.applyAward_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    // One lookup serves both the mTextPost field and the click target, so the same view is cast
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.applyAward_text_post, "field 'mTextPost' and method 'onViewClicked'");
    target.mTextPost = Utils.castView(view, R.id.applyAward_text_post, "field 'mTextPost'", TextView.class);
    textPostView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyAward_text_type, "field 'mTextType' and method 'onViewClicked'");
    target.mTextType = Utils.castView(view, R.id.applyAward_text_type, "field 'mTextType'", TextView.class);
    textTypeView = view;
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
    ApplyAwardActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here rather than touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListShow = null;
    target.mSwipeRefresh = null;
    target.mTextPost = null;
    target.mTextType = null;

    // Removing the listeners drops their reference to the activity, which the anonymous classes
    // captured as target.
    textPostView.setOnClickListener(null);
    textPostView = null;
    textTypeView.setOnClickListener(null);
    textTypeView = null;
  }
}

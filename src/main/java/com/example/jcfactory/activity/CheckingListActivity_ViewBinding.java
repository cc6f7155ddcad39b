/*
 * Connects CheckingListActivity to its layout. The constructor looks up the title and list views
 * and stores them in the activity's fields, then attaches a click listener to the edit text that
 * forwards to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.TopTitleView;

public class CheckingListActivity_ViewBinding implements Unbinder {
  private CheckingListActivity target;

  /**
   * Kept so unbind can remove the click listener that was attached to it.
   */
  private View view2131296420;

  @UiThread
  public CheckingListActivity_ViewBinding(CheckingListActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckingListActivity_ViewBinding(final CheckingListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of a different type, makes these lookups throw with the field named
    // in the message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.checkingList_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.checkingList_list_show, "field 'mListShow'", ScrollViewWithListView.class);
    view = Utils.findRequiredView(source, R.id.checkingList_text_edit, "method 'onViewClicked'");
    view2131296420 = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // does not run onViewClicked twice.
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
    CheckingListActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListShow = null;

    view2131296420.setOnClickListener(null);
    view2131296420 = null;
  }
}

/*
 * Butter Knife binding for SystemInformActivity: looks up the four annotated views by id in the
 * given root and assigns them to the activity's fields, and unbind later clears those fields.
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

public class SystemInformActivity_ViewBinding implements Unbinder {
  private SystemInformActivity target;

  @UiThread
  public SystemInformActivity_ViewBinding(SystemInformActivity target) {
    // With no root given, the activity's decor view is searched, so the layout has to be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemInformActivity_ViewBinding(SystemInformActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has the wrong
    // type, naming the field in its message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.systemInform_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.systemInform_list_show, "field 'mListShow'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.systemInform_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mTextShow = Utils.findRequiredViewAsType(source, R.id.systemInform_text_hintShow, "field 'mTextShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemInformActivity target = this.target;
    // A second unbind throws, because target was cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mListShow = null;
    target.mSwipeRefresh = null;
    target.mTextShow = null;
  }
}

/*
 * Fills ResumeSearchActivity's search box, cancel text and result list fields from views found by
 * id under a source view; the decor view is used when only the activity is given. unbind sets all
 * three fields to null and throws IllegalStateException if called again.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;

public class ResumeSearchActivity_ViewBinding implements Unbinder {
  private ResumeSearchActivity target;

  @UiThread
  public ResumeSearchActivity_ViewBinding(ResumeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeSearchActivity_ViewBinding(ResumeSearchActivity target, View source) {
    this.target = target;

    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.resumeSearch_text_search, "field 'mEditSearch'", EditText.class);
    target.mTextCancel = Utils.findRequiredViewAsType(source, R.id.resumeSearch_text_cancel, "field 'mTextCancel'", TextView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.resumeSearch_list_show, "field 'mListShow'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above instead of clearing the
    // fields twice.
    this.target = null;

    target.mEditSearch = null;
    target.mTextCancel = null;
    target.mListShow = null;
  }
}

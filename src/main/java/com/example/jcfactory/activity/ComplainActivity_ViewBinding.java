/*
 * Connects three views of ComplainActivity's layout to its fields and clears them again. The
 * constructor looks each id up in the given root view, or in the window's decor view when no root
 * is passed. unbind() nulls the fields and may run only once per instance.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.complain_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.complain_edit_content, "field 'mEditContent'", EditText.class);
    target.mTextSubmit = Utils.findRequiredViewAsType(source, R.id.complain_text_submit, "field 'mTextSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainActivity target = this.target;
    // Clearing target before the fields makes a second unbind() fail with this exception instead
    // of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mEditContent = null;
    target.mTextSubmit = null;
  }
}

/*
 * Finds the three views of SocietyAccountActivity by id under a given root and assigns them to the
 * activity's fields. unbind nulls them again and may run only once.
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

public class SocietyAccountActivity_ViewBinding implements Unbinder {
  private SocietyAccountActivity target;

  @UiThread
  public SocietyAccountActivity_ViewBinding(SocietyAccountActivity target) {
    // Defaults the search root to the window's decor view, which holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocietyAccountActivity_ViewBinding(SocietyAccountActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at bind time, and the message names the field.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.societyAccount_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mEditAccount = Utils.findRequiredViewAsType(source, R.id.societyAccount_edit_account, "field 'mEditAccount'", EditText.class);
    target.mTextSave = Utils.findRequiredViewAsType(source, R.id.societyAccount_text_save, "field 'mTextSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocietyAccountActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mEditAccount = null;
    target.mTextSave = null;
  }
}

/*
 * Links the four @BindView fields of CompanyIntroActivity to their views by id and casts each view
 * to the field's type. unbind nulls those fields and the stored target, and calling it a second
 * time throws.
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

public class CompanyIntroActivity_ViewBinding implements Unbinder {
  private CompanyIntroActivity target;

  @UiThread
  public CompanyIntroActivity_ViewBinding(CompanyIntroActivity target) {
    // The decor view is used as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyIntroActivity_ViewBinding(CompanyIntroActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.companyIntro_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mEditIntro = Utils.findRequiredViewAsType(source, R.id.companyIntro_edit_intro, "field 'mEditIntro'", EditText.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.companyIntro_text_count, "field 'mTextCount'", TextView.class);
    target.mTextSave = Utils.findRequiredViewAsType(source, R.id.companyIntro_text_save, "field 'mTextSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyIntroActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mEditIntro = null;
    target.mTextCount = null;
    target.mTextSave = null;
  }
}

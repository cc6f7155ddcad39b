/*
 * Connects the nine @BindView fields of CompanyHomeNextActivity to views in a view hierarchy, and
 * later releases them. The two-argument constructor looks up each id under the given root and
 * casts the result to the field's type. unbind then nulls every field and the stored target, so it
 * can succeed only once per binding.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class CompanyHomeNextActivity_ViewBinding implements Unbinder {
  private CompanyHomeNextActivity target;

  /**
   * Uses the activity window's decor view as the lookup root, so the views can only be found after
   * setContentView has run.
   */
  @UiThread
  public CompanyHomeNextActivity_ViewBinding(CompanyHomeNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyHomeNextActivity_ViewBinding(CompanyHomeNextActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name only labels that error message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.companyHome_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mImageCompanyLogo = Utils.findRequiredViewAsType(source, R.id.companyHome_image_companyLogo, "field 'mImageCompanyLogo'", ImageView.class);
    target.mEditShortName = Utils.findRequiredViewAsType(source, R.id.companyHome_edit_shortName, "field 'mEditShortName'", EditText.class);
    target.mTextBelong = Utils.findRequiredViewAsType(source, R.id.companyHome_text_belong, "field 'mTextBelong'", TextView.class);
    target.mTextScale = Utils.findRequiredViewAsType(source, R.id.companyHome_text_scale, "field 'mTextScale'", TextView.class);
    target.mTextCondition = Utils.findRequiredViewAsType(source, R.id.companyHome_text_condition, "field 'mTextCondition'", TextView.class);
    target.mTextCompanyAddress = Utils.findRequiredViewAsType(source, R.id.companyHome_text_companyAddress, "field 'mTextCompanyAddress'", TextView.class);
    target.mTextCompanyPhoto = Utils.findRequiredViewAsType(source, R.id.companyHome_text_companyPhoto, "field 'mTextCompanyPhoto'", TextView.class);
    target.mRelativePhoto = Utils.findRequiredViewAsType(source, R.id.companyHome_relative_companyPhoto, "field 'mRelativePhoto'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyHomeNextActivity target = this.target;
    // target is nulled just below, so a second unbind reaches this check and throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views.
    target.mTopTitle = null;
    target.mImageCompanyLogo = null;
    target.mEditShortName = null;
    target.mTextBelong = null;
    target.mTextScale = null;
    target.mTextCondition = null;
    target.mTextCompanyAddress = null;
    target.mTextCompanyPhoto = null;
    target.mRelativePhoto = null;
  }
}

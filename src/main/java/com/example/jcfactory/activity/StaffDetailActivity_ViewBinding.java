/*
 * Looks up the ten views of StaffDetailActivity by id under a root view and stores each in the
 * matching activity field. The tag flow and the round header image are fetched as their own view
 * types. unbind nulls all ten fields and marks the binding cleared, so a second call throws.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.TopTitleView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class StaffDetailActivity_ViewBinding implements Unbinder {
  private StaffDetailActivity target;

  @UiThread
  public StaffDetailActivity_ViewBinding(StaffDetailActivity target) {
    // Defaults the root to the window's decor view, so every content view set by setContentView
    // can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffDetailActivity_ViewBinding(StaffDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of an unexpected type throws at bind time
    // with the field named in the message, instead of leaving a null field.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.staffDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mCircleHeader = Utils.findRequiredViewAsType(source, R.id.staffDetail_circle_header, "field 'mCircleHeader'", CircleImageView.class);
    target.mImageSex = Utils.findRequiredViewAsType(source, R.id.staffDetail_image_sex, "field 'mImageSex'", ImageView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.staffDetail_text_date, "field 'mTextDate'", TextView.class);
    target.mTagFlow = Utils.findRequiredViewAsType(source, R.id.staffDetail_tag_flow, "field 'mTagFlow'", TagFlowLayout.class);
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.staffDetail_text_phone, "field 'mTextPhone'", TextView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.staffDetail_text_name, "field 'mTextName'", TextView.class);
    target.mTextAwardTitle = Utils.findRequiredViewAsType(source, R.id.staffDetail_text_awardTitle, "field 'mTextAwardTitle'", TextView.class);
    target.mImageAwardPicture = Utils.findRequiredViewAsType(source, R.id.staffDetail_image_awardPicture, "field 'mImageAwardPicture'", ImageView.class);
    target.mTextChecking = Utils.findRequiredViewAsType(source, R.id.staffDetail_text_checking, "field 'mTextChecking'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind sees null and throws.
    this.target = null;

    target.mTopTitle = null;
    target.mCircleHeader = null;
    target.mImageSex = null;
    target.mTextDate = null;
    target.mTagFlow = null;
    target.mTextPhone = null;
    target.mTextName = null;
    target.mTextAwardTitle = null;
    target.mImageAwardPicture = null;
    target.mTextChecking = null;
  }
}

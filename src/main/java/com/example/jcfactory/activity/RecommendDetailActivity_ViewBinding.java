/*
 * Connects RecommendDetailActivity's @BindView fields to the views of its inflated layout and
 * later releases them. The constructor looks up each id under a root view and casts the result to
 * the field's declared type; unbind drops the activity reference and nulls every field it set.
 * Each lookup here must match a @BindView in the activity, with the same id, field and type.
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
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.TopTitleView;

public class RecommendDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null afterwards, which is how a repeated
   * unbind is detected.
   */
  private RecommendDetailActivity target;

  @UiThread
  public RecommendDetailActivity_ViewBinding(RecommendDetailActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run, as it does
    // before ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendDetailActivity_ViewBinding(RecommendDetailActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing under source or the view is not of the
    // given class; the quoted field name goes into that message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.recommendDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mImageHeader = Utils.findRequiredViewAsType(source, R.id.recommendDetail_image_header, "field 'mImageHeader'", CircleImageView.class);
    target.mSexImage = Utils.findRequiredViewAsType(source, R.id.recommendDetail_sex_image, "field 'mSexImage'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.recommendDetail_text_name, "field 'mTextName'", TextView.class);
    target.mTextAge = Utils.findRequiredViewAsType(source, R.id.recommendDetail_text_age, "field 'mTextAge'", TextView.class);
    target.mTextEducation = Utils.findRequiredViewAsType(source, R.id.recommendDetail_text_education, "field 'mTextEducation'", TextView.class);
    target.mTextWorkYear = Utils.findRequiredViewAsType(source, R.id.recommendDetail_text_workYear, "field 'mTextWorkYear'", TextView.class);
    target.mTextHopeCity = Utils.findRequiredViewAsType(source, R.id.recommendDetail_text_hopeCity, "field 'mTextHopeCity'", TextView.class);
    target.mTextHopePost = Utils.findRequiredViewAsType(source, R.id.recommendDetail_text_hopePost, "field 'mTextHopePost'", TextView.class);
    target.mTextHopeSalary = Utils.findRequiredViewAsType(source, R.id.recommendDetail_text_hopeSalary, "field 'mTextHopeSalary'", TextView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.recommendDetail_list_show, "field 'mListShow'", ScrollViewWithListView.class);
    target.mChatText = Utils.findRequiredViewAsType(source, R.id.recommendDetail_chat_text, "field 'mChatText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even if the activity object lives on; any
    // later use of these fields in the activity sees null.
    target.mTopTitle = null;
    target.mImageHeader = null;
    target.mSexImage = null;
    target.mTextName = null;
    target.mTextAge = null;
    target.mTextEducation = null;
    target.mTextWorkYear = null;
    target.mTextHopeCity = null;
    target.mTextHopePost = null;
    target.mTextHopeSalary = null;
    target.mListShow = null;
    target.mChatText = null;
  }
}

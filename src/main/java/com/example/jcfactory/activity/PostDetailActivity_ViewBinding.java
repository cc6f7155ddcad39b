/*
 * Connects each view field of PostDetailActivity to its view in the inflated layout and later
 * clears those references. The constructor looks up every field's view by id under a root view and
 * assigns it to the activity. unbind sets the stored target and every field back to null. Binding
 * must happen after the activity's content view is set, because the lookups only search the
 * existing hierarchy.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PostDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private PostDetailActivity target;

  @UiThread
  public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailActivity_ViewBinding(PostDetailActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.postDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextPostName = Utils.findRequiredViewAsType(source, R.id.postDetail_text_postName, "field 'mTextPostName'", TextView.class);
    target.mTextReleaseDate = Utils.findRequiredViewAsType(source, R.id.postDetail_text_releaseDate, "field 'mTextReleaseDate'", TextView.class);
    target.mTextMonthSalary = Utils.findRequiredViewAsType(source, R.id.postDetail_text_monthSalary, "field 'mTextMonthSalary'", TextView.class);
    target.mTextNeedStaff = Utils.findRequiredViewAsType(source, R.id.postDetail_text_needStaff, "field 'mTextNeedStaff'", TextView.class);
    target.mTextHaveStaff = Utils.findRequiredViewAsType(source, R.id.postDetail_text_haveStaff, "field 'mTextHaveStaff'", TextView.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.postDetail_tag_layout, "field 'mTagLayout'", TagFlowLayout.class);
    target.mTextPostBenefit = Utils.findRequiredViewAsType(source, R.id.postDetail_text_postBenefit, "field 'mTextPostBenefit'", TextView.class);
    target.mTextPostExplain = Utils.findRequiredViewAsType(source, R.id.postDetail_text_postExplain, "field 'mTextPostExplain'", TextView.class);
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.postDetail_text_money, "field 'mTextMoney'", TextView.class);
    target.mTextBenefit = Utils.findRequiredViewAsType(source, R.id.postDetail_text_benefit, "field 'mTextBenefit'", TextView.class);
    target.mTextWork = Utils.findRequiredViewAsType(source, R.id.postDetail_text_workContent, "field 'mTextWork'", TextView.class);
    target.mTextAgeRequire = Utils.findRequiredViewAsType(source, R.id.postDetail_text_ageRequire, "field 'mTextAgeRequire'", TextView.class);
    target.mTextSexRequire = Utils.findRequiredViewAsType(source, R.id.postDetail_text_sexRequire, "field 'mTextSexRequire'", TextView.class);
    target.mTextEducationRequire = Utils.findRequiredViewAsType(source, R.id.postDetail_text_educationRequire, "field 'mTextEducationRequire'", TextView.class);
    target.mTextOtherRequire = Utils.findRequiredViewAsType(source, R.id.postDetail_text_otherRequire, "field 'mTextOtherRequire'", TextView.class);
    target.mTextWorkYear = Utils.findRequiredViewAsType(source, R.id.postDetail_text_workYear, "field 'mTextWorkYear'", TextView.class);
    // Bound like the other views; PostDetailActivity calls mMapView.onCreate only after this
    // assignment has run.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.postDetail_map_view, "field 'mMapView'", TextureMapView.class);
    target.mLinearOneAllPost = Utils.findRequiredViewAsType(source, R.id.postDetail_linearOne_allPost, "field 'mLinearOneAllPost'", LinearLayout.class);
    target.mLinearTwoAllPost = Utils.findRequiredViewAsType(source, R.id.postDetail_linearTwo_allPost, "field 'mLinearTwoAllPost'", LinearLayout.class);
    target.mLinearOnePartTime = Utils.findRequiredViewAsType(source, R.id.postDetail_linearOne_partTime, "field 'mLinearOnePartTime'", LinearLayout.class);
    target.mTextPartTime = Utils.findRequiredViewAsType(source, R.id.postDetail_textPart_time, "field 'mTextPartTime'", TextView.class);
    target.mTextPartWorkContent = Utils.findRequiredViewAsType(source, R.id.postDetail_textPart_workContent, "field 'mTextPartWorkContent'", TextView.class);
    target.mTextPartHeightRequire = Utils.findRequiredViewAsType(source, R.id.postDetail_textPart_HeightRequire, "field 'mTextPartHeightRequire'", TextView.class);
    target.mTextPartSexRequire = Utils.findRequiredViewAsType(source, R.id.postDetail_textPart_sexRequire, "field 'mTextPartSexRequire'", TextView.class);
    target.mTextPartEducationRequire = Utils.findRequiredViewAsType(source, R.id.postDetail_textPart_educationRequire, "field 'mTextPartEducationRequire'", TextView.class);
    target.mTextPartHealthyRequire = Utils.findRequiredViewAsType(source, R.id.postDetail_textPart_HealthyRequire, "field 'mTextPartHealthyRequire'", TextView.class);
    target.mTextOtherTitle = Utils.findRequiredViewAsType(source, R.id.postDetail_text_otherTitle, "field 'mTextOtherTitle'", TextView.class);
    target.mTextAgeTitle = Utils.findRequiredViewAsType(source, R.id.postDetail_text_ageTitle, "field 'mTextAgeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailActivity target = this.target;
    // Copying the field into a local before nulling it lets the rest of the method clear the views
    // while this.target already reads null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // One null per view looked up in the constructor, including the map view; a newly bound view
    // needs a matching line in both places.
    target.mTopTitle = null;
    target.mTextPostName = null;
    target.mTextReleaseDate = null;
    target.mTextMonthSalary = null;
    target.mTextNeedStaff = null;
    target.mTextHaveStaff = null;
    target.mTagLayout = null;
    target.mTextPostBenefit = null;
    target.mTextPostExplain = null;
    target.mTextMoney = null;
    target.mTextBenefit = null;
    target.mTextWork = null;
    target.mTextAgeRequire = null;
    target.mTextSexRequire = null;
    target.mTextEducationRequire = null;
    target.mTextOtherRequire = null;
    target.mTextWorkYear = null;
    target.mMapView = null;
    target.mLinearOneAllPost = null;
    target.mLinearTwoAllPost = null;
    target.mLinearOnePartTime = null;
    target.mTextPartTime = null;
    target.mTextPartWorkContent = null;
    target.mTextPartHeightRequire = null;
    target.mTextPartSexRequire = null;
    target.mTextPartEducationRequire = null;
    target.mTextPartHealthyRequire = null;
    target.mTextOtherTitle = null;
    target.mTextAgeTitle = null;
  }
}

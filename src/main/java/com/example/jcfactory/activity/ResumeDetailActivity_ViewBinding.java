/*
 * Binds ResumeDetailActivity's annotated views by id and sends clicks on six of them to
 * onViewClicked, then undoes both on unbind. The one-argument constructor uses the activity's
 * decor view as the search root. Each clickable view is also kept in a field here, so unbind can
 * remove its listener later. unbind clears target first and throws if it is already null, so
 * bindings can be cleared only once.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.TopTitleView;

public class ResumeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings have already been
   * cleared.
   */
  private ResumeDetailActivity target;

  /**
   * These six view references are kept only so that unbind can detach their click listeners.
   */
  private View linearNextView;
  private View imageHeaderView;
  private View lineSmsView;
  private View linePhoneView;
  private View linearChatView;
  private View lineApplyView;

  /**
   * Marked for the UI thread, because it reads views and attaches listeners to them.
   */
  @UiThread
  public ResumeDetailActivity_ViewBinding(ResumeDetailActivity target) {
    // The decor view holds the whole window content, so this can find the layout's ids only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeDetailActivity_ViewBinding(final ResumeDetailActivity target, View source) {
    this.target = target;

    // Looks up the view by id and casts it to the field's type. A missing id or a wrong type
    // fails, and the message names the quoted field.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.resumeDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextPost = Utils.findRequiredViewAsType(source, R.id.resumeDetail_text_post, "field 'mTextPost'", TextView.class);
    View view;
    // Clickable views are found first as plain Views and then cast, so one instance serves as both
    // the field value and the click source.
    view = Utils.findRequiredView(source, R.id.resumeDetail_linear_next, "field 'mLinearNext' and method 'onViewClicked'");
    target.mLinearNext = Utils.castView(view, R.id.resumeDetail_linear_next, "field 'mLinearNext'", LinearLayout.class);
    linearNextView = view;
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // fast double tap cannot start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method, which then switches on the view id.
        target.onViewClicked(p0);
      }
    });
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.resumeDetail_text_name, "field 'mTextName'", TextView.class);
    target.mImageRen = Utils.findRequiredViewAsType(source, R.id.resumeDetail_image_ren, "field 'mImageRen'", ImageView.class);
    target.mTextSex = Utils.findRequiredViewAsType(source, R.id.resumeDetail_text_sex, "field 'mTextSex'", TextView.class);
    target.mTextAge = Utils.findRequiredViewAsType(source, R.id.resumeDetail_text_age, "field 'mTextAge'", TextView.class);
    target.mTextEducation = Utils.findRequiredViewAsType(source, R.id.resumeDetail_text_education, "field 'mTextEducation'", TextView.class);
    target.mTextWorkYear = Utils.findRequiredViewAsType(source, R.id.resumeDetail_text_workYear, "field 'mTextWorkYear'", TextView.class);
    // The header image is both a field and a click target; the tap is what opens the picture
    // viewer.
    view = Utils.findRequiredView(source, R.id.resumeDetail_image_header, "field 'mImageHeader' and method 'onViewClicked'");
    target.mImageHeader = Utils.castView(view, R.id.resumeDetail_image_header, "field 'mImageHeader'", CircleImageView.class);
    imageHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextHopeCity = Utils.findRequiredViewAsType(source, R.id.resumeDetail_text_hopeCity, "field 'mTextHopeCity'", TextView.class);
    target.mTextHopePost = Utils.findRequiredViewAsType(source, R.id.resumeDetail_text_hopePost, "field 'mTextHopePost'", TextView.class);
    target.mTextHopeSalary = Utils.findRequiredViewAsType(source, R.id.resumeDetail_text_hopeSalary, "field 'mTextHopeSalary'", TextView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.resumeDetail_list_show, "field 'mListShow'", ScrollViewWithListView.class);
    view = Utils.findRequiredView(source, R.id.resumeDetail_line_sms, "field 'mLineSms' and method 'onViewClicked'");
    target.mLineSms = Utils.castView(view, R.id.resumeDetail_line_sms, "field 'mLineSms'", LinearLayout.class);
    lineSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumeDetail_line_phone, "field 'mLinePhone' and method 'onViewClicked'");
    target.mLinePhone = Utils.castView(view, R.id.resumeDetail_line_phone, "field 'mLinePhone'", LinearLayout.class);
    linePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resumeDetail_linear_chat, "field 'mLinearChat' and method 'onViewClicked'");
    target.mLinearChat = Utils.castView(view, R.id.resumeDetail_linear_chat, "field 'mLinearChat'", LinearLayout.class);
    linearChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mApplyText = Utils.findRequiredViewAsType(source, R.id.resumeDetail_text_apply, "field 'mApplyText'", TextView.class);
    // This id has no field, only the click method, so the view is kept only in lineApplyView.
    view = Utils.findRequiredView(source, R.id.resumeDetail_line_apply, "method 'onViewClicked'");
    lineApplyView = view;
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
    ResumeDetailActivity target = this.target;
    // Calling unbind a second time throws here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTopTitle = null;
    target.mTextPost = null;
    target.mLinearNext = null;
    target.mTextName = null;
    target.mImageRen = null;
    target.mTextSex = null;
    target.mTextAge = null;
    target.mTextEducation = null;
    target.mTextWorkYear = null;
    target.mImageHeader = null;
    target.mTextHopeCity = null;
    target.mTextHopePost = null;
    target.mTextHopeSalary = null;
    target.mListShow = null;
    target.mLineSms = null;
    target.mLinePhone = null;
    target.mLinearChat = null;
    target.mApplyText = null;

    // Removing each listener cuts the link from the view back to target, and then the stored view
    // reference is dropped as well.
    linearNextView.setOnClickListener(null);
    linearNextView = null;
    imageHeaderView.setOnClickListener(null);
    imageHeaderView = null;
    lineSmsView.setOnClickListener(null);
    lineSmsView = null;
    linePhoneView.setOnClickListener(null);
    linePhoneView = null;
    linearChatView.setOnClickListener(null);
    linearChatView = null;
    lineApplyView.setOnClickListener(null);
    lineApplyView = null;
  }
}

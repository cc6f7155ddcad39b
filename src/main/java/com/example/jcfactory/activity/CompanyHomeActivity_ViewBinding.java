/*
 * Connects CompanyHomeActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id and assigns it to the activity. It then attaches one debounced
 * listener to each of seven clickable views, and every listener forwards the view to
 * onViewClicked, which switches on the view id. Those seven views are kept so that unbind can
 * detach their listeners, clear the activity's view fields and drop the target. A second unbind
 * throws.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class CompanyHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CompanyHomeActivity target;

  /**
   * Each of these fields holds one clickable view only so that unbind can remove its listener
   * later.
   */
  private View view2131296617;

  private View view2131296615;

  private View view2131296619;

  private View view2131296614;

  private View view2131296618;

  private View view2131296616;

  private View view2131296622;

  @UiThread
  public CompanyHomeActivity_ViewBinding(CompanyHomeActivity target) {
    // Uses the window's decor view as the root to search, so the layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyHomeActivity_ViewBinding(final CompanyHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.companyHome_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mImageCompanyLogo = Utils.findRequiredViewAsType(source, R.id.companyHome_image_companyLogo, "field 'mImageCompanyLogo'", ImageView.class);
    target.mEditShortName = Utils.findRequiredViewAsType(source, R.id.companyHome_edit_shortName, "field 'mEditShortName'", EditText.class);
    target.mTextBelong = Utils.findRequiredViewAsType(source, R.id.companyHome_text_belong, "field 'mTextBelong'", TextView.class);
    target.mTextScale = Utils.findRequiredViewAsType(source, R.id.companyHome_text_scale, "field 'mTextScale'", TextView.class);
    target.mTextCondition = Utils.findRequiredViewAsType(source, R.id.companyHome_text_condition, "field 'mTextCondition'", TextView.class);
    target.mTextCompanyPhoto = Utils.findRequiredViewAsType(source, R.id.companyHome_text_companyPhoto, "field 'mTextCompanyPhoto'", TextView.class);
    target.mTextCompanyAddress = Utils.findRequiredViewAsType(source, R.id.companyHome_text_companyAddress, "field 'mTextCompanyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.companyHome_relative_companyLogo, "method 'onViewClicked'");
    view2131296617 = view;
    // ButterKnife's debouncing listener ignores a click that follows another too quickly, and then
    // calls doClick with the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.companyHome_relative_belong, "method 'onViewClicked'");
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.companyHome_relative_scale, "method 'onViewClicked'");
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.companyHome_linear_condition, "method 'onViewClicked'");
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.companyHome_relative_companyPhoto, "method 'onViewClicked'");
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.companyHome_relative_companyAddress, "method 'onViewClicked'");
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button uses the same dispatch, so onViewClicked tells it apart by id.
    view = Utils.findRequiredView(source, R.id.companyHome_text_commit, "method 'onViewClicked'");
    view2131296622 = view;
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
    CompanyHomeActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from reaching views after unbinding.
    target.mTopTitle = null;
    target.mImageCompanyLogo = null;
    target.mEditShortName = null;
    target.mTextBelong = null;
    target.mTextScale = null;
    target.mTextCondition = null;
    target.mTextCompanyPhoto = null;
    target.mTextCompanyAddress = null;

    // Removing each listener drops its reference to the activity held through target.
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
  }
}

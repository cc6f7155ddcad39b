/*
 * Connects PerfectInformActivity's annotated fields to views in its layout and routes clicks on
 * the licence image and the next button to onViewClicked. The constructor looks up each view by id
 * and fails if one is missing. It keeps the two clickable views so unbind can detach their
 * listeners. unbind clears every bound field and may run only once.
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

public class PerfectInformActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then sees null and throws.
   */
  private PerfectInformActivity target;

  private View view2131297283;

  private View view2131297284;

  @UiThread
  public PerfectInformActivity_ViewBinding(PerfectInformActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInformActivity_ViewBinding(final PerfectInformActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.perfectInform_top_title, "field 'mTopTitle'", TopTitleView.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.perfectInform_image_papers, "field 'mImagePapers' and method 'onViewClicked'");
    target.mImagePapers = Utils.castView(view, R.id.perfectInform_image_papers, "field 'mImagePapers'", ImageView.class);
    view2131297283 = view;
    // ButterKnife's debouncing listener forwards the click to onViewClicked and filters rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditCompanyName = Utils.findRequiredViewAsType(source, R.id.perfectInform_edit_companyName, "field 'mEditCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.perfectInform_text_next, "field 'mTextNext' and method 'onViewClicked'");
    target.mTextNext = Utils.castView(view, R.id.perfectInform_text_next, "field 'mTextNext'", TextView.class);
    view2131297284 = view;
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
    PerfectInformActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mImagePapers = null;
    target.mEditCompanyName = null;
    target.mTextNext = null;

    // Listeners are removed so the views no longer hold the activity.
    view2131297283.setOnClickListener(null);
    view2131297283 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
  }
}

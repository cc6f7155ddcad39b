/*
 * Assigns ResumeManagerActivity's six view fields by looking up each id under a source view, and
 * sends clicks on the search text to onViewClicked through a DebouncingOnClickListener. The
 * one-argument constructor uses the window's decor view as the source. unbind nulls every field
 * and detaches the click listener; a second unbind throws IllegalStateException.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class ResumeManagerActivity_ViewBinding implements Unbinder {
  private ResumeManagerActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131297582;

  @UiThread
  public ResumeManagerActivity_ViewBinding(ResumeManagerActivity target) {
    // The required lookups fail when an id is missing, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeManagerActivity_ViewBinding(final ResumeManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.resumeManager_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.resumeManager_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.resumeManager_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.resumeManager_search_edit, "field 'mSearchEdit'", EditText.class);
    // One lookup serves both the field and the click handler, so the failure description names
    // both.
    view = Utils.findRequiredView(source, R.id.resumeManager_search_text, "field 'mSearchText' and method 'onViewClicked'");
    target.mSearchText = Utils.castView(view, R.id.resumeManager_search_text, "field 'mSearchText'", TextView.class);
    view2131297582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchLinear = Utils.findRequiredViewAsType(source, R.id.resumeManager_search_linear, "field 'mSearchLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails at the check above.
    this.target = null;

    target.mTopTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mSearchEdit = null;
    target.mSearchText = null;
    target.mSearchLinear = null;

    view2131297582.setOnClickListener(null);
    view2131297582 = null;
  }
}

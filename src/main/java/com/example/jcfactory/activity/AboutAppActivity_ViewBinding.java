/*
 * Connects AboutAppActivity's annotated fields to views found under a root view, and sends phone
 * and web-address clicks to onViewClicked through debounced listeners. The one-argument
 * constructor uses the window's decor view as that root. unbind clears the fields and listeners
 * and may run only once; a second call throws IllegalStateException.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class AboutAppActivity_ViewBinding implements Unbinder {
  private AboutAppActivity target;

  /**
   * Holds the phone view so unbind can remove its listener; view2131296266 does the same for the
   * web-address view.
   */
  private View view2131296263;

  private View view2131296266;

  @UiThread
  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    // The decor view contains the whole content layout, so every bound id can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails, naming the quoted field, if the id is missing or the view is of another
    // type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.about_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.about_text_content, "field 'mTextContent'", TextView.class);
    target.mTextVersion = Utils.findRequiredViewAsType(source, R.id.about_text_version, "field 'mTextVersion'", TextView.class);
    // Looked up once and then used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.about_text_phone, "field 'mTextPhone' and method 'onViewClicked'");
    target.mTextPhone = Utils.castView(view, R.id.about_text_phone, "field 'mTextPhone'", TextView.class);
    view2131296263 = view;
    // A debounced listener ignores a click that follows another one immediately, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_text_www, "field 'mTextWww' and method 'onViewClicked'");
    target.mTextWww = Utils.castView(view, R.id.about_text_www, "field 'mTextWww'", TextView.class);
    view2131296266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.about_text_title, "field 'mTextTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a repeated unbind hits the guard above.
    this.target = null;

    target.mTopTitle = null;
    target.mTextContent = null;
    target.mTextVersion = null;
    target.mTextPhone = null;
    target.mTextWww = null;
    target.mTextTitle = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    view2131296263.setOnClickListener(null);
    view2131296263 = null;
    view2131296266.setOnClickListener(null);
    view2131296266 = null;
  }
}

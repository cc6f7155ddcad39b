/*
 * Binds CirclePostActivity's views by id and routes clicks on the topic, location, label and title
 * text views to onViewClicked. The constructor fills the activity's fields from the source view
 * and keeps the four clickable views so that unbind can detach their listeners, after which it
 * nulls each bound field on the activity. Binding must come before any use of those fields, and
 * unbind works once only, since a second call finds target null and throws.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class CirclePostActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private CirclePostActivity target;

  /**
   * These four fields keep the views that get click listeners, so unbind can remove them.
   */
  private View view2131296527;
  private View view2131296529;
  private View view2131296528;
  private View view2131296530;

  @UiThread
  public CirclePostActivity_ViewBinding(CirclePostActivity target) {
    // Searches for ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirclePostActivity_ViewBinding(final CirclePostActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when the id is absent or the view
    // has another type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.circlePost_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.circlePost_edit_content, "field 'mEditContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.circlePost_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.circlePost_text_gambit, "field 'mTextGambit' and method 'onViewClicked'");
    target.mTextGambit = Utils.castView(view, R.id.circlePost_text_gambit, "field 'mTextGambit'", TextView.class);
    view2131296527 = view;
    // Debounced listener, so rapid repeated taps do not reach onViewClicked in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circlePost_text_location, "field 'mTextLocation' and method 'onViewClicked'");
    target.mTextLocation = Utils.castView(view, R.id.circlePost_text_location, "field 'mTextLocation'", TextView.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circlePost_text_label, "field 'mTextLabel' and method 'onViewClicked'");
    target.mTextLabel = Utils.castView(view, R.id.circlePost_text_label, "field 'mTextLabel'", TextView.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circlePost_text_title, "field 'mTextTitle' and method 'onViewClicked'");
    target.mTextTitle = Utils.castView(view, R.id.circlePost_text_title, "field 'mTextTitle'", TextView.class);
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.circlePost_linear_title, "field 'mLinearTitle'", LinearLayout.class);
    target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.circlePost_edit_title, "field 'mEditTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePostActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mEditContent = null;
    target.mRecyclerView = null;
    target.mTextGambit = null;
    target.mTextLocation = null;
    target.mTextLabel = null;
    target.mTextTitle = null;
    target.mLinearTitle = null;
    target.mEditTitle = null;

    // Detaching each listener drops its reference to the activity.
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}

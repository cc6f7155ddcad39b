/*
 * Connects AddSalaryActivity's annotated fields to views under a root view. The date, picture and
 * save views each get a debounced click listener that calls onViewClicked, while the title is
 * bound without a listener. unbind nulls the fields, removes the three listeners, and throws
 * IllegalStateException if it is called a second time.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class AddSalaryActivity_ViewBinding implements Unbinder {
  private AddSalaryActivity target;

  /**
   * Holds the picture view; view2131296293 holds the date view and view2131296294 the save view,
   * so that unbind can remove their listeners.
   */
  private View view2131296292;

  private View view2131296293;

  private View view2131296294;

  @UiThread
  public AddSalaryActivity_ViewBinding(AddSalaryActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSalaryActivity_ViewBinding(final AddSalaryActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.addSalary_top_title, "field 'mTopTitle'", TopTitleView.class);
    // Each clickable view is found once, cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.addSalary_text_date, "field 'mTextDate' and method 'onViewClicked'");
    target.mTextDate = Utils.castView(view, R.id.addSalary_text_date, "field 'mTextDate'", TextView.class);
    view2131296293 = view;
    // A tap that follows another one immediately is ignored, so a double tap cannot open two
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addSalary_image_picture, "field 'mImagePicture' and method 'onViewClicked'");
    target.mImagePicture = Utils.castView(view, R.id.addSalary_image_picture, "field 'mImagePicture'", ImageView.class);
    view2131296292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addSalary_text_save, "field 'mTextSave' and method 'onViewClicked'");
    target.mTextSave = Utils.castView(view, R.id.addSalary_text_save, "field 'mTextSave'", TextView.class);
    view2131296294 = view;
    // Debouncing here also keeps a quick double tap on save from starting two uploads.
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
    AddSalaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so that a repeated call fails at the guard above.
    this.target = null;

    target.mTopTitle = null;
    target.mTextDate = null;
    target.mImagePicture = null;
    target.mTextSave = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
    view2131296293.setOnClickListener(null);
    view2131296293 = null;
    view2131296294.setOnClickListener(null);
    view2131296294 = null;
  }
}

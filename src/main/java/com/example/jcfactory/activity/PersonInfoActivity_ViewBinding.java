/*
 * Binds PersonInfoActivity's annotated fields to views found under a root view and forwards clicks
 * on the avatar and the save button to onViewClicked. Each lookup fails if its id is missing or
 * the view has the wrong type. The two clickable views are kept so unbind can remove their
 * listeners. unbind also sets all eight bound fields to null and throws if called twice.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.TopTitleView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the next unbind call sees this and throws.
   */
  private PersonInfoActivity target;

  private View view2131297286;

  private View view2131297292;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.person_top_title, "field 'mTopTitle'", TopTitleView.class);
    // The avatar is found once, cast to CircleImageView for the field and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.person_circle_header, "field 'mCircleHeader' and method 'onViewClicked'");
    target.mCircleHeader = Utils.castView(view, R.id.person_circle_header, "field 'mCircleHeader'", CircleImageView.class);
    view2131297286 = view;
    // ButterKnife's debouncing listener forwards the click to onViewClicked and filters rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.person_edit_name, "field 'mEditName'", EditText.class);
    target.mRadioBoy = Utils.findRequiredViewAsType(source, R.id.person_radio_boy, "field 'mRadioBoy'", RadioButton.class);
    target.mRadioGirl = Utils.findRequiredViewAsType(source, R.id.person_radio_girl, "field 'mRadioGirl'", RadioButton.class);
    // Only the field is bound here; PersonInfoActivity registers itself as the group's
    // checked-change listener in initView.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.person_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.person_text_phone, "field 'mEditPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_text_save, "field 'mTextSave' and method 'onViewClicked'");
    target.mTextSave = Utils.castView(view, R.id.person_text_save, "field 'mTextSave'", TextView.class);
    view2131297292 = view;
    // Same debounced forwarding for the save button.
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
    PersonInfoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mCircleHeader = null;
    target.mEditName = null;
    target.mRadioBoy = null;
    target.mRadioGirl = null;
    target.mRadioGroup = null;
    target.mEditPhone = null;
    target.mTextSave = null;

    // Listeners are removed so the views no longer reference the activity.
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
  }
}

/*
 * Fills the view fields of a CheckingRuleActivity from its layout and sends clicks on seven of
 * those views to the activity's single onViewClicked method, which receives the clicked View so it
 * can tell them apart. The one-argument constructor picks the window's decor view as the search
 * root and hands off to the two-argument one, which does all the lookups. Each clickable view is
 * also kept in a private field of this class so that unbind can detach its listener. unbind may
 * run only once: it clears the activity's fields and the listeners, then throws on any later call.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.TopTitleView;
import com.suke.widget.SwitchButton;

public class CheckingRuleActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, and that null is the check that makes a
   * second unbind fail.
   */
  private CheckingRuleActivity target;

  /**
   * The seven View fields hold only the views that got click listeners, so unbind can clear those
   * listeners; views bound only to fields are not kept here.
   */
  private View view2131296460;

  private View view2131296450;

  private View view2131296452;

  private View view2131296443;

  private View view2131296457;

  private View view2131296459;

  private View view2131296449;

  @UiThread
  public CheckingRuleActivity_ViewBinding(CheckingRuleActivity target) {
    // The decor view covers the whole window, so the lookups can only succeed after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckingRuleActivity_ViewBinding(final CheckingRuleActivity target, View source) {
    // Stored before any lookup so unbind later has the activity whose fields it must clear.
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is missing or the view has the
    // wrong type, and the quoted text names the field in that message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.checkingRule_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.checkingRule_edit_checkName, "field 'mEditName'", EditText.class);
    target.mEditSalary = Utils.findRequiredViewAsType(source, R.id.checkingRule_edit_salary, "field 'mEditSalary'", EditText.class);
    // Clickable views are looked up as a plain View first, because the same object is cast into
    // the field, saved for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.checkingRule_text_salaryUnit, "field 'mTextSalaryUnit' and method 'onViewClicked'");
    target.mTextSalaryUnit = Utils.castView(view, R.id.checkingRule_text_salaryUnit, "field 'mTextSalaryUnit'", TextView.class);
    view2131296460 = view;
    // The listener is a debouncing one, so a quick repeat tap is dropped instead of calling the
    // handler twice; the anonymous class captures target, which ties the view to the activity
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener here: this view is only assigned to a field, so it gets no click handling and is
    // not kept for unbind.
    target.mRelativeSalary = Utils.findRequiredViewAsType(source, R.id.checkingRule_relative_salary, "field 'mRelativeSalary'", RelativeLayout.class);
    target.mTextFirstDay = Utils.findRequiredViewAsType(source, R.id.checkingRule_text_firstDay, "field 'mTextFirstDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkingRule_relative_firstDay, "field 'mRelativeFirstDay' and method 'onViewClicked'");
    target.mRelativeFirstDay = Utils.castView(view, R.id.checkingRule_relative_firstDay, "field 'mRelativeFirstDay'", RelativeLayout.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextSecondDay = Utils.findRequiredViewAsType(source, R.id.checkingRule_text_secondDay, "field 'mTextSecondDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkingRule_relative_secondDay, "field 'mRelativeSecondDay' and method 'onViewClicked'");
    target.mRelativeSecondDay = Utils.castView(view, R.id.checkingRule_relative_secondDay, "field 'mRelativeSecondDay'", RelativeLayout.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkingRule_image_add, "field 'mImageAdd' and method 'onViewClicked'");
    target.mImageAdd = Utils.castView(view, R.id.checkingRule_image_add, "field 'mImageAdd'", ImageView.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditDistance = Utils.findRequiredViewAsType(source, R.id.checkingRule_edit_distance, "field 'mEditDistance'", EditText.class);
    target.mRelativeDistance = Utils.findRequiredViewAsType(source, R.id.checkingRule_relative_distance, "field 'mRelativeDistance'", RelativeLayout.class);
    target.mSwitchPhone = Utils.findRequiredViewAsType(source, R.id.checkingRule_switch_phone, "field 'mSwitchPhone'", SwitchButton.class);
    target.mEditPhoneExplain = Utils.findRequiredViewAsType(source, R.id.checkingRule_edit_phoneExplain, "field 'mEditPhoneExplain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkingRule_text_edit, "field 'mTextEdit' and method 'onViewClicked'");
    target.mTextEdit = Utils.castView(view, R.id.checkingRule_text_edit, "field 'mTextEdit'", TextView.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkingRule_text_record, "field 'mTextRecord' and method 'onViewClicked'");
    target.mTextRecord = Utils.castView(view, R.id.checkingRule_text_record, "field 'mTextRecord'", TextView.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.checkingRule_list_show, "field 'mListShow'", ScrollViewWithListView.class);
    // The field mRelativeEat is bound from the id checkingRule_relative_eatTime, while its text
    // sibling mTextEat comes from checkingRule_text_eatTime.
    view = Utils.findRequiredView(source, R.id.checkingRule_relative_eatTime, "field 'mRelativeEat' and method 'onViewClicked'");
    target.mRelativeEat = Utils.castView(view, R.id.checkingRule_relative_eatTime, "field 'mRelativeEat'", RelativeLayout.class);
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextEat = Utils.findRequiredViewAsType(source, R.id.checkingRule_text_eatTime, "field 'mTextEat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied into a local before the field is cleared, so the clearing below can
    // still reach it.
    CheckingRuleActivity target = this.target;
    // A second call fails here with a clear message, instead of a NullPointerException on the
    // already-cleared view fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields sees null, so nothing may use them once
    // the bindings are released.
    target.mTopTitle = null;
    target.mEditName = null;
    target.mEditSalary = null;
    target.mTextSalaryUnit = null;
    target.mRelativeSalary = null;
    target.mTextFirstDay = null;
    target.mRelativeFirstDay = null;
    target.mTextSecondDay = null;
    target.mRelativeSecondDay = null;
    target.mImageAdd = null;
    target.mEditDistance = null;
    target.mRelativeDistance = null;
    target.mSwitchPhone = null;
    target.mEditPhoneExplain = null;
    target.mTextEdit = null;
    target.mTextRecord = null;
    target.mListShow = null;
    target.mRelativeEat = null;
    target.mTextEat = null;

    // Removing each listener breaks the path from the view, through the anonymous listener, back
    // to the activity; the saved field is then cleared as well.
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
  }
}

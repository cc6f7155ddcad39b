/*
 * Connects a PostDetailEditActivity to the views in its layout and sends its clicks to one
 * handler. The constructor looks up each view by resource id, checks its type, and stores it in a
 * field on the activity. Twenty-one of those views get a debouncing click listener that passes the
 * clicked view to target.onViewClicked, and this binder keeps its own reference to each of them.
 * The binder has two states, bound and unbound, and the target field tells them apart. unbind
 * moves it from bound to unbound: it clears every view field on the activity, then detaches and
 * forgets the listeners, and a second call fails.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;
import com.suke.widget.SwitchButton;

/**
 * Implements the Unbinder contract, so the owner keeps this object after binding and calls unbind
 * exactly once when the views go away, typically when the activity is destroyed.
 */
public class PostDetailEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binder filled. It is non-null while bound and is set to null by
   * unbind, which uses it to detect a repeated call.
   */
  private PostDetailEditActivity target;

  /**
   * Every field of this kind holds a view that got a click listener. The activity's own fields are
   * nulled first in unbind, so these copies are what unbind uses to remove the listeners
   * afterwards.
   */
  private View mRelativeMyInviteView;

  private View mRelativePostAwardView;

  private View mRelativeMonthSalaryView;

  private View mRelativePostBenefitView;

  private View mLinearConditionView;

  private View mLinearMoneyView;

  private View mLinearBenefitView;

  private View mLinearWorkView;

  private View mRelativeCompanyAddressView;

  private View mTextReleaseView;

  private View mTextAwardExplainView;

  private View mRelativeEndSalaryView;

  private View mLinearValidSalaryView;

  private View mTextValidSalaryView;

  private View mTextValidSalaryNextView;

  private View mTextWorkTimeView;

  private View mTextWorkTimeTwoView;

  private View mTextMonthTypeView;

  private View mTextPartMonthTypeView;

  private View mGroupEndDateTextView;

  private View mGroupReportDateTextView;

  @UiThread
  public PostDetailEditActivity_ViewBinding(PostDetailEditActivity target) {
    // Searches from the window's decor view, so the activity must already have inflated its
    // layout, usually with setContentView. If it has not, the first required lookup throws because
    // no view with that id exists yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailEditActivity_ViewBinding(final PostDetailEditActivity target, View source) {
    // Stored before any lookup so that unbind can later reach the activity. Its being non-null is
    // what marks this binder as bound.
    this.target = target;

    // Scratch reference reused for each clickable view. The raw found view serves both the typed
    // cast into the activity field and the listener setup, so each view is looked up only once.
    View view;
    // Each lookup is required: if the id is missing under source, the call throws and the quoted
    // description names the field in the error. Lookups run in order, so a failure partway leaves
    // the earlier fields on the activity set and the later ones untouched.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextMyInvite = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_text_myInvite, "field 'mTextMyInvite'", TextView.class);
    // The description mentions both the field and onViewClicked, so a missing view reports that
    // the click binding failed too.
    view = Utils.findRequiredView(source, R.id.postDetailEdit_relative_myInvite, "field 'mRelativeMyInvite' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and throws with the field description
    // if the layout declares a different type under this id.
    target.mRelativeMyInvite = Utils.castView(view, R.id.postDetailEdit_relative_myInvite, "field 'mRelativeMyInvite'", RelativeLayout.class);
    // Kept here because unbind nulls target.mRelativeMyInvite before it removes listeners, and
    // this copy is what it still holds at that point.
    mRelativeMyInviteView = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable has run
    // on the main thread, so a fast double tap triggers doClick only once. The anonymous class
    // captures target, which keeps the activity reachable from this view until unbind clears the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All clickable views share this handler and pass themselves in, so onViewClicked has to
        // tell the sources apart from the view it receives, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    target.mTextPostAward = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_text_postAward, "field 'mTextPostAward'", TextView.class);
    // SwitchButton is a widget class from a library. The type check means the layout must declare
    // exactly that class, or a subclass of it, under this id.
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_switch_button, "field 'mSwitchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.postDetailEdit_relative_postAward, "field 'mRelativePostAward' and method 'onViewClicked'");
    target.mRelativePostAward = Utils.castView(view, R.id.postDetailEdit_relative_postAward, "field 'mRelativePostAward'", RelativeLayout.class);
    mRelativePostAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Found without a type argument, so the field is only a plain View and no cast can fail here.
    target.mViewPostAward = Utils.findRequiredView(source, R.id.postDetailEdit_view_postAward, "field 'mViewPostAward'");
    target.mTextPeopleCount = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_text_peopleCount, "field 'mTextPeopleCount'", TextView.class);
    target.mTextMonthSalary = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_text_monthSalary, "field 'mTextMonthSalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.postDetailEdit_relative_monthSalary, "field 'mRelativeMonthSalary' and method 'onViewClicked'");
    target.mRelativeMonthSalary = Utils.castView(view, R.id.postDetailEdit_relative_monthSalary, "field 'mRelativeMonthSalary'", RelativeLayout.class);
    mRelativeMonthSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTextPostBenefit = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_text_postBenefit, "field 'mTextPostBenefit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.postDetailEdit_relative_postBenefit, "field 'mRelativePostBenefit' and method 'onViewClicked'");
    target.mRelativePostBenefit = Utils.castView(view, R.id.postDetailEdit_relative_postBenefit, "field 'mRelativePostBenefit'", RelativeLayout.class);
    mRelativePostBenefitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A LinearLayout row is the click target here, not its inner text. A tap anywhere in the row
    // that no child consumes reaches onViewClicked with the row as the argument.
    view = Utils.findRequiredView(source, R.id.postDetailEdit_linear_condition, "field 'mLinearCondition' and method 'onViewClicked'");
    target.mLinearCondition = Utils.castView(view, R.id.postDetailEdit_linear_condition, "field 'mLinearCondition'", LinearLayout.class);
    mLinearConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The four text views for age, sex, education and other requirements are displays only. They
    // get no listener, so a tap on them goes to an enclosing clickable view if there is one.
    target.mTextAgeRequire = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_text_ageRequire, "field 'mTextAgeRequire'", TextView.class);
    target.mTextSexRequire = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_text_sexRequire, "field 'mTextSexRequire'", TextView.class);
    target.mTextEducationRequire = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_text_educationRequire, "field 'mTextEducationRequire'", TextView.class);
    target.mTextOtherRequire = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_text_otherRequire, "field 'mTextOtherRequire'", TextView.class);
    view = Utils.findRequiredView(source, R.id.postDetailEdit_linear_money, "field 'mLinearMoney' and method 'onViewClicked'");
    target.mLinearMoney = Utils.castView(view, R.id.postDetailEdit_linear_money, "field 'mLinearMoney'", LinearLayout.class);
    mLinearMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_text_money, "field 'mTextMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.postDetailEdit_linear_benefit, "field 'mLinearBenefit' and method 'onViewClicked'");
    target.mLinearBenefit = Utils.castView(view, R.id.postDetailEdit_linear_benefit, "field 'mLinearBenefit'", LinearLayout.class);
    mLinearBenefitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTextBenefit = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_text_benefit, "field 'mTextBenefit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.postDetailEdit_linear_work, "field 'mLinearWork' and method 'onViewClicked'");
    target.mLinearWork = Utils.castView(view, R.id.postDetailEdit_linear_work, "field 'mLinearWork'", LinearLayout.class);
    mLinearWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTextWork = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_text_work, "field 'mTextWork'", TextView.class);
    target.mTextCompanyAddress = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_text_companyAddress, "field 'mTextCompanyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.postDetailEdit_relative_companyAddress, "field 'mRelativeCompanyAddress' and method 'onViewClicked'");
    target.mRelativeCompanyAddress = Utils.castView(view, R.id.postDetailEdit_relative_companyAddress, "field 'mRelativeCompanyAddress'", RelativeLayout.class);
    mRelativeCompanyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Editable contact fields, bound as EditText with no listener. Reading their contents is left
    // to the activity.
    target.mEditLinkman = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_edit_linkman, "field 'mEditLinkman'", EditText.class);
    target.mEditLinkPhone = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_edit_linkPhone, "field 'mEditLinkPhone'", EditText.class);
    // The release text view is itself clickable, so onViewClicked receives this TextView and not a
    // container.
    view = Utils.findRequiredView(source, R.id.postDetailEdit_text_release, "field 'mTextRelease' and method 'onViewClicked'");
    target.mTextRelease = Utils.castView(view, R.id.postDetailEdit_text_release, "field 'mTextRelease'", TextView.class);
    mTextReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEditPartTime = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_edit_partTime, "field 'mEditPartTime'", EditText.class);
    // Another untyped binding, like mViewPostAward: the field is a plain View.
    target.mViewPartTime = Utils.findRequiredView(source, R.id.postDetailEdit_view_partTime, "field 'mViewPartTime'");
    target.mTextOneMyInvite = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_textOne_myInvite, "field 'mTextOneMyInvite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.postDetailEdit_text_awardExplain, "field 'mTextAwardExplain' and method 'onViewClicked'");
    target.mTextAwardExplain = Utils.castView(view, R.id.postDetailEdit_text_awardExplain, "field 'mTextAwardExplain'", TextView.class);
    mTextAwardExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTextEndSalary = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_text_endSalary, "field 'mTextEndSalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.postDetailEdit_relative_endSalary, "field 'mRelativeEndSalary' and method 'onViewClicked'");
    target.mRelativeEndSalary = Utils.castView(view, R.id.postDetailEdit_relative_endSalary, "field 'mRelativeEndSalary'", RelativeLayout.class);
    mRelativeEndSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both this LinearLayout and the text and next views below get their own listener. Each
    // reports itself, so the handler can react differently to the row and to its parts.
    view = Utils.findRequiredView(source, R.id.postDetailEdit_linear_validSalary, "field 'mLinearValidSalary' and method 'onViewClicked'");
    target.mLinearValidSalary = Utils.castView(view, R.id.postDetailEdit_linear_validSalary, "field 'mLinearValidSalary'", LinearLayout.class);
    mLinearValidSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The image inside the valid-salary area is display only and has no listener.
    target.mImageValidSalary = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_image_validSalary, "field 'mImageValidSalary'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.postDetailEdit_text_validSalary, "field 'mTextValidSalary' and method 'onViewClicked'");
    target.mTextValidSalary = Utils.castView(view, R.id.postDetailEdit_text_validSalary, "field 'mTextValidSalary'", TextView.class);
    mTextValidSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.postDetailEdit_text_validSalaryNext, "field 'mTextValidSalaryNext' and method 'onViewClicked'");
    target.mTextValidSalaryNext = Utils.castView(view, R.id.postDetailEdit_text_validSalaryNext, "field 'mTextValidSalaryNext'", TextView.class);
    mTextValidSalaryNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Two separate work-time text views are clickable. They report different views to
    // onViewClicked, so the handler can tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.postDetailEdit_text_workTime, "field 'mTextWorkTime' and method 'onViewClicked'");
    target.mTextWorkTime = Utils.castView(view, R.id.postDetailEdit_text_workTime, "field 'mTextWorkTime'", TextView.class);
    mTextWorkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.postDetailEdit_text_workTimeTwo, "field 'mTextWorkTimeTwo' and method 'onViewClicked'");
    target.mTextWorkTimeTwo = Utils.castView(view, R.id.postDetailEdit_text_workTimeTwo, "field 'mTextWorkTimeTwo'", TextView.class);
    mTextWorkTimeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mRelativeWorkTime and mLinearPartTime are containers bound without listeners. The activity
    // can only show, hide or fill them.
    target.mRelativeWorkTime = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_relative_workTime, "field 'mRelativeWorkTime'", RelativeLayout.class);
    target.mLinearPartTime = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_linear_partTime, "field 'mLinearPartTime'", LinearLayout.class);
    target.mViewPostBenefit = Utils.findRequiredView(source, R.id.postDetailEdit_view_postBenefit, "field 'mViewPostBenefit'");
    target.mLinearAllPost = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_linear_allPost, "field 'mLinearAllPost'", LinearLayout.class);
    target.mTextPartTime = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_text_partTime, "field 'mTextPartTime'", TextView.class);
    target.mEditPeopleCount = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_edit_peopleCount, "field 'mEditPeopleCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.postDetailEdit_text_monthType, "field 'mTextMonthType' and method 'onViewClicked'");
    target.mTextMonthType = Utils.castView(view, R.id.postDetailEdit_text_monthType, "field 'mTextMonthType'", TextView.class);
    mTextMonthTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.postDetailEdit_text_partMonthType, "field 'mTextPartMonthType' and method 'onViewClicked'");
    target.mTextPartMonthType = Utils.castView(view, R.id.postDetailEdit_text_partMonthType, "field 'mTextPartMonthType'", TextView.class);
    mTextPartMonthTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Binding goes by id, not by field name: mRelativePartSalary and mEditPartSalary point at the
    // partMonthSalary ids. Renaming a field therefore needs no layout change, but changing an id
    // does.
    target.mRelativePartSalary = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_relative_partMonthSalary, "field 'mRelativePartSalary'", RelativeLayout.class);
    target.mEditPartSalary = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_edit_partMonthSalary, "field 'mEditPartSalary'", EditText.class);
    target.mTextAgeTitle = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_text_ageTitle, "field 'mTextAgeTitle'", TextView.class);
    target.mTextOtherTitle = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_text_otherTitle, "field 'mTextOtherTitle'", TextView.class);
    target.mTextWorkYear = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_text_workYear, "field 'mTextWorkYear'", TextView.class);
    // This id uses a different prefix from the rest, yet it must still be present under the same
    // source view or the constructor throws.
    target.mLinearWorkYear = Utils.findRequiredViewAsType(source, R.id.postDetail_linear_workYear, "field 'mLinearWorkYear'", LinearLayout.class);
    // mLinearPartDate is bound to the validSalaryDate container id. The field name and the id do
    // not match, so search by the id when tracing this view in the layout.
    target.mLinearPartDate = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_linear_validSalaryDate, "field 'mLinearPartDate'", LinearLayout.class);
    // The group end-date and report-date text views are clickable. Their enclosing LinearLayouts,
    // bound next to them, have no listeners.
    view = Utils.findRequiredView(source, R.id.postDetailEdit_groupEndDate_text, "field 'mGroupEndDateText' and method 'onViewClicked'");
    target.mGroupEndDateText = Utils.castView(view, R.id.postDetailEdit_groupEndDate_text, "field 'mGroupEndDateText'", TextView.class);
    mGroupEndDateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mGroupEndDateLinear = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_groupEndDate_linear, "field 'mGroupEndDateLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.postDetailEdit_groupReportDate_text, "field 'mGroupReportDateText' and method 'onViewClicked'");
    target.mGroupReportDateText = Utils.castView(view, R.id.postDetailEdit_groupReportDate_text, "field 'mGroupReportDateText'", TextView.class);
    mGroupReportDateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last lookup. The constructor only returns normally once all lookups and listener setups have
    // succeeded.
    target.mGroupReportDateLinear = Utils.findRequiredViewAsType(source, R.id.postDetailEdit_groupReportDate_linear, "field 'mGroupReportDateLinear'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides this to call it, or the fields and listeners
   * here stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the rest of the method still
    // reaches the activity.
    PostDetailEditActivity target = this.target;
    // A second call finds target null and throws, so the owner must call unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so this binder counts as unbound even if a later step
    // throws.
    this.target = null;

    // Every view field set in the constructor is nulled here, both the typed ones and the plain
    // View ones. Code in the activity that runs after unbind sees null fields and must not use
    // them.
    target.mTopTitle = null;
    target.mTextMyInvite = null;
    target.mRelativeMyInvite = null;
    target.mTextPostAward = null;
    target.mSwitchButton = null;
    target.mRelativePostAward = null;
    target.mViewPostAward = null;
    target.mTextPeopleCount = null;
    target.mTextMonthSalary = null;
    target.mRelativeMonthSalary = null;
    target.mTextPostBenefit = null;
    target.mRelativePostBenefit = null;
    target.mLinearCondition = null;
    target.mTextAgeRequire = null;
    target.mTextSexRequire = null;
    target.mTextEducationRequire = null;
    target.mTextOtherRequire = null;
    target.mLinearMoney = null;
    target.mTextMoney = null;
    target.mLinearBenefit = null;
    target.mTextBenefit = null;
    target.mLinearWork = null;
    target.mTextWork = null;
    target.mTextCompanyAddress = null;
    target.mRelativeCompanyAddress = null;
    target.mEditLinkman = null;
    target.mEditLinkPhone = null;
    target.mTextRelease = null;
    target.mEditPartTime = null;
    target.mViewPartTime = null;
    target.mTextOneMyInvite = null;
    target.mTextAwardExplain = null;
    target.mTextEndSalary = null;
    target.mRelativeEndSalary = null;
    target.mLinearValidSalary = null;
    target.mImageValidSalary = null;
    target.mTextValidSalary = null;
    target.mTextValidSalaryNext = null;
    target.mTextWorkTime = null;
    target.mTextWorkTimeTwo = null;
    target.mRelativeWorkTime = null;
    target.mLinearPartTime = null;
    target.mViewPostBenefit = null;
    target.mLinearAllPost = null;
    target.mTextPartTime = null;
    target.mEditPeopleCount = null;
    target.mTextMonthType = null;
    target.mTextPartMonthType = null;
    target.mRelativePartSalary = null;
    target.mEditPartSalary = null;
    target.mTextAgeTitle = null;
    target.mTextOtherTitle = null;
    target.mTextWorkYear = null;
    target.mLinearWorkYear = null;
    target.mLinearPartDate = null;
    target.mGroupEndDateText = null;
    target.mGroupEndDateLinear = null;
    target.mGroupReportDateText = null;
    target.mGroupReportDateLinear = null;

    // Removing each listener drops the anonymous object that captured target, which breaks the
    // reference from the view to the activity. Nulling the stored view afterwards releases this
    // binder's own hold on it.
    mRelativeMyInviteView.setOnClickListener(null);
    mRelativeMyInviteView = null;
    mRelativePostAwardView.setOnClickListener(null);
    mRelativePostAwardView = null;
    mRelativeMonthSalaryView.setOnClickListener(null);
    mRelativeMonthSalaryView = null;
    mRelativePostBenefitView.setOnClickListener(null);
    mRelativePostBenefitView = null;
    mLinearConditionView.setOnClickListener(null);
    mLinearConditionView = null;
    mLinearMoneyView.setOnClickListener(null);
    mLinearMoneyView = null;
    mLinearBenefitView.setOnClickListener(null);
    mLinearBenefitView = null;
    mLinearWorkView.setOnClickListener(null);
    mLinearWorkView = null;
    mRelativeCompanyAddressView.setOnClickListener(null);
    mRelativeCompanyAddressView = null;
    mTextReleaseView.setOnClickListener(null);
    mTextReleaseView = null;
    mTextAwardExplainView.setOnClickListener(null);
    mTextAwardExplainView = null;
    mRelativeEndSalaryView.setOnClickListener(null);
    mRelativeEndSalaryView = null;
    mLinearValidSalaryView.setOnClickListener(null);
    mLinearValidSalaryView = null;
    mTextValidSalaryView.setOnClickListener(null);
    mTextValidSalaryView = null;
    mTextValidSalaryNextView.setOnClickListener(null);
    mTextValidSalaryNextView = null;
    mTextWorkTimeView.setOnClickListener(null);
    mTextWorkTimeView = null;
    mTextWorkTimeTwoView.setOnClickListener(null);
    mTextWorkTimeTwoView = null;
    mTextMonthTypeView.setOnClickListener(null);
    mTextMonthTypeView = null;
    mTextPartMonthTypeView.setOnClickListener(null);
    mTextPartMonthTypeView = null;
    mGroupEndDateTextView.setOnClickListener(null);
    mGroupEndDateTextView = null;
    // Last of the clickable views. After this, neither this binder nor any listener it set
    // references the activity or its views.
    mGroupReportDateTextView.setOnClickListener(null);
    mGroupReportDateTextView = null;
  }
}

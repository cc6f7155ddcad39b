/*
 * Fills each of the group part detail activity's fourteen view fields by looking up its id and
 * casting it to the given class, and clears them all again in unbind. No listeners are attached
 * here, so unbind only has fields to reset.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class GroupPartDetailActivity_ViewBinding implements Unbinder {
	private GroupPartDetailActivity target;

	@UiThread
	public GroupPartDetailActivity_ViewBinding(GroupPartDetailActivity target) {
		// Searches from the window's decor view, which covers the whole content set by
		// setContentView.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GroupPartDetailActivity_ViewBinding(GroupPartDetailActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent from the layout or the view is not of the given
		// class, and the quoted field name goes into that message.
		target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.groupPartDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
		target.mNameText = Utils.findRequiredViewAsType(source, R.id.groupPartDetail_name_text, "field 'mNameText'", TextView.class);
		target.mNeedCountText = Utils.findRequiredViewAsType(source, R.id.groupPartDetail_needCount_text, "field 'mNeedCountText'", TextView.class);
		target.mHaveCountText = Utils.findRequiredViewAsType(source, R.id.groupPartDetail_haveCount_text, "field 'mHaveCountText'", TextView.class);
		target.mSalaryText = Utils.findRequiredViewAsType(source, R.id.groupPartDetail_salary_text, "field 'mSalaryText'", TextView.class);
		target.mSalaryTypeText = Utils.findRequiredViewAsType(source, R.id.groupPartDetail_salaryType_text, "field 'mSalaryTypeText'", TextView.class);
		target.mValidDateText = Utils.findRequiredViewAsType(source, R.id.groupPartDetail_validDate_text, "field 'mValidDateText'", TextView.class);
		target.mWorkAddressText = Utils.findRequiredViewAsType(source, R.id.groupPartDetail_workAddress_text, "field 'mWorkAddressText'", TextView.class);
		target.mWorkDistanceText = Utils.findRequiredViewAsType(source, R.id.groupPartDetail_workDistance_text, "field 'mWorkDistanceText'", TextView.class);
		target.mWorkContentText = Utils.findRequiredViewAsType(source, R.id.groupPartDetail_workContent_text, "field 'mWorkContentText'", TextView.class);
		target.mHeightText = Utils.findRequiredViewAsType(source, R.id.groupPartDetail_height_text, "field 'mHeightText'", TextView.class);
		target.mSexText = Utils.findRequiredViewAsType(source, R.id.groupPartDetail_sex_text, "field 'mSexText'", TextView.class);
		target.mEducationText = Utils.findRequiredViewAsType(source, R.id.groupPartDetail_education_text, "field 'mEducationText'", TextView.class);
		target.mHealthyText = Utils.findRequiredViewAsType(source, R.id.groupPartDetail_healthy_text, "field 'mHealthyText'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GroupPartDetailActivity target = this.target;
		// Guards against a second unbind: target is cleared on the first call, so calling again
		// fails loudly.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Dropping the activity reference lets the activity be collected even if this binding
		// object is still held.
		this.target = null;

		// After this the activity must not touch these fields, because each stays null until a new
		// binding is created.
		target.mTopTitle = null;
		target.mNameText = null;
		target.mNeedCountText = null;
		target.mHaveCountText = null;
		target.mSalaryText = null;
		target.mSalaryTypeText = null;
		target.mValidDateText = null;
		target.mWorkAddressText = null;
		target.mWorkDistanceText = null;
		target.mWorkContentText = null;
		target.mHeightText = null;
		target.mSexText = null;
		target.mEducationText = null;
		target.mHealthyText = null;
	}
}

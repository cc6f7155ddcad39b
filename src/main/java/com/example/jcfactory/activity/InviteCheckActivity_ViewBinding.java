/*
 * Connects the invite-check activity's layout to its fields. Eighteen views are looked up by id
 * and stored, and eight views get a click listener that forwards the clicked view to the
 * activity's single onViewClicked method. Each clickable view is also kept in a field here so that
 * unbind can strip its listener. unbind clears the activity reference, every bound field and every
 * listener, and throws if called a second time.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class InviteCheckActivity_ViewBinding implements Unbinder {
	private InviteCheckActivity target;

	/**
	 * One field per clickable view, used only by unbind to detach the listener that was set on it.
	 */
	private View view2131296838;
	private View view2131296841;
	private View view2131296839;
	private View view2131296844;
	private View view2131296845;
	private View view2131296833;
	private View view2131296835;
	private View view2131296836;

	@UiThread
	public InviteCheckActivity_ViewBinding(InviteCheckActivity target) {
		// Delegates with the window's decor view as root, so lookups span the whole activity
		// layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InviteCheckActivity_ViewBinding(final InviteCheckActivity target, View source) {
		this.target = target;

		// Reused for each clickable view: it is looked up untyped, cast into the activity field,
		// remembered, then given a listener.
		View view;
		target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.inviteCheck_top_title, "field 'mTopTitle'", TopTitleView.class);
		target.mTextPost = Utils.findRequiredViewAsType(source, R.id.inviteCheck_text_post, "field 'mTextPost'", TextView.class);
		// The description names both the field and the method, so a missing id reports which
		// binding needed it.
		view = Utils.findRequiredView(source, R.id.inviteCheck_text_date, "field 'mTextDate' and method 'onViewClicked'");
		target.mTextDate = Utils.castView(view, R.id.inviteCheck_text_date, "field 'mTextDate'", TextView.class);
		view2131296839 = view;
		// The debouncing base class ignores further clicks until it re-enables itself after the
		// current one, so a fast double tap runs onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.inviteCheck_text_time, "field 'mTextTime' and method 'onViewClicked'");
		target.mTextTime = Utils.castView(view, R.id.inviteCheck_text_time, "field 'mTextTime'", TextView.class);
		view2131296845 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// mEditAddress is cast to TextView rather than EditText like the three fields below, so
		// the activity's field must have a type that accepts a TextView.
		target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.inviteCheck_edit_address, "field 'mEditAddress'", TextView.class);
		target.mEditPeople = Utils.findRequiredViewAsType(source, R.id.inviteCheck_edit_people, "field 'mEditPeople'", EditText.class);
		target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.inviteCheck_edit_phone, "field 'mEditPhone'", EditText.class);
		target.mEditHint = Utils.findRequiredViewAsType(source, R.id.inviteCheck_edit_hint, "field 'mEditHint'", EditText.class);
		target.mTextDateTitle = Utils.findRequiredViewAsType(source, R.id.inviteCheck_text_dateTitle, "field 'mTextDateTitle'", TextView.class);
		target.mTextAddressTitle = Utils.findRequiredViewAsType(source, R.id.inviteCheck_text_addressTitle, "field 'mTextAddressTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.inviteCheck_text_submit, "field 'mTextSubmit' and method 'onViewClicked'");
		target.mTextSubmit = Utils.castView(view, R.id.inviteCheck_text_submit, "field 'mTextSubmit'", TextView.class);
		view2131296844 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.inviteCheck_text_inputPost, "field 'mTextInputPost' and method 'onViewClicked'");
		target.mTextInputPost = Utils.castView(view, R.id.inviteCheck_text_inputPost, "field 'mTextInputPost'", TextView.class);
		view2131296841 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.inviteCheck_text_check, "field 'mTextCheck' and method 'onViewClicked'");
		target.mTextCheck = Utils.castView(view, R.id.inviteCheck_text_check, "field 'mTextCheck'", TextView.class);
		view2131296838 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Bound for display only, and unlike the linear views around it, no listener is attached.
		target.mLinearCheck = Utils.findRequiredViewAsType(source, R.id.inviteCheck_linear_check, "field 'mLinearCheck'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.inviteCheck_linear_post, "field 'mLinearPost' and method 'onViewClicked'");
		target.mLinearPost = Utils.castView(view, R.id.inviteCheck_linear_post, "field 'mLinearPost'", LinearLayout.class);
		view2131296835 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.inviteCheck_linear_postSelect, "field 'mLinearSelect' and method 'onViewClicked'");
		target.mLinearSelect = Utils.castView(view, R.id.inviteCheck_linear_postSelect, "field 'mLinearSelect'", LinearLayout.class);
		view2131296836 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mTextSelect = Utils.findRequiredViewAsType(source, R.id.inviteCheck_text_postSelect, "field 'mTextSelect'", TextView.class);
		target.mLinear = Utils.findRequiredViewAsType(source, R.id.inviteCheck_linear, "field 'mLinear'", LinearLayout.class);
		// This view gets a click handler but no field in the activity, so it is referenced only
		// through view2131296833.
		view = Utils.findRequiredView(source, R.id.inviteCheck_linear_address, "method 'onViewClicked'");
		view2131296833 = view;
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
		InviteCheckActivity target = this.target;
		// Second and later calls fail here because the first call nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared first, and the local copy keeps the rest of the method working.
		this.target = null;

		// Every field assigned in the constructor is reset here, including those that also have
		// listeners, so a field added to the constructor needs a matching line here.
		target.mTopTitle = null;
		target.mTextPost = null;
		target.mTextDate = null;
		target.mTextTime = null;
		target.mEditAddress = null;
		target.mEditPeople = null;
		target.mEditPhone = null;
		target.mEditHint = null;
		target.mTextDateTitle = null;
		target.mTextAddressTitle = null;
		target.mTextSubmit = null;
		target.mTextInputPost = null;
		target.mTextCheck = null;
		target.mLinearCheck = null;
		target.mLinearPost = null;
		target.mLinearSelect = null;
		target.mTextSelect = null;
		target.mLinear = null;

		// Removing each listener matters because each anonymous listener captures the activity,
		// and a view still held elsewhere would otherwise keep the activity alive. The order of
		// these pairs does not matter.
		view2131296839.setOnClickListener(null);
		view2131296839 = null;
		view2131296845.setOnClickListener(null);
		view2131296845 = null;
		view2131296844.setOnClickListener(null);
		view2131296844 = null;
		view2131296841.setOnClickListener(null);
		view2131296841 = null;
		view2131296838.setOnClickListener(null);
		view2131296838 = null;
		view2131296835.setOnClickListener(null);
		view2131296835 = null;
		view2131296836.setOnClickListener(null);
		view2131296836 = null;
		view2131296833.setOnClickListener(null);
		view2131296833 = null;
	}
}

/*
 * Looks up each bound view by id in source and stores it in a field of MineFragment. Tappable
 * views get a debouncing listener that calls onViewClicked with the tapped view. Every view with a
 * listener is also kept in a private field, because unbind needs it to remove the listener after
 * the fragment's fields are cleared. Construction and unbind run on the UI thread, and unbind may
 * run only once.
 */
package com.example.jcfactory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CircleImageView;

/**
 * Binder for MineFragment: it fills eight view fields and routes the twelve entry taps to
 * onViewClicked. The ids here must match the annotations in MineFragment.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Views with listeners, kept only so unbind can remove the listeners. Some of them are not
   * fields of MineFragment at all.
   */
  private View viewHeader;
  private View viewCompanyName;
  private View viewRecommend;
  private View viewMemberCenter;
  private View viewSetting;
  private View viewMoneyBag;
  private View viewTwoCode;
  private View viewResult;
  private View viewCompanyHome;
  private View viewCompanyInfo;
  private View viewComplain;
  private View viewJoinMember;

  /**
   * source is the view tree searched. Every id below must be in it, or construction throws before
   * the later fields are set.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here rather than leaving the field null.
    target.mImageMember = Utils.findRequiredViewAsType(source, R.id.mine_image_member, "field 'mImageMember'", ImageView.class);
    target.mTextCity = Utils.findRequiredViewAsType(source, R.id.mine_text_city, "field 'mTextCity'", TextView.class);
    target.mTextPeople = Utils.findRequiredViewAsType(source, R.id.mine_text_people, "field 'mTextPeople'", TextView.class);
    target.mTextIndustry = Utils.findRequiredViewAsType(source, R.id.mine_text_industry, "field 'mTextIndustry'", TextView.class);
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.mine_text_money, "field 'mTextMoney'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, then given
    // the listener. The description string names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.mine_image_header, "field 'mImageHeader' and method 'onViewClicked'");
    target.mImageHeader = Utils.castView(view, R.id.mine_image_header, "field 'mImageHeader'", CircleImageView.class);
    viewHeader = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances. After a tap, any
    // further tap on these views is ignored until the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All twelve taps land in one method, which tells them apart by the view passed in.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_text_companyName, "field 'mTextCompanyName' and method 'onViewClicked'");
    target.mTextCompanyName = Utils.castView(view, R.id.mine_text_companyName, "field 'mTextCompanyName'", TextView.class);
    viewCompanyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no field in MineFragment are only found and given a listener.
    view = Utils.findRequiredView(source, R.id.mine_relative_recommend, "method 'onViewClicked'");
    viewRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_text_MemberCenter, "method 'onViewClicked'");
    viewMemberCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_image_setting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_relative_moneyBag, "method 'onViewClicked'");
    viewMoneyBag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_image_twoCode, "method 'onViewClicked'");
    viewTwoCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_relative_result, "method 'onViewClicked'");
    viewResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_text_companyHome, "method 'onViewClicked'");
    viewCompanyHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_companyInfo, "method 'onViewClicked'");
    viewCompanyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_relative_complain, "method 'onViewClicked'");
    viewComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The join-member image is both a field and a tap target, like the header and the company
    // name.
    view = Utils.findRequiredView(source, R.id.mine_image_joinMember, "field 'mImageJoinMember' and method 'onViewClicked'");
    target.mImageJoinMember = Utils.castView(view, R.id.mine_image_joinMember, "field 'mImageJoinMember'", ImageView.class);
    viewJoinMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before anything is cleared, so a second
    // call finds null and throws.
    MineFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the eight fields leaves MineFragment with no references into the old view tree.
    target.mImageHeader = null;
    target.mTextCompanyName = null;
    target.mImageMember = null;
    target.mTextCity = null;
    target.mTextPeople = null;
    target.mTextIndustry = null;
    target.mTextMoney = null;
    target.mImageJoinMember = null;

    // The views stop holding the target once their listeners are dropped.
    viewHeader.setOnClickListener(null);
    // Each listener is removed before its view reference is dropped, in the same order the
    // listeners were set.
    viewHeader = null;
    viewCompanyName.setOnClickListener(null);
    viewCompanyName = null;
    viewRecommend.setOnClickListener(null);
    viewRecommend = null;
    viewMemberCenter.setOnClickListener(null);
    viewMemberCenter = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewMoneyBag.setOnClickListener(null);
    viewMoneyBag = null;
    viewTwoCode.setOnClickListener(null);
    viewTwoCode = null;
    viewResult.setOnClickListener(null);
    viewResult = null;
    viewCompanyHome.setOnClickListener(null);
    viewCompanyHome = null;
    viewCompanyInfo.setOnClickListener(null);
    viewCompanyInfo = null;
    viewComplain.setOnClickListener(null);
    viewComplain = null;
    viewJoinMember.setOnClickListener(null);
    viewJoinMember = null;
  }
}

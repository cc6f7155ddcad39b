/*
 * Links MoneyDetailActivity's annotated fields to the views in its layout by resource id, and
 * clears them again on unbind. The one-argument constructor searches from the window's decor view,
 * so it only works after setContentView has inflated the layout. Every lookup is required: a
 * missing id or a view of another type throws, and the quoted field description goes into the
 * message. unbind sets each field and the stored target to null, and a second call throws
 * IllegalStateException.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class MoneyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private MoneyDetailActivity target;

  @UiThread
  public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target) {
    // Uses the decor view as the search root, so views anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and checks its class in one step. The string names the
    // field in any exception message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.moneyDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mChangeMoneyText = Utils.findRequiredViewAsType(source, R.id.moneyDetail_changeMoney_text, "field 'mChangeMoneyText'", TextView.class);
    target.mRemainMoneyText = Utils.findRequiredViewAsType(source, R.id.moneyDetail_remainMoney_text, "field 'mRemainMoneyText'", TextView.class);
    target.mCompanyNameText = Utils.findRequiredViewAsType(source, R.id.moneyDetail_companyName_text, "field 'mCompanyNameText'", TextView.class);
    target.mCompanyNameRelative = Utils.findRequiredViewAsType(source, R.id.moneyDetail_companyName_relative, "field 'mCompanyNameRelative'", RelativeLayout.class);
    target.mPostNameText = Utils.findRequiredViewAsType(source, R.id.moneyDetail_postName_text, "field 'mPostNameText'", TextView.class);
    target.mPostNameRelative = Utils.findRequiredViewAsType(source, R.id.moneyDetail_postName_relative, "field 'mPostNameRelative'", RelativeLayout.class);
    target.mTransactionDateText = Utils.findRequiredViewAsType(source, R.id.moneyDetail_transactionDate_text, "field 'mTransactionDateText'", TextView.class);
    target.mTransactionDateRelative = Utils.findRequiredViewAsType(source, R.id.moneyDetail_transactionDate_relative, "field 'mTransactionDateRelative'", RelativeLayout.class);
    target.mTransactionTypeText = Utils.findRequiredViewAsType(source, R.id.moneyDetail_transactionType_text, "field 'mTransactionTypeText'", TextView.class);
    target.mTransactionTypeRelative = Utils.findRequiredViewAsType(source, R.id.moneyDetail_transactionType_relative, "field 'mTransactionTypeRelative'", RelativeLayout.class);
    target.mOrderNoText = Utils.findRequiredViewAsType(source, R.id.moneyDetail_orderNo_text, "field 'mOrderNoText'", TextView.class);
    target.mOrderNoRelative = Utils.findRequiredViewAsType(source, R.id.moneyDetail_orderNo_relative, "field 'mOrderNoRelative'", RelativeLayout.class);
    target.mFailCauseRelative = Utils.findRequiredViewAsType(source, R.id.moneyDetail_failCause_relative, "field 'mFailCauseRelative'", RelativeLayout.class);
    target.mFailCauseText = Utils.findRequiredViewAsType(source, R.id.moneyDetail_failCause_text, "field 'mFailCauseText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyDetailActivity target = this.target;
    // Guards against unbinding twice; the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the Activity's references to its views once they are unbound.
    target.mTopTitle = null;
    target.mChangeMoneyText = null;
    target.mRemainMoneyText = null;
    target.mCompanyNameText = null;
    target.mCompanyNameRelative = null;
    target.mPostNameText = null;
    target.mPostNameRelative = null;
    target.mTransactionDateText = null;
    target.mTransactionDateRelative = null;
    target.mTransactionTypeText = null;
    target.mTransactionTypeRelative = null;
    target.mOrderNoText = null;
    target.mOrderNoRelative = null;
    target.mFailCauseRelative = null;
    target.mFailCauseText = null;
  }
}

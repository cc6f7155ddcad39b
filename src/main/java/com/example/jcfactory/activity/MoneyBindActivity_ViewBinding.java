/*
 * Looks up MoneyBindActivity's seven annotated views by id under a given root view, checks each
 * view's type and stores it in the matching field. unbind nulls them all. No click listeners are
 * attached here; the activity adds its own in setListener.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class MoneyBindActivity_ViewBinding implements Unbinder {
  private MoneyBindActivity target;

  @UiThread
  public MoneyBindActivity_ViewBinding(MoneyBindActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyBindActivity_ViewBinding(MoneyBindActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view's type does
    // not match.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.bind_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.bind_real_name, "field 'mRealName'", EditText.class);
    target.mAccountName = Utils.findRequiredViewAsType(source, R.id.bind_account_name, "field 'mAccountName'", TextView.class);
    target.mWeixinNick = Utils.findRequiredViewAsType(source, R.id.bind_weixin_nick, "field 'mWeixinNick'", TextView.class);
    target.mAliAccount = Utils.findRequiredViewAsType(source, R.id.bind_ali_account, "field 'mAliAccount'", EditText.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.bind_text_hint, "field 'mTextHint'", TextView.class);
    target.mTextBind = Utils.findRequiredViewAsType(source, R.id.bind_text_bind, "field 'mTextBind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyBindActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mRealName = null;
    target.mAccountName = null;
    target.mWeixinNick = null;
    target.mAliAccount = null;
    target.mTextHint = null;
    target.mTextBind = null;
  }
}

/*
 * Wires DrawMoneyActivity's fifteen view fields to its layout, routes clicks from nine of those
 * views to onViewClicked, and undoes both in unbind(). The constructor looks each view up in the
 * given root, or in the window's decor view when none is passed. Clickable views are also kept in
 * fields of their own so unbind() can detach their listeners. unbind() may run only once per
 * instance.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class DrawMoneyActivity_ViewBinding implements Unbinder {
  private DrawMoneyActivity target;

  /**
   * Views that got a click listener; held so unbind() can remove each listener after the
   * activity's fields are nulled.
   */
  private View closeClickView;
  private View bindingWeixinClickView;
  private View selectWeixinClickView;
  private View bindingAliClickView;
  private View selectAliClickView;
  private View moneyAllClickView;
  private View moneyGetClickView;
  private View noBindingWeixinClickView;
  private View noBindingAliClickView;

  @UiThread
  public DrawMoneyActivity_ViewBinding(DrawMoneyActivity target) {
    // Without an explicit root the lookups search the whole window, so setContentView must have
    // run first, as DrawMoneyActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawMoneyActivity_ViewBinding(final DrawMoneyActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, castView then checks the type, and the quoted
    // text names the field and method in the error.
    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.draw_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mLinearHint = Utils.findRequiredViewAsType(source, R.id.draw_linear_hint, "field 'mLinearHint'", LinearLayout.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.draw_text_hint, "field 'mTextHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.draw_image_close, "field 'mImageClose' and method 'onViewClicked'");
    target.mImageClose = Utils.castView(view, R.id.draw_image_close, "field 'mImageClose'", ImageView.class);
    closeClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it is re-enabled after the
    // previous one; each listener forwards the clicked view so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_text_binding_weixin, "field 'mBindingWeixin' and method 'onViewClicked'");
    target.mBindingWeixin = Utils.castView(view, R.id.draw_text_binding_weixin, "field 'mBindingWeixin'", TextView.class);
    bindingWeixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_text_select_weixin, "field 'mSelectWeixin' and method 'onViewClicked'");
    target.mSelectWeixin = Utils.castView(view, R.id.draw_text_select_weixin, "field 'mSelectWeixin'", TextView.class);
    selectWeixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_text_binding_ali, "field 'mBindingAli' and method 'onViewClicked'");
    target.mBindingAli = Utils.castView(view, R.id.draw_text_binding_ali, "field 'mBindingAli'", TextView.class);
    bindingAliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_text_select_ali, "field 'mSelectAli' and method 'onViewClicked'");
    target.mSelectAli = Utils.castView(view, R.id.draw_text_select_ali, "field 'mSelectAli'", TextView.class);
    selectAliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.mInputMoney = Utils.findRequiredViewAsType(source, R.id.draw_edit_input_money, "field 'mInputMoney'", EditText.class);
    target.mMoneyCan = Utils.findRequiredViewAsType(source, R.id.draw_text_money_can, "field 'mMoneyCan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.draw_text_money_all, "field 'mMoneyAll' and method 'onViewClicked'");
    target.mMoneyAll = Utils.castView(view, R.id.draw_text_money_all, "field 'mMoneyAll'", TextView.class);
    moneyAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_text_money_get, "field 'mMoneyGet' and method 'onViewClicked'");
    target.mMoneyGet = Utils.castView(view, R.id.draw_text_money_get, "field 'mMoneyGet'", TextView.class);
    moneyGetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMoneyBlow = Utils.findRequiredViewAsType(source, R.id.draw_text_money_blow, "field 'mMoneyBlow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.draw_text_noBinding_weixin, "field 'mNoBindingWeixin' and method 'onViewClicked'");
    target.mNoBindingWeixin = Utils.castView(view, R.id.draw_text_noBinding_weixin, "field 'mNoBindingWeixin'", TextView.class);
    noBindingWeixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_text_noBinding_ali, "field 'mNoBindingAli' and method 'onViewClicked'");
    target.mNoBindingAli = Utils.castView(view, R.id.draw_text_noBinding_ali, "field 'mNoBindingAli'", TextView.class);
    noBindingAliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawMoneyActivity target = this.target;
    // A second call finds target null and throws, so the views are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mLinearHint = null;
    target.mTextHint = null;
    target.mImageClose = null;
    target.mBindingWeixin = null;
    target.mSelectWeixin = null;
    target.mBindingAli = null;
    target.mSelectAli = null;
    target.mInputMoney = null;
    target.mMoneyCan = null;
    target.mMoneyAll = null;
    target.mMoneyGet = null;
    target.mMoneyBlow = null;
    target.mNoBindingWeixin = null;
    target.mNoBindingAli = null;

    // Listeners are removed so the views no longer call into the activity; each click field is
    // then nulled.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    bindingWeixinClickView.setOnClickListener(null);
    bindingWeixinClickView = null;
    selectWeixinClickView.setOnClickListener(null);
    selectWeixinClickView = null;
    bindingAliClickView.setOnClickListener(null);
    bindingAliClickView = null;
    selectAliClickView.setOnClickListener(null);
    selectAliClickView = null;
    moneyAllClickView.setOnClickListener(null);
    moneyAllClickView = null;
    moneyGetClickView.setOnClickListener(null);
    moneyGetClickView = null;
    noBindingWeixinClickView.setOnClickListener(null);
    noBindingWeixinClickView = null;
    noBindingAliClickView.setOnClickListener(null);
    noBindingAliClickView = null;
  }
}

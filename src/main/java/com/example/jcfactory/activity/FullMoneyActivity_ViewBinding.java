/*
 * Connects FullMoneyActivity's fields and click handler to its inflated layout, and later undoes
 * that. The constructor looks up each view by ID under the source view and assigns the typed views
 * to the activity's fields. It also attaches a debouncing click listener to the four clickable
 * views, each forwarding to onViewClicked. Those four views are kept in its own fields so unbind
 * can detach the listeners after clearing the activity's references.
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

public class FullMoneyActivity_ViewBinding implements Unbinder {
  private FullMoneyActivity target;

  private View view2131296758;

  private View view2131296757;

  private View view2131296754;

  private View view2131296756;

  @UiThread
  public FullMoneyActivity_ViewBinding(FullMoneyActivity target) {
    // Uses the window's decor view as the root, so every ID is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullMoneyActivity_ViewBinding(final FullMoneyActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw an IllegalStateException naming the field or method when an
    // ID is absent. A layout that drops a bound view therefore fails at bind time rather than
    // later through a null field.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.fullMoney_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextTopHint = Utils.findRequiredViewAsType(source, R.id.fullMoney_text_topHint, "field 'mTextTopHint'", TextView.class);
    target.mLinearTopHint = Utils.findRequiredViewAsType(source, R.id.fullMoney_linear_topHint, "field 'mLinearTopHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fullMoney_text_selectWeiXin, "field 'mTextSelectWeiXin' and method 'onViewClicked'");
    target.mTextSelectWeiXin = Utils.castView(view, R.id.fullMoney_text_selectWeiXin, "field 'mTextSelectWeiXin'", TextView.class);
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fullMoney_text_selectAli, "field 'mTextSelectAli' and method 'onViewClicked'");
    target.mTextSelectAli = Utils.castView(view, R.id.fullMoney_text_selectAli, "field 'mTextSelectAli'", TextView.class);
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditFullMoney = Utils.findRequiredViewAsType(source, R.id.fullMoney_edit_fullMoney, "field 'mEditFullMoney'", EditText.class);
    // The close-hint image and the top-up button are needed only for clicks, so neither gets a
    // field on the activity.
    view = Utils.findRequiredView(source, R.id.fullMoney_image_closeHint, "method 'onViewClicked'");
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fullMoney_text_fullMoney, "method 'onViewClicked'");
    view2131296756 = view;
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
    FullMoneyActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTextTopHint = null;
    target.mLinearTopHint = null;
    target.mTextSelectWeiXin = null;
    target.mTextSelectAli = null;
    target.mEditFullMoney = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
  }
}

/*
 * Connects RegisterCodeActivity's @BindView fields and @OnClick handler to the views of its
 * layout, in the way ButterKnife.bind(this) in onCreate expects. The constructor finds each view
 * by id, casts it and stores it in the activity. It sets click listeners on the send text and the
 * submit button, and both call onViewClicked. unbind reverses all of this and may run only once.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class RegisterCodeActivity_ViewBinding implements Unbinder {
  private RegisterCodeActivity target;

  /**
   * These two fields hold the send text and the submit button so that unbind can remove the
   * listeners set on them.
   */
  private View view2131297513;

  private View view2131297510;

  @UiThread
  public RegisterCodeActivity_ViewBinding(RegisterCodeActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterCodeActivity_ViewBinding(final RegisterCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing from the layout
    // or the view has another type.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.registerCode_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.registerCode_text_hint, "field 'mTextHint'", TextView.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.registerCode_edit_code, "field 'mEditCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registerCode_text_send, "field 'mTextSend' and method 'onViewClicked'");
    target.mTextSend = Utils.castView(view, R.id.registerCode_text_send, "field 'mTextSend'", TextView.class);
    view2131297513 = view;
    // The debouncing listener drops clicks that arrive before the current click has been handled
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerCode_button_getCode, "field 'mButtonGetCode' and method 'onViewClicked'");
    target.mButtonGetCode = Utils.castView(view, R.id.registerCode_button_getCode, "field 'mButtonGetCode'", Button.class);
    view2131297510 = view;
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
    RegisterCodeActivity target = this.target;
    // A second call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTextHint = null;
    target.mEditCode = null;
    target.mTextSend = null;
    target.mButtonGetCode = null;

    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131297510.setOnClickListener(null);
    view2131297510 = null;
  }
}

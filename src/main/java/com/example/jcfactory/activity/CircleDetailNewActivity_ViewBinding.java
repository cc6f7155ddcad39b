/*
 * Binds CircleDetailNewActivity's view fields and click handling to its layout, and undoes that
 * binding later. The constructor finds each view by resource id, casts it to the field's type and
 * stores it on the activity. Three clickable views get a listener that passes every click to the
 * activity's onViewClicked. unbind comes after construction, may run only once, and clears
 * everything the constructor set.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.ObservableScrollView;
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.TopTitleView;

public class CircleDetailNewActivity_ViewBinding implements Unbinder {
  private CircleDetailNewActivity target;

  /**
   * These three fields keep the collect-input, send and comment-input views so that unbind can
   * detach their click listeners.
   */
  private View view2131296473;

  private View view2131296476;

  private View view2131296475;

  @UiThread
  public CircleDetailNewActivity_ViewBinding(CircleDetailNewActivity target) {
    // The window's decor view is the search root, so every id below must exist somewhere in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDetailNewActivity_ViewBinding(final CircleDetailNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type, so a layout change stops binding here instead of leaving a null field.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.circleDetailNew_all_view, "field 'mRootView'", RelativeLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.circleDetailNew_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mTextCommentCount = Utils.findRequiredViewAsType(source, R.id.circleDetailNew_text_commentCount, "field 'mTextCommentCount'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.circleDetailNew_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.circleDetailNew_list_show, "field 'mListShow'", ScrollViewWithListView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.circleDetailNew_scroll_view, "field 'mScrollView'", ObservableScrollView.class);
    target.mEditInput = Utils.findRequiredViewAsType(source, R.id.circleDetailNew_edit_input, "field 'mEditInput'", EditText.class);
    // This view is both a field and a click source, so it is looked up once, cast for the field
    // and kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.circleDetailNew_text_collectInput, "field 'mTextCollectInput' and method 'onViewClicked'");
    target.mTextCollectInput = Utils.castView(view, R.id.circleDetailNew_text_collectInput, "field 'mTextCollectInput'", TextView.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.circleDetailNew_web_view, "field 'mWebView'", WebView.class);
    target.mLinearComment = Utils.findRequiredViewAsType(source, R.id.circleDetailNew_linear_comment, "field 'mLinearComment'", LinearLayout.class);
    // The send and comment-input views have no activity field and are bound only for clicks, so
    // onViewClicked must tell all three apart by id.
    view = Utils.findRequiredView(source, R.id.circleDetailNew_text_send, "method 'onViewClicked'");
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circleDetailNew_text_commentInput, "method 'onViewClicked'");
    view2131296475 = view;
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
    CircleDetailNewActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTopTitle = null;
    target.mTextCommentCount = null;
    target.mRadioGroup = null;
    target.mListShow = null;
    target.mScrollView = null;
    target.mEditInput = null;
    target.mTextCollectInput = null;
    target.mWebView = null;
    target.mLinearComment = null;

    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
  }
}

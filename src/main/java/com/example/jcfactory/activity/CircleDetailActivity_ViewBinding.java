/*
 * Binds the views of a CircleDetailActivity screen to the activity's fields with Butter Knife's
 * helper calls, and routes clicks on three of them to the activity's single onViewClicked method.
 * The constructor searches a root view by resource id and casts each match to its field's type. It
 * throws if any listed view is missing or has the wrong type. unbind reverses every step, so the
 * pair must be used as construct once, then unbind once.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.ObservableScrollView;
import com.example.jcfactory.helper.ScrollViewWithListView;
import com.example.jcfactory.helper.TopTitleView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private CircleDetailActivity target;

  /**
   * Kept separately from the activity's field so unbind can still remove the listener after that
   * field has been nulled.
   */
  private View circleImageView;

  private View textSendView;

  private View textCollectView;

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.circleDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    // The lookup and the cast are split here because the raw view is needed twice: once for the
    // typed field and once for the click listener.
    view = Utils.findRequiredView(source, R.id.circleDetail_circle_image, "field 'mCircleImage' and method 'onViewClicked'");
    target.mCircleImage = Utils.castView(view, R.id.circleDetail_circle_image, "field 'mCircleImage'", CircleImageView.class);
    circleImageView = view;
    // The listener captures target, so the activity stays reachable from this view until unbind
    // clears it. The debouncing base class ignores a click that arrives before the previous
    // click's reset has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views call this same method, so onViewClicked has to tell them apart
        // by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_name, "field 'mTextName'", TextView.class);
    target.mTextCity = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_city, "field 'mTextCity'", TextView.class);
    target.mTextAge = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_age, "field 'mTextAge'", TextView.class);
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_date, "field 'mTextDate'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_content, "field 'mTextContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.circleDetail_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTagFlow = Utils.findRequiredViewAsType(source, R.id.circleDetail_tag_flow, "field 'mTagFlow'", TagFlowLayout.class);
    target.mTextComment = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_comment, "field 'mTextComment'", TextView.class);
    target.mTextGood = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_good, "field 'mTextGood'", TextView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.circleDetail_list_show, "field 'mListShow'", ScrollViewWithListView.class);
    target.mEditInput = Utils.findRequiredViewAsType(source, R.id.circleDetail_edit_input, "field 'mEditInput'", EditText.class);
    // Same pattern as the circle image: the send view gets both a typed field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.circleDetail_text_send, "field 'mTextSend' and method 'onViewClicked'");
    target.mTextSend = Utils.castView(view, R.id.circleDetail_text_send, "field 'mTextSend'", TextView.class);
    textSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTextTopic = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_topic, "field 'mTextTopic'", TextView.class);
    target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_address, "field 'mTextAddress'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.all_evaluate_root_view, "field 'mRootView'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.circleDetail_scroll_view, "field 'mScrollView'", ObservableScrollView.class);
    target.mTextLook = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_look, "field 'mTextLook'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.circleDetail_text_title, "field 'mTextTitle'", TextView.class);
    // The field name mTextCollect is looked up under the id circleDetail_text_collectInput;
    // renaming either side must keep this pairing.
    view = Utils.findRequiredView(source, R.id.circleDetail_text_collectInput, "field 'mTextCollect' and method 'onViewClicked'");
    target.mTextCollect = Utils.castView(view, R.id.circleDetail_text_collectInput, "field 'mTextCollect'", TextView.class);
    textCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mInfoLinear = Utils.findRequiredViewAsType(source, R.id.circleDetail_info_linear, "field 'mInfoLinear'", LinearLayout.class);
    target.mCompanyText = Utils.findRequiredViewAsType(source, R.id.circleDetail_company_text, "field 'mCompanyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailActivity target = this.target;
    // A second unbind fails here rather than dereferencing the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding no longer points at the activity even if a
    // later step throws.
    this.target = null;

    // Nulling every bound field stops the activity from holding view references once it is
    // unbound.
    target.mTopTitle = null;
    target.mCircleImage = null;
    target.mTextName = null;
    target.mTextCity = null;
    target.mTextAge = null;
    target.mTextDate = null;
    target.mTextContent = null;
    target.mRecyclerView = null;
    target.mTagFlow = null;
    target.mTextComment = null;
    target.mTextGood = null;
    target.mListShow = null;
    target.mEditInput = null;
    target.mTextSend = null;
    target.mTextTopic = null;
    target.mTextAddress = null;
    target.mRootView = null;
    target.mScrollView = null;
    target.mTextLook = null;
    target.mTextTitle = null;
    target.mTextCollect = null;
    target.mInfoLinear = null;
    target.mCompanyText = null;

    // Listeners are removed through the kept views because the activity's fields are null by now.
    // This drops the listeners' captured reference to the activity.
    circleImageView.setOnClickListener(null);
    circleImageView = null;
    textSendView.setOnClickListener(null);
    textSendView = null;
    textCollectView.setOnClickListener(null);
    textCollectView = null;
  }
}

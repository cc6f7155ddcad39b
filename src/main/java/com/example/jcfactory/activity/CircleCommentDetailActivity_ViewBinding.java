/*
 * Fills the thirteen bound view fields of a CircleCommentDetailActivity from its layout and sends
 * clicks on the collect and send text views to the activity's onViewClicked method. Those two
 * views are also kept in fields of this class so that unbind can remove their listeners. unbind
 * clears the activity's fields and throws if it is called a second time.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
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

public class CircleCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeat unbind throw.
   */
  private CircleCommentDetailActivity target;

  /**
   * The collect view is kept here, and the send view in the next field, only so unbind can detach
   * their click listeners.
   */
  private View view2131296600;

  private View view2131296604;

  @UiThread
  public CircleCommentDetailActivity_ViewBinding(CircleCommentDetailActivity target) {
    // Uses the window's decor view as the search root, which works because the activity calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleCommentDetailActivity_ViewBinding(final CircleCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view type does not match.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.commentDetail_all_view, "field 'mRootView'", RelativeLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.commentDetail_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.commentDetail_scroll_view, "field 'mScrollView'", ObservableScrollView.class);
    target.mCircleHeader = Utils.findRequiredViewAsType(source, R.id.commentDetail_circle_header, "field 'mCircleHeader'", CircleImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.commentDetail_text_name, "field 'mTextName'", TextView.class);
    target.mTextCity = Utils.findRequiredViewAsType(source, R.id.commentDetail_text_city, "field 'mTextCity'", TextView.class);
    target.mTextAge = Utils.findRequiredViewAsType(source, R.id.commentDetail_text_age, "field 'mTextAge'", TextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.commentDetail_text_content, "field 'mTextContent'", TextView.class);
    target.mTextCommentCount = Utils.findRequiredViewAsType(source, R.id.commentDetail_text_commentCount, "field 'mTextCommentCount'", TextView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.commentDetail_list_show, "field 'mListShow'", ScrollViewWithListView.class);
    view = Utils.findRequiredView(source, R.id.commentDetail_text_collect, "field 'mTextCollect' and method 'onViewClicked'");
    target.mTextCollect = Utils.castView(view, R.id.commentDetail_text_collect, "field 'mTextCollect'", TextView.class);
    view2131296600 = view;
    // A debouncing listener drops quick repeat taps; both clickable views call the same
    // onViewClicked, which tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditInput = Utils.findRequiredViewAsType(source, R.id.commentDetail_edit_input, "field 'mEditInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commentDetail_text_send, "field 'mTextSend' and method 'onViewClicked'");
    target.mTextSend = Utils.castView(view, R.id.commentDetail_text_send, "field 'mTextSend'", TextView.class);
    view2131296604 = view;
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
    CircleCommentDetailActivity target = this.target;
    // Guards against a second call, which would otherwise hit the already-cleared listener fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the activity's view fields are null, so nothing may use them after this.
    target.mRootView = null;
    target.mTopTitle = null;
    target.mScrollView = null;
    target.mCircleHeader = null;
    target.mTextName = null;
    target.mTextCity = null;
    target.mTextAge = null;
    target.mTextContent = null;
    target.mTextCommentCount = null;
    target.mListShow = null;
    target.mTextCollect = null;
    target.mEditInput = null;
    target.mTextSend = null;

    // Removing the listeners breaks the reference each anonymous listener holds to the activity
    // through target.
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
  }
}

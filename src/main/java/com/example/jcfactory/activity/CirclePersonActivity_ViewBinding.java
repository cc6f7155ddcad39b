/*
 * Binds CirclePersonActivity's annotated view fields to its layout and later releases them. The
 * constructor finds each view by id, casts it to the field's type, and gives only the edit view a
 * click listener that forwards to the activity's onViewClicked. unbind may run once after
 * construction. It nulls all thirteen fields and removes that one listener.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CircleImageView;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.TopTitleView;

public class CirclePersonActivity_ViewBinding implements Unbinder {
  private CirclePersonActivity target;

  /**
   * Keeps the edit view so that unbind detaches the listener from the same instance it was set on.
   */
  private View view2131296519;

  @UiThread
  public CirclePersonActivity_ViewBinding(CirclePersonActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirclePersonActivity_ViewBinding(final CirclePersonActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws at once, naming the quoted field. After this
    // constructor, every field the activity reads is therefore non-null.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.circlePerson_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mCircleImage = Utils.findRequiredViewAsType(source, R.id.circlePerson_circle_image, "field 'mCircleImage'", CircleImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.circlePerson_text_name, "field 'mTextName'", TextView.class);
    target.mImageBoy = Utils.findRequiredViewAsType(source, R.id.circlePerson_image_boy, "field 'mImageBoy'", ImageView.class);
    target.mImageGirl = Utils.findRequiredViewAsType(source, R.id.circlePerson_image_girl, "field 'mImageGirl'", ImageView.class);
    // The edit view is looked up once and serves as both the field and the click source, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.circlePerson_text_edit, "field 'mTextEdit' and method 'onViewClicked'");
    target.mTextEdit = Utils.castView(view, R.id.circlePerson_text_edit, "field 'mTextEdit'", TextView.class);
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRadioMessage = Utils.findRequiredViewAsType(source, R.id.circlePerson_radio_message, "field 'mRadioMessage'", RadioButton.class);
    target.mRadioReply = Utils.findRequiredViewAsType(source, R.id.circlePerson_radio_reply, "field 'mRadioReply'", RadioButton.class);
    target.mRadioZan = Utils.findRequiredViewAsType(source, R.id.circlePerson_radio_zan, "field 'mRadioZan'", RadioButton.class);
    target.mRadioCollect = Utils.findRequiredViewAsType(source, R.id.circlePerson_radio_collect, "field 'mRadioCollect'", RadioButton.class);
    // No listener is set on the radio group here, because the activity registers itself for
    // checked changes in initView.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.circlePerson_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.circlePerson_list_show, "field 'mListShow'", ListView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.circlePerson_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePersonActivity target = this.target;
    // The first unbind sets target to null, so repeating the call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mCircleImage = null;
    target.mTextName = null;
    target.mImageBoy = null;
    target.mImageGirl = null;
    target.mTextEdit = null;
    target.mRadioMessage = null;
    target.mRadioReply = null;
    target.mRadioZan = null;
    target.mRadioCollect = null;
    target.mRadioGroup = null;
    target.mListShow = null;
    target.mSwipeRefresh = null;

    view2131296519.setOnClickListener(null);
    view2131296519 = null;
  }
}

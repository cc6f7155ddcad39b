/*
 * Binds the chat screen's views into a ChatActivity's fields and sends clicks on eleven views to
 * the activity's single onViewClicked(View) method. unbind undoes all of it. The two-argument
 * constructor finds every view under one root view, casts it and stores it in the activity. For
 * each clickable view it also keeps its own reference, so unbind can remove that view's listener
 * later. unbind clears the activity fields, removes each listener and drops the held views. It can
 * succeed only once, because the first call nulls the target.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.SwipeRefreshView;
import com.example.jcfactory.helper.TopTitleView;
import com.green.hand.library.widget.EmojiBoard;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private ChatActivity target;

  /**
   * Each view field below is kept only so unbind can detach the click listener set on that view.
   * The last two (voiceSend and sendLocation) have no matching field in the activity.
   */
  private View view2131296395;

  private View view2131296396;

  private View view2131296406;

  private View view2131296407;

  private View view2131296408;

  private View view2131296400;

  private View view2131296404;

  private View view2131296397;

  private View view2131296399;

  private View view2131296413;

  private View view2131296409;

  /**
   * Uses the window's decor view as the lookup root, so every view in the activity's layout can be
   * found. The layout must already be set, or the required lookups fail.
   */
  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Field views and click targets are resolved in one pass. A missing or wrongly typed view makes
   * the first failing lookup throw, and the views after it are not bound.
   */
  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same instance can be cast into a field, remembered
    // for unbind and given a listener.
    View view;
    // Finds the view by id and casts it in one step. The quoted text only names the field in the
    // error raised when the id is absent or the type does not match.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.chat_relative_layout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.chat_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.chat_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshView.class);
    target.mEditInput = Utils.findRequiredViewAsType(source, R.id.chat_edit_input, "field 'mEditInput'", EditText.class);
    target.mTextPress = Utils.findRequiredViewAsType(source, R.id.chat_text_voicePress, "field 'mTextPress'", TextView.class);
    // The view is found first and cast separately, because this same view also needs a click
    // listener and must be kept for unbind.
    view = Utils.findRequiredView(source, R.id.chat_image_emoji, "field 'mImageEmoji' and method 'onViewClicked'");
    target.mImageEmoji = Utils.castView(view, R.id.chat_image_emoji, "field 'mImageEmoji'", ImageView.class);
    view2131296395 = view;
    // The debouncing listener lets a rapid double tap reach the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler. The activity must tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_image_select, "field 'mImageSelect' and method 'onViewClicked'");
    target.mImageSelect = Utils.castView(view, R.id.chat_image_select, "field 'mImageSelect'", ImageView.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRelativeHint = Utils.findRequiredViewAsType(source, R.id.chat_relative_voiceHint, "field 'mRelativeHint'", RelativeLayout.class);
    target.mTextRadio = Utils.findRequiredViewAsType(source, R.id.chat_text_voiceHint, "field 'mTextRadio'", TextView.class);
    target.mTextHint = Utils.findRequiredViewAsType(source, R.id.chat_text_voiceHint_content, "field 'mTextHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_text_photoAlbum, "field 'mPhotoAlbum' and method 'onViewClicked'");
    target.mPhotoAlbum = Utils.castView(view, R.id.chat_text_photoAlbum, "field 'mPhotoAlbum'", TextView.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_text_photoTake, "field 'mPhotoTake' and method 'onViewClicked'");
    target.mPhotoTake = Utils.castView(view, R.id.chat_text_photoTake, "field 'mPhotoTake'", TextView.class);
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomAll = Utils.findRequiredViewAsType(source, R.id.chat_linear_bottomAll, "field 'mBottomAll'", LinearLayout.class);
    target.emojiBoard = Utils.findRequiredViewAsType(source, R.id.chat_emoji_board, "field 'emojiBoard'", EmojiBoard.class);
    view = Utils.findRequiredView(source, R.id.chat_text_send, "field 'mTextSend' and method 'onViewClicked'");
    target.mTextSend = Utils.castView(view, R.id.chat_text_send, "field 'mTextSend'", TextView.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_phone_text, "field 'mPhoneText' and method 'onViewClicked'");
    target.mPhoneText = Utils.castView(view, R.id.chat_phone_text, "field 'mPhoneText'", TextView.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_resume_text, "field 'mResumeText' and method 'onViewClicked'");
    target.mResumeText = Utils.castView(view, R.id.chat_resume_text, "field 'mResumeText'", TextView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_invite_text, "field 'mInviteText' and method 'onViewClicked'");
    target.mInviteText = Utils.castView(view, R.id.chat_invite_text, "field 'mInviteText'", TextView.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_normal_image, "field 'mNormalImage' and method 'onViewClicked'");
    target.mNormalImage = Utils.castView(view, R.id.chat_normal_image, "field 'mNormalImage'", ImageView.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only forwards clicks: it is not cast or stored in any activity field.
    view = Utils.findRequiredView(source, R.id.chat_text_voiceSend, "method 'onViewClicked'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_text_sendLocation, "method 'onViewClicked'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run before the activity's views are thrown away, so that no listener keeps calling into a
   * finished activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field is cleared, so the state counts as unbound even if a later step
    // throws.
    this.target = null;

    // Each activity field is reset to null, so the activity keeps no references to views after
    // unbinding.
    target.mRelativeLayout = null;
    target.mTopTitle = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.mEditInput = null;
    target.mTextPress = null;
    target.mImageEmoji = null;
    target.mImageSelect = null;
    target.mRelativeHint = null;
    target.mTextRadio = null;
    target.mTextHint = null;
    target.mPhotoAlbum = null;
    target.mPhotoTake = null;
    target.mBottomAll = null;
    target.emojiBoard = null;
    target.mTextSend = null;
    target.mPhoneText = null;
    target.mResumeText = null;
    target.mInviteText = null;
    target.mNormalImage = null;

    // Removing each listener drops the anonymous callbacks that capture the target. After this,
    // clicks on these views no longer reach onViewClicked.
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}

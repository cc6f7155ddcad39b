/*
 * Connects MessageFragment's annotated fields and click handler to views found under a given root
 * view, and later disconnects them. The constructor looks up the four views the fragment keeps in
 * fields and five clickable views. Each clickable view's listener forwards to onViewClicked.
 * unbind clears both the fragment's fields and those listeners, and it can succeed only once.
 */
package com.example.jcfactory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MessageFragment target;

  /**
   * This and the four fields below are kept only so unbind can detach the click listeners set in
   * the constructor.
   */
  private View viewAward;
  private View viewInviteData;
  private View viewService;
  private View viewPush;
  private View viewSystemInform;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has the wrong type,
    // so a layout mismatch fails at bind time rather than later.
    target.mTextPush = Utils.findRequiredViewAsType(source, R.id.message_text_count, "field 'mTextPush'", TextView.class);
    target.mTextInformDate = Utils.findRequiredViewAsType(source, R.id.message_text_informDate, "field 'mTextInformDate'", TextView.class);
    target.mTextInformContent = Utils.findRequiredViewAsType(source, R.id.message_text_informContent, "field 'mTextInformContent'", TextView.class);
    target.mListShow = Utils.findRequiredViewAsType(source, R.id.message_list_show, "field 'mListShow'", ListView.class);
    view = Utils.findRequiredView(source, R.id.message_text_award, "method 'onViewClicked'");
    viewAward = view;
    // The debouncing listener ignores a repeated click that comes before the earlier one has been
    // handled. It passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_text_inviteData, "method 'onViewClicked'");
    viewInviteData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_text_service, "method 'onViewClicked'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_text_push, "method 'onViewClicked'");
    viewPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_linear_systemInform, "method 'onViewClicked'");
    viewSystemInform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these means fragment code that runs after teardown finds null instead of a stale
    // view.
    target.mTextPush = null;
    target.mTextInformDate = null;
    target.mTextInformContent = null;
    target.mListShow = null;

    viewAward.setOnClickListener(null);
    viewAward = null;
    viewInviteData.setOnClickListener(null);
    viewInviteData = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewPush.setOnClickListener(null);
    viewPush = null;
    viewSystemInform.setOnClickListener(null);
    viewSystemInform = null;
  }
}

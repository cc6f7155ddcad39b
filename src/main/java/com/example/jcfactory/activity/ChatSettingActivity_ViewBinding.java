/*
 * Binds ChatSettingActivity's five annotated view fields from the layout and sets them back to
 * null on unbind. It attaches no listeners, because the activity sets its own in setListener.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;
import com.suke.widget.SwitchButton;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  private ChatSettingActivity target;

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    // Looks up views under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type. A
    // failure stops the binding at that field.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.chatSetting_top_title, "field 'mTopTitle'", TopTitleView.class);
    target.mLinearReport = Utils.findRequiredViewAsType(source, R.id.chatSetting_linear_report, "field 'mLinearReport'", LinearLayout.class);
    target.mLinearBlackList = Utils.findRequiredViewAsType(source, R.id.chatSetting_linear_blackList, "field 'mLinearBlackList'", LinearLayout.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.chatSetting_switch, "field 'mSwitch'", SwitchButton.class);
    target.mTextDelete = Utils.findRequiredViewAsType(source, R.id.chatSetting_text_delete, "field 'mTextDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSettingActivity target = this.target;
    // Only the first unbind succeeds. Later calls throw because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mLinearReport = null;
    target.mLinearBlackList = null;
    target.mSwitch = null;
    target.mTextDelete = null;
  }
}

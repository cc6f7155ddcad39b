/*
 * Wires SendNotificationActivity's five view fields to its layout and sends clicks on the send
 * text view to onViewClicked; unbind undoes both.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;
import com.suke.widget.SwitchButton;

public class SendNotificationActivity_ViewBinding implements Unbinder {
    private SendNotificationActivity target;

    /**
     * Holds the send view so unbind can remove its click listener.
     */
    private View view2131297676;

    @UiThread
    public SendNotificationActivity_ViewBinding(SendNotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendNotificationActivity_ViewBinding(final SendNotificationActivity target, View source) {
        this.target = target;

        View view;
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.sendNotification_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mTextNumber = Utils.findRequiredViewAsType(source, R.id.sendNotification_text_number, "field 'mTextNumber'", TextView.class);
        target.mEditContent = Utils.findRequiredViewAsType(source, R.id.sendNotification_edit_content, "field 'mEditContent'", EditText.class);
        target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.sendNotification_switch_button, "field 'mSwitchButton'", SwitchButton.class);
        // The send view is looked up once and used both for the mTextSend field and for the click
        // listener; castView checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.sendNotification_text_send, "field 'mTextSend' and method 'onViewClicked'");
        target.mTextSend = Utils.castView(view, R.id.sendNotification_text_send, "field 'mTextSend'", TextView.class);
        view2131297676 = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a fast
        // double tap calls onViewClicked once.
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
        SendNotificationActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mTextNumber = null;
        target.mEditContent = null;
        target.mSwitchButton = null;
        target.mTextSend = null;

        // Removing the listener drops the anonymous listener's hold on the activity.
        view2131297676.setOnClickListener(null);
        view2131297676 = null;
    }
}

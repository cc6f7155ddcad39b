/*
 * Binds PostTopActivity's seven @BindView fields and routes clicks on the rules box, the rules
 * link and the pay button to onViewClicked. It uses DebouncingOnClickListener, which drops repeat
 * clicks that arrive before the previous one is handled. The three clickable views are also kept
 * in fields, so unbind can remove their listeners after it clears the activity's fields.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class PostTopActivity_ViewBinding implements Unbinder {
    private PostTopActivity target;

    /**
     * Clickable views are held only so unbind can detach their listeners; each is stored in the
     * constructor next to the call that sets its listener.
     */
    private View view2131297438;
    private View view2131297439;
    private View view2131297434;

    @UiThread
    public PostTopActivity_ViewBinding(PostTopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostTopActivity_ViewBinding(final PostTopActivity target, View source) {
        this.target = target;

        View view;
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.postTop_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.postTop_list_view, "field 'mListView'", ListView.class);
        // Each clickable view is found as a plain view, cast into its field, then given a
        // listener. The lookup message names both the field and the handler in case the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.postTop_selector_text, "field 'mSelectorText' and method 'onViewClicked'");
        target.mSelectorText = Utils.castView(view, R.id.postTop_selector_text, "field 'mSelectorText'", TextView.class);
        view2131297439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.postTop_agreement_text, "field 'mAgreementText' and method 'onViewClicked'");
        target.mAgreementText = Utils.castView(view, R.id.postTop_agreement_text, "field 'mAgreementText'", TextView.class);
        view2131297434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The money and balance texts are display-only and get no listener.
        target.mMoneyText = Utils.findRequiredViewAsType(source, R.id.postTop_money_text, "field 'mMoneyText'", TextView.class);
        target.mBalanceText = Utils.findRequiredViewAsType(source, R.id.postTop_balance_text, "field 'mBalanceText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.postTop_pay_text, "field 'mPayText' and method 'onViewClicked'");
        target.mPayText = Utils.castView(view, R.id.postTop_pay_text, "field 'mPayText'", TextView.class);
        view2131297438 = view;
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
        PostTopActivity target = this.target;
        // target is cleared right after this check, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mListView = null;
        target.mSelectorText = null;
        target.mAgreementText = null;
        target.mMoneyText = null;
        target.mBalanceText = null;
        target.mPayText = null;

        // Removing the listeners drops their references to the activity, so these views can no
        // longer reach onViewClicked after unbind.
        view2131297439.setOnClickListener(null);
        view2131297439 = null;
        view2131297434.setOnClickListener(null);
        view2131297434 = null;
        view2131297438.setOnClickListener(null);
        view2131297438 = null;
    }
}

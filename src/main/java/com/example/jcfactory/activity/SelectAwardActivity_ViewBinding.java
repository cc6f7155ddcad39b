/*
 * Connects SelectAwardActivity's three view fields to the views in its layout by ID, and clears
 * them again on unbind.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class SelectAwardActivity_ViewBinding implements Unbinder {
    private SelectAwardActivity target;

    @UiThread
    public SelectAwardActivity_ViewBinding(SelectAwardActivity target) {
        // The one-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectAwardActivity_ViewBinding(SelectAwardActivity target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife's Utils throws if the ID is absent or the view has
        // the wrong type, and the quoted field name appears in the message.
        target.mLinearExternal = Utils.findRequiredViewAsType(source, R.id.selectAward_linear_external, "field 'mLinearExternal'", LinearLayout.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.selectAward_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mListShow = Utils.findRequiredViewAsType(source, R.id.selectAward_list_show, "field 'mListShow'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAwardActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws; clearing the fields
        // lets the activity drop its view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinearExternal = null;
        target.mTopTitle = null;
        target.mListShow = null;
    }
}

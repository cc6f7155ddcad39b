/*
 * Binds ServiceContentActivity's web view and title bar by ID, and clears both fields on unbind.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class ServiceContentActivity_ViewBinding implements Unbinder {
    private ServiceContentActivity target;

    @UiThread
    public ServiceContentActivity_ViewBinding(ServiceContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceContentActivity_ViewBinding(ServiceContentActivity target, View source) {
        this.target = target;

        // Both lookups are required and type-checked, so a missing or mistyped view fails at bind
        // time.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.serviceContent_web_view, "field 'mWebView'", WebView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.serviceContent_top_title, "field 'mTopTitle'", TopTitleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceContentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mTopTitle = null;
    }
}

/*
 * Shows a web page whose URL and title kind come from the launching intent, with a back button
 * that closes the screen. Type "1", "2" or "3" picks a fixed title; any other value, including
 * null, sets no title. JavaScript, DOM storage, file access and geolocation are enabled, and
 * caching is turned off.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class ServiceContentActivity extends BaseActivity {
    @BindView(R.id.serviceContent_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.serviceContent_web_view)
    WebView mWebView;

    private String webUrl = "";
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_content);
        ButterKnife.bind(this);

        initView();
        setListener();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        webUrl = getIntent().getStringExtra("webUrl");
        type = getIntent().getStringExtra("type");

        // Calling equals on the literal means a null type is simply no match rather than an
        // exception.
        if ("1".equals(type)) {
            mTopTitle.setTitleValue("示例网使用协议");
        } else if ("2".equals(type)) {
            mTopTitle.setTitleValue("示例网隐私政策");
        }else if ("3".equals(type)) {
            mTopTitle.setTitleValue("推广规则");
        }

        // The page load starts here; the settings below are applied to the same WebView.
        mWebView.loadUrl(webUrl);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);                             //设置WebView属性,能够执行Javascript脚本
        webSettings.setAllowFileAccess(true);                               //设置可以访问文件
        webSettings.setBuiltInZoomControls(false);                          //不显示缩放控件
        // LOAD_NO_CACHE makes every load go to the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
    }

    /**
     * 设置监听
     */
    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 页面跳转
     *
     * @param context
     * @param webUrl
     */
    public static void actionStart(Context context, String webUrl, String type) {
        // The type passed here decides the title; SettingActivity uses "1" and "2".
        Intent intent = new Intent(context, ServiceContentActivity.class);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}

/*
 * Shows the about screen. onCreate binds the views, sets the title and a local version label, then
 * posts an empty parameter map to the about-app endpoint. When the response arrives, the content,
 * phone, web address and note views are filled from its AboutUs data. The back button finishes the
 * activity. Tapping the phone or web-address text passes that text to a dialer helper or a VIEW
 * intent, and only does so when the text is not empty.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.AboutAppModel;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * 关于APP
 */

public class AboutAppActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.about_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.about_text_content)
    TextView mTextContent;
    @BindView(R.id.about_text_version)
    TextView mTextVersion;
    @BindView(R.id.about_text_phone)
    TextView mTextPhone;
    @BindView(R.id.about_text_www)
    TextView mTextWww;
    @BindView(R.id.about_text_title)
    TextView mTextTitle;

    /**
     * Set in initView; setData needs it, so initView must run first.
     */
    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        // Must run before initView and setData, because both touch the bound fields.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue(getResources().getString(R.string.about_title));
        xUtils = MyxUtilsHttp.getInstance(this);
        // Prefixes the version name, so a versionName of "1.2.0" is shown as "V1.2.0".
        mTextVersion.setText("V" + CommonUtils.newInstance().versionName());
    }

    private void setData() {
        // The about endpoint takes no parameters, so the map stays empty.
        Map<String, Object> param = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().aboutApp(), param, AboutAppModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object httpbean) {
                AboutAppModel aboutAppModel = (AboutAppModel) httpbean;
                AboutAppModel.DataBean.AboutUsBean aboutUs = aboutAppModel.getData().getAboutUs();
                mTextContent.setText(aboutUs.getContentDetail());
                mTextPhone.setText(aboutUs.getPhone());
                mTextWww.setText(aboutUs.getWebUrl());
                mTextTitle.setText(aboutUs.getNote());
            }

            // The remaining callbacks are empty, so on error or cancel the text views keep
            // whatever they already showed.
            @Override
            public void getSuccess(String results) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Other screens open this one through this method; it needs no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AboutAppActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.about_text_phone, R.id.about_text_www})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_text_phone:
                // The phone text is empty until the request fills it, so a tap before the response
                // arrives does nothing.
                if (!TextUtils.isEmpty(mTextPhone.getText().toString())) {
                    CommonUtils.newInstance().playPhone(mTextPhone.getText().toString());
                }
                break;
            case R.id.about_text_www:
                if (!TextUtils.isEmpty(mTextWww.getText().toString())) {
                    // Opens the shown address as a URI with whichever app handles ACTION_VIEW for
                    // it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mTextWww.getText().toString()));
                    startActivity(intent);
                }
                break;
        }
    }
}

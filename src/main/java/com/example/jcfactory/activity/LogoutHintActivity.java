/*
 * Shows the account-deletion notice. When the delete text is tapped, it passes the "phone" extra
 * it was started with on to LogoutAccountActivity and then closes itself.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

/**
 * 描述:注销账号提示页面
 */
public class LogoutHintActivity extends BaseActivity {


    @BindView(R.id.logout_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.logout_logout_text)
    TextView mLogoutText;

    /**
     * Only forwarded; this screen does not display it.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("注销账号");

        // Null when the extra is absent; it is passed on unchecked.
        phone = getIntent().getStringExtra("phone");
    }

    private void setData() {
    }

    /**
     * The title bar's back action just closes this screen.
     */
    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static void actionStart(Context context, String value) {
        Intent intent = new Intent(context, LogoutHintActivity.class);
        intent.putExtra("phone", value);
        context.startActivity(intent);
    }

    @OnClick(R.id.logout_logout_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logout_logout_text:
                //注销
                LogoutAccountActivity.actionStart(LogoutHintActivity.this, phone);
                // Finishing here means back from LogoutAccountActivity skips this notice and
                // returns to the screen below it.
                finish();
                break;
        }
    }

}

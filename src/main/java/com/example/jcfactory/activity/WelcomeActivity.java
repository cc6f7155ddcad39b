/*
 * Shows the welcome layout, then after two seconds sets the app status to 1 and picks the next
 * screen. If the stored "ifLogin" flag is true, it copies the saved id, token and companyId into
 * MyApplication's static fields and opens MainActivity. Otherwise it opens LoginActivity. It then
 * finishes itself, and onDestroy drops the pending routine if the activity goes away first.
 */
package com.example.jcfactory.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.SPUtils;
import com.example.jcfactory.manager.AppStatusManager;

/**
 * 功能：欢迎页面
 */
public class WelcomeActivity extends Activity {
    /**
     * Created with no Looper argument, so it posts to the thread that builds the activity, and the
     * delayed routine runs on the UI thread.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        initView();
    }

    private void initView() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppStatusManager.getInstance().setAppStatus(1);
                if (SPUtils.getBoolean("ifLogin")) {
                    // The session fields are filled before MainActivity is started, so they are
                    // already set when that screen opens.
                    MyApplication.id = SPUtils.getString("id");
                    MyApplication.token = SPUtils.getString("token");
                    MyApplication.companyId = SPUtils.getString("companyId");
                    MainActivity.actionStart(WelcomeActivity.this, "");
                } else {
                    LoginActivity.actionStart(WelcomeActivity.this);
                }
                // Finishing here removes the welcome screen from the back stack, so Back from the
                // next screen does not return to it.
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so the delayed routine cannot
        // start a screen after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

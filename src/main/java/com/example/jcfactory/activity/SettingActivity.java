/*
 * A settings screen that shows the user's phone number through replacePhoneMiddle and the current
 * cache size, and routes each row tap to another screen or action. The phone number from the
 * intent is kept in oldPhone and passed on to the phone, password and logout screens. Clearing the
 * cache needs confirmation in a dialog first. The agreement and privacy rows open
 * ServiceContentActivity with types "1" and "2", which match its titles.
 */
package com.example.jcfactory.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CleanDataUtils;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.TopTitleView;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.setting_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.setting_text_phone)
    TextView mTextPhone;
    @BindView(R.id.setting_text_clear)
    TextView mTextClear;

    private String oldPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The phone number from the launching intent is kept for display and for the screens
        // opened from here.
        oldPhone = getIntent().getStringExtra("phone");

        mTopTitle.setTitleValue("设置");

        mTextPhone.setText(CommonUtils.newInstance().replacePhoneMiddle(oldPhone));
        // If reading the cache size throws, the stack trace is printed and the label keeps the
        // text it already had.
        try {
            mTextClear.setText(CleanDataUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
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
     */
    public static void actionStart(Context context, String phone) {
        // The caller's phone number travels as the "phone" extra.
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    /**
     * 点击监听
     *
     * @param view
     */
    @OnClick({R.id.setting_linear_phone, R.id.setting_linear_password, R.id.setting_linear_clear,
            R.id.setting_linear_about, R.id.setting_text_protocol, R.id.setting_text_privacy,
            R.id.setting_text_logout, R.id.setting_text_return})
    public void onViewClicked(View view) {
        // One switch handles all eight bound IDs; any other ID falls through to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.setting_linear_phone:
                UpdatePhoneActivity.actionStart(this, oldPhone);
                break;
            case R.id.setting_linear_password:
                UpdatePasswordActivity.actionStart(this, oldPhone);
                break;
            case R.id.setting_linear_clear:
                // Clearing happens only after the user confirms in the dialog.
                MyShowDialog.chooseDialog(this, "是否清除缓存？", new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog alertDialog) {
                        alertDialog.dismiss();

                        // After clearing, the label is set directly to "0.00k" instead of
                        // measuring the cache again.
                        CleanDataUtils.clearAllCache(SettingActivity.this);
                        mTextClear.setText("0.00k");
                    }

                    @Override
                    public void returnCancel(AlertDialog alertDialog) {
                    // Cancel only closes the dialog and leaves the cache as it is.
                    alertDialog.dismiss();
                    }
                });
                break;
            case R.id.setting_linear_about:
                AboutAppActivity.actionStart(this);
                break;
            case R.id.setting_text_protocol:
                // Type "1" gives the agreement title and "2" the privacy title in
                // ServiceContentActivity.
                ServiceContentActivity.actionStart(this, HttpUrl.getInstance().serviceURL(), "1");
                break; case R.id.setting_text_privacy:
                ServiceContentActivity.actionStart(this, HttpUrl.getInstance().privacyUrl(), "2");
                break;
            case R.id.setting_text_logout:
                LogoutHintActivity.actionStart(this, oldPhone);
                break;
            case R.id.setting_text_return:
                // The return row hands control to CommonUtils.closeAllActivityToLogin.
                CommonUtils.newInstance().closeAllActivityToLogin();
                break;
            default:
                break;
        }
    }

    /**
     * 获取数据
     */
    private void setData() {

    }
}

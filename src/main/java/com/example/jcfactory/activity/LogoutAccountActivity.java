/*
 * Runs the account deletion step for the phone passed in the "phone" extra. The get-code button
 * starts a 60-second countdown on mCodeGetText and posts the phone with a codeToken; a reply whose
 * code is not "0", or a failed request, stops the countdown. The delete button checks that the
 * code and password fields are filled and asks for confirmation. It then posts phone, code and
 * password and, on success, hands the reply to disposeJson and calls closeAllActivityAndLogout.
 * onDestroy cancels any running countdown.
 */
package com.example.jcfactory.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.CountDownTimerUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:注销账号页面
 */
public class LogoutAccountActivity extends BaseActivity {


    @BindView(R.id.logoutAccount_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.logoutAccount_phone_text)
    TextView mPhoneText;
    @BindView(R.id.logoutAccount_codeShow_edit)
    EditText mCodeShowEdit;
    @BindView(R.id.logoutAccount_codeGet_text)
    TextView mCodeGetText;
    @BindView(R.id.logoutAccount_password_edit)
    EditText mPasswordEdit;
    @BindView(R.id.logoutAccount_logout_text)
    TextView mLogoutText;

    /**
     * Set once from the intent in initView and used by both requests; it may be null if the extra
     * is missing, which the get-code button checks.
     */
    private String phone;
    /**
     * Filled by isLogout together with passwordValue and read by setAccountLogout after the dialog
     * is confirmed.
     */
    private String codeValue;//验证码的值
    /**
     * Replaced on each get-code tap and null until the first one; cancelled in onDestroy.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    private MyxUtilsHttp xUtils;
    private String passwordValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_account);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("注销账号");
        xUtils = MyxUtilsHttp.getInstance(this);

        phone = getIntent().getStringExtra("phone");
        mPhoneText.setText("已向你手机" + CommonUtils.newInstance().replacePhoneMiddle(phone) + "发送验证码");
    }

    private void setData() {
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
     * The value goes into the "phone" extra that initView reads.
     */
    public static void actionStart(Context context, String value) {
        Intent intent = new Intent(context, LogoutAccountActivity.class);
        intent.putExtra("phone", value);
        context.startActivity(intent);
    }

    @OnClick({R.id.logoutAccount_codeGet_text, R.id.logoutAccount_logout_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logoutAccount_codeGet_text:
                //获取验证码
                if (!TextUtils.isEmpty(phone)) {
                    //倒计时
                    mCountDownTimerUtils = new CountDownTimerUtils(mCodeGetText, 60000, 1000);
                    // The countdown starts before the request is sent. The response handler stops
                    // it when the server rejects the request or the request fails.
                    mCountDownTimerUtils.start();
                    //请求验证码的接口
                    requestCodeHttp();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.setting_hint_phone), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.logoutAccount_logout_text:
                //注销
                if (isLogout()) {
                    // The request runs only after the user confirms; cancel just closes the
                    // dialog.
                    MyShowDialog.chooseDialog(this, "是否注销该账号？", new MyShowDialog.SureAndCancelInterface() {
                        @Override
                        public void returnSure(AlertDialog dialog) {
                            dialog.dismiss();
                            setAccountLogout();
                        }

                        @Override
                        public void returnCancel(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    /**
     * 校验注销所需的验证码和密码
     */
    private boolean isLogout() {
        codeValue = mCodeShowEdit.getText().toString().trim();
        passwordValue = mPasswordEdit.getText().toString().trim();
        // The code is checked before the password, so with both fields empty only the code toast
        // appears.
        if (TextUtils.isEmpty(codeValue)) {
            Toast.makeText(this, "验证码没有值", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(passwordValue)) {
            Toast.makeText(this, "密码没有值", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;

    }

    /**
     * 获取验证码接口
     */
    private void requestCodeHttp() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("codeToken", CommonUtils.newInstance().base64());
        xUtils.normalPostHttpNo(HttpUrl.getInstance().getCode(), map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String json, String s) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws JSONException when either key is missing; the catch only
                    // prints it, and the countdown keeps running.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // The code is compared as a string: a reply of "0" counts as success, and
                    // anything else shows msg and ends the countdown early.
                    if (!"0".equals(code)) {
                        Toast.makeText(LogoutAccountActivity.this, msg, Toast.LENGTH_SHORT).show();
                        mCountDownTimerUtils.onFinish();
                        if (mCountDownTimerUtils != null) {
                            mCountDownTimerUtils.cancel();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                if (mCountDownTimerUtils != null) {
                    mCountDownTimerUtils.onFinish();
                    mCountDownTimerUtils.cancel();
                }
            }
        });
    }

    /**
     * 注销账号，输入验证码和密码
     */
    private void setAccountLogout() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("phone", phone);
        map.put("verifyCode", codeValue);
        map.put("password", passwordValue);
        xUtils.normalPostHttp(HttpUrl.getInstance().getAccountLogout(), map, new NormalInterface() {
            @Override
            public void getSuccess(String resultString) {
                // Both calls run for every reply that reaches getSuccess; nothing in resultString
                // is checked here.
                CommonUtils.newInstance().disposeJson(resultString);
                CommonUtils.newInstance().closeAllActivityAndLogout();
            }

            // Nothing happens on failure, so the user stays on this screen with the inputs kept.
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }


        });
    }

    @Override
    protected void onDestroy() {
        // Stops a countdown that is still running when the screen closes, so it does not keep
        // working on a view of a destroyed activity.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }
}

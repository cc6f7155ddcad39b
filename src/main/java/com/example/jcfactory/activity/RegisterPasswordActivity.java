/*
 * Last step of sign-up and password reset: the user types a new password twice, it is checked
 * locally, and then it is sent with the phone and the code carried over from RegisterCodeActivity.
 * onViewClicked runs isCanSetPassword, which also fills passwordOne and passwordTwo, and only then
 * calls resetPassword for the "forget" flow or setPassword otherwise. A reset reports success and
 * closes. A sign-up stores the returned account id, token and company id in MyApplication and
 * SPUtils, registers chat credentials and opens MainActivity.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.SPUtils;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.RegisterPasswordModel;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * 注册密码
 */
public class RegisterPasswordActivity extends BaseActivity {

    @BindView(R.id.registerPassword_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.registerPassword_edit_passwordOne)
    EditText mEditPasswordOne;
    @BindView(R.id.registerPassword_edit_passwordTwo)
    EditText mEditPasswordTwo;
    @BindView(R.id.registerPassword_button_submit)
    Button mButtonSubmit;

    /**最小长度**/
    private int lowLength = 8;
    /**最大长度**/
    private int heightLength = 32;

    /**
     * phone and code come from the extras in initView, and the two passwords are filled by
     * isCanSetPassword. The request methods read these fields, so validation must run before
     * either request.
     */
    private String phone,passwordOne,passwordTwo,code;
    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_password);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue(getResources().getString(R.string.registerPassword_title));

        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");

        // Only the hints change for the reset flow; the title stays the sign-up one.
        if (MyApplication.operation.equals("forget")){
            mEditPasswordOne.setHint("输入新密码");
            mEditPasswordTwo.setHint("确认新密码");
        }
    }

    private void setData() {

    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Called by RegisterCodeActivity after the code was verified, with the code the user typed.
     */
    public static void actionStart(Context context,String phone,String code) {
        Intent intent = new Intent(context, RegisterPasswordActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("code",code);
        context.startActivity(intent);
    }

    @OnClick(R.id.registerPassword_button_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.registerPassword_button_submit:
                /**判断密码是否符合要求**/
                if (isCanSetPassword()){
                    // Both branches send the same phone, password and verifyCode fields; they
                    // differ in the URL and in what happens after success.
                    if (MyApplication.operation.equals("forget")) {
                        resetPassword();

                    }else{
                        setPassword();
                    }
                }
                break;
        }
    }

    /**
     * 重新设置密码
     */
    private void resetPassword() {
        Map<String, Object> map = new HashMap<>(16);
        map.put("phone", phone);
        map.put("password", passwordOne);
        map.put("verifyCode",code);
        xUtils.normalPostHttp(HttpUrl.getInstance().resetPassword(), map, new NormalInterface() {
            @Override
            public void getSuccess(String post) {
                Toast.makeText(RegisterPasswordActivity.this, "密码重置成功", Toast.LENGTH_SHORT).show();

                // Both earlier screens finished themselves when moving on, so closing here returns
                // to whatever opened RegisterPhoneActivity.
                finish();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });

    }

    /**
     * 设置密码
     */
    private void setPassword() {
        Map<String, Object> map = new HashMap<>(16);
        map.put("phone", phone);
        map.put("password", passwordOne);
        map.put("verifyCode",code);
        // requestPostHttp parses the response into RegisterPasswordModel and hands that object to
        // getDataList.
        xUtils.requestPostHttp(HttpUrl.getInstance().setPassword(), map, RegisterPasswordModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object t) {
                RegisterPasswordModel result = (RegisterPasswordModel) t;
                RegisterPasswordModel.DataBean dataBean = result.getData();

                // The returned id, token and companyId are kept in memory in MyApplication and
                // also written to SPUtils with ifLogin set to true, so the user counts as logged
                // in without a separate login step.
                MyApplication.id = dataBean.getId() + "";
                MyApplication.token = dataBean.getToken();
                MyApplication.companyId = dataBean.getCompanyId() + "";
                SPUtils.putString("companyId", dataBean.getCompanyId() + "");
                SPUtils.putString("id", dataBean.getId() + "");
                SPUtils.putString("token", dataBean.getToken());
                SPUtils.putBoolean("ifLogin",true);

                /**jiguang注册**/
                CommonUtils.newInstance().jIMRegister(dataBean.getJMessageId(), dataBean.getJMessagePassword(), dataBean.getCompanyAccount(), "");

                /**去主页**/
                MainActivity.actionStart(RegisterPasswordActivity.this, "login");
                // finish follows the MainActivity start, so pressing back does not return to the
                // password form.
                finish();
            }

            @Override
            public void getSuccess(String post) {
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });

    }

    /**判断密码是否符合要求**/
    private boolean isCanSetPassword() {
        // Both entries are trimmed, so spaces around them neither count toward the length nor make
        // the two entries differ.
        passwordOne = mEditPasswordOne.getText().toString().trim();
        // The checks below run in order and stop at the first failure. For example, "abc" typed
        // twice reports the length hint before any match or style check.
        passwordTwo = mEditPasswordTwo.getText().toString().trim();
        //判断密码
        if (passwordOne.isEmpty()) {
            ToastUtil.showShort("请输入初始密码");
            return false;
        } else if (passwordTwo.isEmpty()) {
            ToastUtil.showShort("请输入确认密码");
            return false;
        } else if (passwordOne.length() < lowLength || passwordOne.length() > heightLength) {
            // Reached when the length falls outside lowLength to heightLength, inclusive. With 8
            // and 32, a 7-character password fails, 8 and 32 pass, and 33 fails. Only passwordOne
            // is measured, because the next check requires passwordTwo to equal it.
            ToastUtil.showShort(getResources().getString(R.string.hint_password_length));
            return false;
        } else if (!passwordOne.equals(passwordTwo)) {
            ToastUtil.showShort(getResources().getString(R.string.hint_compare_password));
            return false;
        } else if (!CommonUtils.newInstance().isPassword(passwordOne)) {
            // The character-style rule is in CommonUtils.isPassword and runs last, after the two
            // entries are known to match.
            ToastUtil.showShort(getResources().getString(R.string.hint_password_style));
            return false;
        }  else {
            return true;
        }
    }
}

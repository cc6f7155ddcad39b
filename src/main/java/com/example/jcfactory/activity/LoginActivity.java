/*
 * Runs the phone-and-password login screen. isCanLogin reads and checks the inputs into phoneValue
 * and passwordValue, and loginApp then posts them. On a parsed reply, loginApp stores the user id,
 * token and company id both in MyApplication static fields and through SPUtils, calls jIMRegister,
 * opens MainActivity and closes itself. The agreement checkbox gates login: a consent dialog
 * appears each time the screen opens until the stored "agreement" flag is true. The register and
 * forgot-password links both open RegisterPhoneActivity, told apart by the static
 * MyApplication.operation value.
 */
package com.example.jcfactory.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.CustomProgressDialog;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.MyPhoneState;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.SPUtils;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.RegisterPasswordModel;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * 描述:登录页面
 */
public class LoginActivity extends Activity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it; the
     * clickable ones also send their taps to onViewClicked.
     */
    @BindView(R.id.login_edit_phone)
    EditText mEditPhone;
    @BindView(R.id.login_edit_password)
    EditText mEditPassword;
    @BindView(R.id.login_image_passwordState)
    ImageView mImagePasswordState;
    @BindView(R.id.login_button_login)
    Button mButtonLogin;
    @BindView(R.id.login_text_register)
    TextView mTextRegister;
    @BindView(R.id.login_text_forgetPassword)
    TextView mTextForgetPassword;
    @BindView(R.id.login_image_agreement)
    ImageView mImageAgreement;
    @BindView(R.id.login_text_protocol)
    TextView mTextProtocol;//跳转用户协议

    /**
     * Set by isCanLogin with trimmed input and read by loginApp, so validation has to run before
     * each request.
     */
    private String phoneValue;
    private String passwordValue;
    private MyxUtilsHttp xUtils;
    /**
     * Shown just before the login request and dismissed in the getSuccess and getError callbacks.
     */
    private CustomProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also come before initView, which touches mImageAgreement.
        ButterKnife.bind(this);
        LogUtil.getInstance().e("当前打开的页面="+this.getClass().getSimpleName());
        initView();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mProgressDialog = new CustomProgressDialog(this);

        // The box starts ticked; only the dialog's cancel button or a tap on the box clears it.
        mImageAgreement.setSelected(true);

        //未同意过协议时弹窗，同意后不再弹窗
        boolean agreement = SPUtils.getBoolean("agreement");
        // While the stored flag is false, the dialog appears each time this screen is created.
        if (!agreement) {
            //没有同意的情况
            setAgreementHint();
        }
    }

    /**
     * 弹窗显示登入协议
     */
    private void setAgreementHint() {
        // Sure stores the flag so the dialog stops appearing. Cancel only unticks the box and
        // leaves the flag false, so isCanLogin refuses login until the user ticks it again.
        MyShowDialog.chooseDialogLayout(this, 0.7, R.layout.layout_title_and_hint_dialog,
                R.id.layout_dynamicDialog_content, R.id.layout_dynamicDialog_sure, R.id.layout_dynamicDialog_cancel,
                "用户登录必须同意《星桥用户协议》与《隐私政策》,否则无法登陆。",
                new MyShowDialog.SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog alertDialog) {
                        //同意
                        SPUtils.putBoolean("agreement", true);
                        mImageAgreement.setSelected(true);
                        alertDialog.dismiss();
                    }

                    @Override
                    public void returnCancel(AlertDialog alertDialog) {
                        //不同意
                        mImageAgreement.setSelected(false);
                        alertDialog.dismiss();
                    }
                });
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * The privacy link has no bound field and is wired here only for clicks.
     */
    @OnClick({R.id.login_image_passwordState, R.id.login_button_login, R.id.login_text_register,
            R.id.login_text_forgetPassword, R.id.login_image_agreement, R.id.login_text_protocol, R.id.login_text_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_image_passwordState:
                //密码显示状态
                if (mImagePasswordState.isSelected()) {
                    mImagePasswordState.setSelected(false);
                    mEditPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mEditPassword.setSelection(mEditPassword.getText().toString().length());
                } else {
                    mImagePasswordState.setSelected(true);
                    mEditPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mEditPassword.setSelection(mEditPassword.getText().toString().length());
                }
                break;
            case R.id.login_button_login:
                //登陆
                if (isCanLogin()) {
                    // Reaching here means the box is ticked, so passing validation also counts as
                    // accepting and keeps the startup dialog from appearing later.
                    SPUtils.putBoolean("agreement", true);
                    loginApp();
                }
                break;
            case R.id.login_text_register:
                //注册账号
                MyApplication.operation = "register";
                RegisterPhoneActivity.actionStart(this);
                finish();
                break;
            case R.id.login_text_forgetPassword:
                //忘记密码
                MyApplication.operation = "forget";
                RegisterPhoneActivity.actionStart(this);
                break;
            case R.id.login_image_agreement:
                //同意协议
                mImageAgreement.setSelected(!mImageAgreement.isSelected());
                break;
            case R.id.login_text_protocol:
                //跳转用户协议页面
                ServiceContentActivity.actionStart(this, HttpUrl.getInstance().serviceURL(), "1");
                break;
            case R.id.login_text_privacy:
                //隐私政策
                ServiceContentActivity.actionStart(this, HttpUrl.getInstance().privacyUrl(),"2");
                break;
        }
    }

    /**
     * 登录App
     */
    private void loginApp() {
        /*账号密码登陆*/
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phoneValue);
        map.put("password", passwordValue);
        mProgressDialog.show();
        xUtils.requestPostHttp(HttpUrl.getInstance().appLogin(), map, RegisterPasswordModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String json) {
                mProgressDialog.dismissDialog();
            }

            @Override
            public void getDataList(Object data) {
                RegisterPasswordModel registerPasswordModel = (RegisterPasswordModel) data;
                RegisterPasswordModel.DataBean dataBean = registerPasswordModel.getData();
                //存储了两个地方的id 和token
                MyApplication.id = "" + dataBean.getId();
                MyApplication.token = dataBean.getToken();
                MyApplication.companyId = dataBean.getCompanyId()+"";

                SPUtils.putString("companyId", dataBean.getCompanyId() + "");
                SPUtils.putString("id", "" + dataBean.getId());
                SPUtils.putString("token", dataBean.getToken());
                SPUtils.putBoolean("ifLogin", true);
                // Passes getJMessageId, getJMessagePassword and getCompanyAccount from the same
                // reply to jIMRegister.
                CommonUtils.newInstance().jIMRegister(dataBean.getJMessageId(), dataBean.getJMessagePassword(), dataBean.getCompanyAccount(), "");
                MainActivity.actionStart(LoginActivity.this, "login");
                // Finishing removes the login screen, so pressing back from MainActivity does not
                // return here.
                finish();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // A failed request only closes the progress dialog; the inputs stay filled so the
                // user can try again.
                mProgressDialog.dismissDialog();
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * 判断是否可以登录
     */
    private boolean isCanLogin() {
        //获取信息
        phoneValue = mEditPhone.getText().toString().trim();
        passwordValue = mEditPassword.getText().toString().trim();
        // Checks run on trimmed input, in order, and the first failure shows its toast and returns
        // false. An empty phone gives hint_login_phone even if the password is also empty. A valid
        // phone with an empty password gives hint_login_password. Filled inputs with the box
        // unticked give the agreement toast.
        if (phoneValue.isEmpty()) {
            ToastUtil.showShort(getResources().getString(R.string.hint_login_phone));
            return false;
        } else if (!MyPhoneState.isPhone(phoneValue)) {
            //判断手机号格式
            ToastUtil.showShort(getResources().getString(R.string.hint_login_phoneStyle));
            return false;
        } else if (passwordValue.isEmpty()) {
            ToastUtil.showShort(getResources().getString(R.string.hint_login_password));
            return false;
        } else if (!mImageAgreement.isSelected()) {
            ToastUtil.showShort("同意协议后即可登录");
            return false;
        }
        return true;
    }
}

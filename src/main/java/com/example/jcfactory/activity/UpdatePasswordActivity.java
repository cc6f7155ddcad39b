/*
 * Runs the first step of a password change: check the phone number, pass a slide captcha, request
 * an SMS code and verify it. A tap on send validates the phone and shows the captcha panel. A
 * captcha match hides the panel, starts a 60-second countdown on the send button and requests the
 * code. Submit checks that both fields are filled, posts the phone and code for verification, and
 * on success opens the second step with them and finishes. Butter Knife binds the views and routes
 * the three clicks to onViewClicked.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.CountDownTimerUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.MyPhoneState;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.mcxtzhang.captchalib.SwipeCaptchaView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePasswordActivity extends BaseActivity {
    /**
     * 顶部标题View
     */
    @BindView(R.id.updatePassword_top_title)
    TopTitleView mTopTitle;
    /**
     * 输入手机号的EditText
     */
    @BindView(R.id.updatePassword_edit_phone)
    EditText mEditPhone;
    /**
     * 输入验证码的EditText
     */
    @BindView(R.id.updatePassword_edit_code)
    EditText mEditCode;
    /**
     * 发送验证码按钮TextView
     */
    @BindView(R.id.updatePassword_text_send)
    TextView mTextSend;


    /**
     * Shared HTTP helper; set in initView, so every request here must come after onCreate.
     */
    private MyxUtilsHttp xUtils;
    private String getPhone;
    /**
     * Created on each captcha success; kept so onDestroy and a failed code request can stop it.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /*是否第一次点击*/
    private int isFirst = 1;
    /*短信验证码*/
    private String verifyCode;
    /**
     * Filled by the send click and again, trimmed, by ifVerity; requestCodeHttp and verityCode
     * read whatever value it last held.
     */
    private String phone;
    private String code;
    /**
     * Captcha view, its drag bar and the panel holding both, bound by Butter Knife.
     */
    @BindView(R.id.verity_swipeCaptchaView)
    SwipeCaptchaView mSwipeCaptchaView;
    @BindView(R.id.verity_dragBar)
    SeekBar mSeekBar;
    @BindView(R.id.verity_verify_linear)
    LinearLayout mVerifyLinear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);

        ButterKnife.bind(this);
        initView();
        setData();
        setListener();

    }

    @Override
    protected void onDestroy() {
        // Cancels before super.onDestroy so no tick touches mTextSend after the screen is gone;
        // the timer is null if the captcha was never passed.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue("修改密码");

        // Prefills the phone field from the "phone" extra that actionStart puts in.
        getPhone = getIntent().getStringExtra("phone");
        mEditPhone.setText(getPhone);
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
        //验证码成功和失败后的回调
        mSwipeCaptchaView.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                Toast.makeText(UpdatePasswordActivity.this, "验证成功", Toast.LENGTH_SHORT).show();
                mSeekBar.setEnabled(false);
                mVerifyLinear.setVisibility(View.GONE);
                // 60 * 1000 ms total with a 1000 ms interval, that is 60 one-second ticks shown on
                // the send button.
                mCountDownTimerUtils = new CountDownTimerUtils(mTextSend, 60 * 1000, 1000);
                mCountDownTimerUtils.start();
                // Uses the phone saved by the last send click.
                requestCodeHttp();
            }

            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {
                LogUtil.getInstance().e("matchFailed() called with: swipeCaptchaView = [" + swipeCaptchaView + "]");
                Toast.makeText(UpdatePasswordActivity.this, "验证失败", Toast.LENGTH_SHORT).show();
                // After a failed match a fresh captcha is drawn and the bar goes back to progress
                // 3, the same value a new captcha starts from in onViewClicked.
                swipeCaptchaView.resetCaptcha();
                mSeekBar.setProgress(3);
            }
        });
        //拖动条滑动监听
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each bar move is forwarded to the captcha so the piece follows the finger.
                mSwipeCaptchaView.setCurrentSwipeValue(progress);
            }

            // On touch the bar's max is set to the captcha's max swipe value, so progress maps
            // one-to-one onto the captcha's range.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                /*获取滑动验证码max值*/
                mSeekBar.setMax(mSwipeCaptchaView.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.getInstance().e("onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                // Matching happens only on release; the result arrives in matchSuccess or
                // matchFailed above.
                mSwipeCaptchaView.matchCaptcha();
            }
        });

    }

    /**
     * The passed string becomes the "phone" extra that initView reads.
     */
    public static void actionStart(Context context, String data) {
        Intent intent = new Intent(context, UpdatePasswordActivity.class);
        intent.putExtra("phone", data);
        context.startActivity(intent);
    }


    @OnClick({R.id.updatePassword_text_send, R.id.updatePassword_text_submit, R.id.updatePassword_text_noCode})
    public void onViewClicked(View view) {
        // All three ids arrive here through the Butter Knife binding.
        switch (view.getId()) {
            case R.id.updatePassword_text_send:
                //请求获取验证码
                phone = mEditPhone.getText().toString();
                // Empty input toasts a prompt; a non-empty number must pass MyPhoneState.isPhone
                // before the captcha is shown.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(UpdatePasswordActivity.this, getResources().getString(R.string.setting_hint_phone), Toast.LENGTH_SHORT).show();
                } else if (MyPhoneState.isPhone(phone)) {
                    // On the first tap the panel only becomes visible and isFirst switches to -1;
                    // each later tap also builds a new captcha, re-enables the bar and resets it
                    // to progress 3.
                    mVerifyLinear.setVisibility(View.VISIBLE);
                    //生成验证码
                    if (isFirst != 1) {
                        mSwipeCaptchaView.createCaptcha();
                        mSeekBar.setEnabled(true);
                        mSeekBar.setProgress(3);
                    } else {
                        isFirst = -1;
                    }
                } else {
                    ToastUtil.showShort("电话号码格式不正确");
                }
                break;
            // Verification runs only when ifVerity finds both fields filled.
            case R.id.updatePassword_text_submit:
                //判断是否能提交
                if (ifVerity()) {
                    verityCode();
                }
                break;
            case R.id.updatePassword_text_noCode:
                break;
            default:
                break;
        }
    }


    /*判断是都合理*/
    private boolean ifVerity() {
        // Trims both fields and keeps them in phone and code; checks only that they are non-empty,
        // phone first, and toasts the first missing one.
        phone = mEditPhone.getText().toString().trim();
        code = mEditCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入手机号");
            return false;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort("请获取验证码");
            return false;
        } else {
            return true;
        }
    }

    /*验证验证码*/
    private void verityCode() {
        // The phone stored by ifVerity is posted with the code field's text.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", mEditCode.getText().toString());
        xUtils.normalPostHttp(HttpUrl.getInstance().verityCode(), map, new NormalInterface() {
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getSuccess(String result) {
                // Any successful HTTP response goes through disposeJson, then the phone and code
                // are handed to the second step and this screen closes.
                CommonUtils.newInstance().disposeJson(result);
                UpdatePasswordTwoActivity.actionStart(UpdatePasswordActivity.this, phone, code);
                finish();
            }

        });
    }

    /*验证码请求*/
    private void requestCodeHttp() {
        // codeToken is built by CommonUtils.base64 and sent with the phone.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("codeToken", CommonUtils.newInstance().base64());
        xUtils.normalPostHttp(HttpUrl.getInstance().getCode(), map, new NormalInterface() {
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // On failure the timer's finish handler runs at once and the timer is cancelled,
                // so no further ticks follow.
                if (mCountDownTimerUtils != null) {
                    mCountDownTimerUtils.onFinish();
                    mCountDownTimerUtils.cancel();
                }
            }

            @Override
            public void getSuccess(String result) {
                LogUtil.getInstance().e("请求成功");
                try {
                    JSONObject object = new JSONObject(result);
                    // verifyCode is read from data only when code is "0"; msg is toasted in both
                    // cases, and a missing key is caught and logged.
                    if ("0".equals(object.getString("code"))) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        verifyCode = jsonObject.getString("verifyCode");
                    }
                    Toast.makeText(UpdatePasswordActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }
}

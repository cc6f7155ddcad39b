/*
 * Second step of changing the phone number: the user passes a slider captcha, receives an SMS code
 * for the number in mTextPhone, and submits that code to move the account from oldPhone to
 * newPhone. A send click checks the number and reveals the captcha panel. Dragging the SeekBar
 * moves the puzzle piece, and releasing it calls matchCaptcha. A match hides the panel, starts a
 * 60-second countdown on the send text and calls requestCodeHttp. Submit posts both numbers with
 * the typed code. newPhone is shared state set by the send click and read by both requests.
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

public class UpdatePhoneTwoActivity extends BaseActivity {

    @BindView(R.id.updatePhoneTwo_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.updatePhoneTwo_text_phone)
    TextView mTextPhone;
    @BindView(R.id.updatePhoneTwo_edit_code)
    EditText mEditCode;
    @BindView(R.id.updatePhoneTwo_text_send)
    TextView mTextSend;
    @BindView(R.id.updatePhoneTwo_text_submit)
    TextView mTextSubmit;
    @BindView(R.id.updatePhoneTwo_text_code)
    TextView mTextCode;
    @BindView(R.id.verity_verify_linear)
    LinearLayout mVerifyLinear;
    @BindView(R.id.verity_swipeCaptchaView)
    SwipeCaptchaView mSwipeCaptchaView;
    @BindView(R.id.verity_dragBar)
    SeekBar mSeekBar;

    /**
     * Null until the first captcha match; a new timer is created on each match, and onDestroy
     * cancels the latest one.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    private String newPhone, oldPhone;
    /**
     * Starts at 1 and becomes -1 after the first valid send click, which changes what later send
     * clicks do (see the branch in onViewClicked).
     */
    private int isFirst = 1;

    /**
     * Filled from data.verifyCode when the code request returns code "0".
     */
    private String verifyCode;

    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone_two);
        ButterKnife.bind(this);

        initView();

        setListener();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a running countdown from touching mTextSend after the activity is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);

        oldPhone = getIntent().getStringExtra("oldPhone");
        mTopTitle.setTitleValue(getResources().getString(R.string.setting_update_phone));
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mSwipeCaptchaView.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                Toast.makeText(UpdatePhoneTwoActivity.this, "验证成功", Toast.LENGTH_SHORT).show();
                // Disabling the bar and hiding the panel stop further drags from triggering
                // another match and another SMS request.
                mSeekBar.setEnabled(false);
                mVerifyLinear.setVisibility(View.GONE);

                // 60000 ms total with 1000 ms ticks gives 60 ticks before the send text is
                // released.
                mCountDownTimerUtils = new CountDownTimerUtils(mTextSend, 60000, 1000);
                mCountDownTimerUtils.start();

                // The countdown starts before the request; both failure paths in requestCodeHttp
                // end it early.
                requestCodeHttp();
            }

            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {
                LogUtil.getInstance().e("matchFailed() called with: swipeCaptchaView = [" + swipeCaptchaView + "]");
                Toast.makeText(UpdatePhoneTwoActivity.this, "验证失败", Toast.LENGTH_SHORT).show();
                swipeCaptchaView.resetCaptcha();
                // Puts the slider back at 3, the same starting value used when a captcha is
                // rebuilt on a later send click.
                mSeekBar.setProgress(3);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress maps directly to the puzzle piece's offset.
                mSwipeCaptchaView.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The range is re-read from the captcha view at the start of every drag, so the
                // bar's maximum always matches the current captcha.
                mSeekBar.setMax(mSwipeCaptchaView.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.getInstance().e("onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                // The match is tested only when the finger lifts, not while dragging.
                mSwipeCaptchaView.matchCaptcha();
            }
        });
    }

    public static void actionStart(Context context, String phone) {
        Intent intent = new Intent(context, UpdatePhoneTwoActivity.class);
        intent.putExtra("oldPhone", phone);
        context.startActivity(intent);
    }

    @OnClick({R.id.updatePhoneTwo_text_code, R.id.updatePhoneTwo_text_send, R.id.updatePhoneTwo_text_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.updatePhoneTwo_text_code:
                break;
            case R.id.updatePhoneTwo_text_send:
                // Read from mTextPhone, not from the code field. This value is what both the SMS
                // request and the update request send as the new number.
                newPhone = mTextPhone.getText().toString();
                if (!TextUtils.isEmpty(newPhone)) {
                    boolean isPhone = MyPhoneState.isPhone(newPhone);
                    if (isPhone) {
                        mVerifyLinear.setVisibility(View.VISIBLE);
                        // The first valid click only reveals the panel with its initial captcha.
                        // Each later click builds a fresh captcha, re-enables the bar that a
                        // successful match disabled, and resets it to 3.
                        if (isFirst == 1) {
                            isFirst = -1;

                        } else {
                            mSwipeCaptchaView.createCaptcha();
                            mSeekBar.setEnabled(true);
                            mSeekBar.setProgress(3);


                        }
                    } else {
                        ToastUtil.showShort("电话号码格式不正确");
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.setting_hint_phone), Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.updatePhoneTwo_text_submit:
                // Only emptiness is checked here; whether the code is correct is decided by the
                // server.
                if (!TextUtils.isEmpty(mEditCode.getText().toString())) {
                    updatePhone();
                } else {
                    ToastUtil.showShort("请先获取验证码");
                }
                break;
        }
    }

    /**
     * 更改手机号码
     */
    private void updatePhone() {
        // "phone" carries the number from the previous screen and "newPhone" the value from the
        // most recent send click.
        Map<String,Object> params = new HashMap<>();
        params.put("phone",oldPhone);
        params.put("newPhone", newPhone);
        params.put("verifyCode", mEditCode.getText().toString());

        xUtils.normalPostHttp(HttpUrl.getInstance().updatePhone(), params, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Toast.makeText(UpdatePhoneTwoActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                    // Reached only after the JSON parses and the toast is shown; a parse failure
                    // leaves the user on this screen.
                    CommonUtils.newInstance().closeAllActivityToLogin();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }
        });
    }

    /**
     * 获取短信验证码
     */
    private void requestCodeHttp() {
        Map<String,Object> params = new HashMap<>();
        params.put("phone", newPhone);
        // The number is sent with a token from CommonUtils.base64(); normalPostHttpNo hands back a
        // second string, number, that this callback does not use.
        params.put("codeToken", CommonUtils.newInstance().base64());

        xUtils.normalPostHttpNo(HttpUrl.getInstance().getCodeTwo(), params, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String result, String number) {
                // the response carries the verification code, so it is not logged
                LogUtil.getInstance().e("请求成功");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Code "0" means the SMS was sent. Any other code, for example "1", ends the
                    // countdown at once so the user can request again, and its msg is toasted
                    // below.
                    if ("0".equals(jsonObject.getString("code"))) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        verifyCode = data.getString("verifyCode");

                    } else {
                        mCountDownTimerUtils.onFinish();
                        if (mCountDownTimerUtils != null) {
                            mCountDownTimerUtils.cancel();
                        }
                    }

                    // Shown for both success and failure codes.
                    Toast.makeText(UpdatePhoneTwoActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // A failed request ends the countdown early, but no message is shown.
                if (mCountDownTimerUtils != null) {
                    mCountDownTimerUtils.onFinish();
                    mCountDownTimerUtils.cancel();
                }
            }
        });
    }
}

/*
 * Second step of the sign-up and forgotten-password flow. It shows which number the code went to,
 * lets the user ask for a new code, and checks the typed code with the server. onCreate binds the
 * views, then initView reads the phone extra and starts the resend countdown. onViewClicked sends
 * the send text to getCode and the submit button to commitCode. The countdown in
 * mCountDownTimerUtils is shared by the click handler, the getCode callbacks and onDestroy. Once
 * the code is verified, the user moves on to RegisterPasswordActivity with the phone and the typed
 * code, and this screen closes.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.CountDownTimerUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册验证码
 */
public class RegisterCodeActivity extends BaseActivity {


    @BindView(R.id.registerCode_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.registerCode_text_hint)
    TextView mTextHint;
    @BindView(R.id.registerCode_edit_code)
    EditText mEditCode;
    @BindView(R.id.registerCode_text_send)
    TextView mTextSend;
    @BindView(R.id.registerCode_button_getCode)
    Button mButtonGetCode;

    /**
     * Replaced by a new instance on every resend tap. The callbacks and onDestroy read the field
     * when they run, so they act on the most recent countdown.
     */
    private  CountDownTimerUtils mCountDownTimerUtils;
    private MyxUtilsHttp xUtils;
    /**
     * Number taken from the "phone" extra; it is shown in the hint and sent with both the resend
     * and the verify requests.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_code);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);

        // MyApplication.operation is a global flag: "forget" means the user is resetting a
        // password, and any other value means sign-up.
        if (MyApplication.operation.equals("forget")){
            mTopTitle.setTitleValue("忘记密码");
        }else{
            mTopTitle.setTitleValue(getResources().getString(R.string.registerPhone_title));
        }

        phone = getIntent().getStringExtra("phone");


        // The countdown starts at once because RegisterPhoneActivity already requested a code
        // before opening this screen.
        mCountDownTimerUtils = new CountDownTimerUtils(mTextSend, 60000, 1000);
        mCountDownTimerUtils.start();

        mTextHint.setText(getResources().getString(R.string.registerCode_hint_contentOne) + phone + getResources().getString(R.string.registerCode_hint_contentTwo));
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
     * Starts this screen with "phone" and "code" extras; RegisterPhoneActivity calls it after its
     * code request succeeds.
     */
    public static void actionStart(Context context,String phone,String code) {
        Intent intent = new Intent(context, RegisterCodeActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("code",code);
        context.startActivity(intent);
    }

    @OnClick({R.id.registerCode_text_send, R.id.registerCode_button_getCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.registerCode_text_send:
                // A new countdown replaces the field before the request is sent, so a failed
                // request ends this one rather than an older one.
                mCountDownTimerUtils = new CountDownTimerUtils(mTextSend, 60000, 1000);
                mCountDownTimerUtils.start();

                getCode();
                break;

            case R.id.registerCode_button_getCode:
                // Only checks that something was typed after trimming; whether the code is right
                // is decided by the server in commitCode.
                if (!TextUtils.isEmpty(mEditCode.getText().toString().trim())) {
                    commitCode();
                } else {
                    Toast.makeText(RegisterCodeActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void getCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("codeToken", CommonUtils.newInstance().base64());

        String url;
        // Same request as RegisterPhoneActivity.getCode: the forget flow uses the getCode URL plus
        // flag "1", and sign-up uses getCodeTwo with no flag.
        if (MyApplication.operation.equals("forget")){
            url = HttpUrl.getInstance().getCode();
            map.put("flag","1");
        }else{
            url = HttpUrl.getInstance().getCodeTwo();
        }

        xUtils.normalPostHttpNo(url, map, new MyxUtilsHttp.NormalNoInterface() {
            @Override
            public void getSuccess(String post, String code) {
                try {
                    JSONObject jsonObject = new JSONObject(post);
                    String codeValue = jsonObject.getString("code");
                    // "0" in the response's code field means the code was sent. Any other value
                    // shows the server's msg and ends the countdown early.
                    if ("0".equals(codeValue)){
                        JSONObject data = jsonObject.getJSONObject("data");
                    }else{
                        ToastUtil.showShort(jsonObject.getString("msg"));
                        mCountDownTimerUtils.onFinish();
                        if (mCountDownTimerUtils != null){
                            mCountDownTimerUtils.cancel();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // A failed request also ends the countdown early.
                if (mCountDownTimerUtils != null){
                    mCountDownTimerUtils.onFinish();
                    mCountDownTimerUtils.cancel();
                }
            }
        });
    }


    private void commitCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", mEditCode.getText().toString());

        // On success the typed code is passed on, because RegisterPasswordActivity sends it again
        // as verifyCode together with the new password. Finishing takes this screen off the back
        // stack.
        xUtils.normalPostHttp(HttpUrl.getInstance().commitCode(), map, new NormalInterface() {
            @Override
            public void getSuccess(String post) {
                Toast.makeText(RegisterCodeActivity.this, "验证成功", Toast.LENGTH_SHORT).show();

                RegisterPasswordActivity.actionStart(RegisterCodeActivity.this,phone,mEditCode.getText().toString());
                finish();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops ticking once the screen is gone.
        if (mCountDownTimerUtils != null){
            mCountDownTimerUtils.cancel();
        }
    }
}

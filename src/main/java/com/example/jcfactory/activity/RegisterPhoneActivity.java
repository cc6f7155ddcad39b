/*
 * First step of sign-up and password reset: reads a phone number, checks it locally, asks the
 * server to send a code, and opens RegisterCodeActivity. A click on the get-code button runs
 * isCanPhone, which stores the trimmed number in phoneValue, and only then does getCode post it.
 * The title and the request URL depend on whether MyApplication.operation is "forget". On a
 * successful reply, the verifyCode from the data object is passed on with the number and this
 * screen closes.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.MyPhoneState;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册手机号
 */
public class RegisterPhoneActivity extends BaseActivity {

    @BindView(R.id.registerPhone_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.registerPhone_edit_phone)
    EditText mEditPhone;
    @BindView(R.id.registerPhone_button_getCode)
    Button mButtonGetCode;

    /**
     * Set only by isCanPhone, so getCode always sends the number that just passed validation.
     */
    private String phoneValue;
    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_phone);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        if (MyApplication.operation.equals("forget")){
            mTopTitle.setTitleValue("忘记密码");
        }else{
            mTopTitle.setTitleValue(getResources().getString(R.string.registerPhone_title));
        }
    }

    private void setData() {

    }

    private void setListener() {
        // The HTTP helper is fetched here; it must be set before the first get-code click reaches
        // getCode.
        xUtils = MyxUtilsHttp.getInstance(this);

        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RegisterPhoneActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.registerPhone_button_getCode)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.registerPhone_button_getCode:
                if (isCanPhone()) {
                    /**获取验证码**/
                    getCode();
                }
                break;
        }
    }

    private void getCode() {
        // The codeToken comes from CommonUtils.base64(), and the same fields are sent when
        // RegisterCodeActivity resends the code.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phoneValue);
        map.put("codeToken", CommonUtils.newInstance().base64());

        String url;
        // Forget flow: the getCode URL plus flag "1". Sign-up: getCodeTwo with no flag.
        if (MyApplication.operation.equals("forget")){
            url = HttpUrl.getInstance().getCode();
            map.put("flag","1");
        }else{
            url = HttpUrl.getInstance().getCodeTwo();
        }
        xUtils.normalPostHttp(url, map, new NormalInterface() {
            @Override
            public void getSuccess(String post) {
                try {
                    JSONObject jsonObject = new JSONObject(post);
                    // If data or verifyCode is absent, the JSONException is only printed and the
                    // user stays on this screen.
                    JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                    String verifyCodeValue = jsonObjectData.getString("verifyCode");

                    RegisterCodeActivity.actionStart(RegisterPhoneActivity.this, phoneValue,verifyCodeValue);
                    // Finishing keeps this screen off the back stack, so pressing back on the code
                    // screen skips it.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    private boolean isCanPhone() {
        phoneValue = mEditPhone.getText().toString().trim();

        // An empty entry and a malformed one get different hints; MyPhoneState.isPhone decides
        // whether the format is valid.
        if (phoneValue.isEmpty()) {
            ToastUtil.showShort(getResources().getString(R.string.hint_login_phone));
            return false;
        } else if (!MyPhoneState.isPhone(phoneValue)) {
            ToastUtil.showShort(getResources().getString(R.string.hint_login_phoneStyle));
            return false;
        } else {
            return true;
        }
    }


}

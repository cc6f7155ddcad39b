/*
 * Second step of a forgotten-password flow: it takes a phone number and verification code from the
 * launching intent, checks two typed passwords, and posts the phone, code and new password to the
 * update-password endpoint. ButterKnife fills the view fields in onCreate before initView and
 * setListener use them. On each submit click, ifPassword stores the trimmed entries in passwordOne
 * and passwordTwo and, only if every check passes, updatePassword sends passwordOne. Validation
 * must therefore run before the request on every click.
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

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePasswordTwoActivity extends BaseActivity {

    @BindView(R.id.passwordTwo_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.passwordTwo_edit_passwordOne)
    EditText mEditPasswordOne;
    @BindView(R.id.passwordTwo_edit_passwordTwo)
    EditText mEditPasswordTwo;
    @BindView(R.id.passwordTwo_button_submit)
    Button mButtonSubmit;

    /**
     * Read from the "phone" and "code" extras in initView. actionStart always puts both, but
     * another launcher that omits them leaves these null.
     */
    private String phone, code;
    /**
     * Overwritten by ifPassword on every submit; updatePassword relies on passwordOne already
     * holding the trimmed, validated value.
     */
    private String passwordOne, passwordTwo;

    /**
     * Inclusive length bounds used in ifPassword: lengths 8 through 32 pass, while 7 or 33
     * characters fail.
     */
    private int lowLength = 8;
    private int heightLength = 32;

    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password_two);
        // Must follow setContentView so the bound views exist; the @BindView fields are null until
        // this returns.
        ButterKnife.bind(this);

        initView();

        setData();

        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);

        mTopTitle.setTitleValue("忘记密码");

        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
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

        mButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed check has already shown its own toast, so nothing else happens on
                // false.
                if (ifPassword()) {
                    updatePassword();
                }
            }
        });
    }

    /**
     * 更新密码
     */
    private void updatePassword() {
        // Only passwordOne is sent; passwordTwo serves just the equality check.
        Map<String,Object> params = new HashMap<>();
        params.put("phone",phone);
        params.put("verifyCode",code);
        params.put("password",passwordOne);

        // On success the server's "msg" is toasted and the screen closes, even when the body is
        // not valid JSON. On error nothing is shown and the screen stays open.
        xUtils.normalPostHttp(HttpUrl.getInstance().updatePassword(), params, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    ToastUtil.showShort(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                finish();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * 判斷密碼
     */
    private boolean ifPassword() {
        // Checks run in a fixed order and the first failure wins: empty first field, empty second
        // field, length of the first, equality, then the CommonUtils pattern. Example: "abc" and
        // "abd" fails at the length check (3 < 8), so the mismatch toast never appears. Trimming
        // means surrounding spaces neither count toward the length nor affect the comparison.
        passwordOne = mEditPasswordOne.getText().toString().trim();
        passwordTwo = mEditPasswordTwo.getText().toString().trim();

        if (passwordOne.isEmpty()) {
            ToastUtil.showShort("请输入新密码");
            return false;
        }

        if (passwordTwo.isEmpty()) {
            ToastUtil.showShort("请确认新密码");
            return false;
        }

        if (passwordOne.length() < lowLength || passwordOne.length() > heightLength) {
            ToastUtil.showShort(getResources().getString(R.string.hint_password_length));
            return false;
        }

        if (!passwordOne.equals(passwordTwo)) {
            ToastUtil.showShort(getResources().getString(R.string.hint_compare_password));
            return false;
        }

        if (!CommonUtils.newInstance().isPassword(passwordOne)) {
            ToastUtil.showShort(getResources().getString(R.string.hint_password_style));
            return false;
        }

        return true;
    }

    /**
     * Puts the "phone" and "code" extras that initView reads back.
     */
    public static void actionStart(Context context, String phone, String code) {
        Intent intent = new Intent(context, UpdatePasswordTwoActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }
}

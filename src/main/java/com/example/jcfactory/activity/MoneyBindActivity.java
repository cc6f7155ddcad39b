/*
 * Collects withdrawal account details for a screen configured by the "type" extra. With "weiXin"
 * it shows the passed nickname read-only; with "aLi" it shows an editable account field. Tapping
 * bind runs isOk, which copies the fields into member strings and checks them, then bindWeiXinAli
 * posts those values with the user id. A valid JSON reply toasts, sets RESULT_OK and finishes,
 * returning to the activity that called actionStart with request code MONEY_BIND.
 */
package com.example.jcfactory.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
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
 * 提现绑定账号
 */

public class MoneyBindActivity extends BaseActivity {

    @BindView(R.id.bind_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.bind_real_name)
    EditText mRealName;
    @BindView(R.id.bind_account_name)
    TextView mAccountName;
    @BindView(R.id.bind_weixin_nick)
    TextView mWeixinNick;
    @BindView(R.id.bind_ali_account)
    EditText mAliAccount;
    @BindView(R.id.bind_text_hint)
    TextView mTextHint;
    @BindView(R.id.bind_text_bind)
    TextView mTextBind;
    //类型：aLi--支付宝 weiXin--微信
    private String type;
    //微信昵称，微信授权id
    private String nickName, weixinOpenId;
    //支付宝账号、真实姓名、微信昵称
    private String mAccountValue, mRealValue, mNickValue;
    /**
     * Created in initView before any listener can fire, so bindWeiXinAli can rely on it.
     */
    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_bind);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        // All three extras come from actionStart. If type matches neither constant below, no
        // branch runs and the layout keeps its default texts and visibility.
        type = getIntent().getStringExtra("type");
        nickName = getIntent().getStringExtra("nickName");
        weixinOpenId = getIntent().getStringExtra("weixinOpenId");
        // The constant goes first, so a null type is compared safely.
        if ("weiXin".equals(type)) {
            mTopTitle.setTitleValue("绑定微信");
            mRealName.setHint("务必与微信实名认证姓名一致");
            mAccountName.setText("微信昵称");
            mWeixinNick.setVisibility(View.VISIBLE);
            mAliAccount.setVisibility(View.GONE);
            mWeixinNick.setText(nickName);
            mTextHint.setText("*星博提醒：非微信实名认证用户不可提现，请准确填写");
        } else if ("aLi".equals(type)) {
            mTopTitle.setTitleValue("绑定支付宝");
            mRealName.setHint("务必与支付宝绑定姓名一致");
            mAccountName.setText("支付宝账号");
            mWeixinNick.setVisibility(View.GONE);
            mAliAccount.setVisibility(View.VISIBLE);
            mAliAccount.setHint("请输入正确的支付宝账号");
            mTextHint.setText("*星博提醒：系统不会验证填写账号的正确性，请准确填写");
        }
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTextBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOk()) {
                    bindWeiXinAli();
                }
            }
        });
    }

    private boolean isOk() {
        // Values are copied into fields here and later read by bindWeiXinAli, so isOk has to run
        // first, as the bind listener ensures.
        mRealValue = mRealName.getText().toString();
        mNickValue = mWeixinNick.getText().toString();
        mAccountValue = mAliAccount.getText().toString();
        // A real name is required for both types, but an account only for "aLi"; the WeChat
        // nickname is never checked.
        if (TextUtils.isEmpty(mRealValue)) {
            ToastUtil.showShort("真实姓名未填写");
            return false;
        } else if ("aLi".equals(type) && TextUtils.isEmpty(mAccountValue)) {
            ToastUtil.showShort("支付宝账号未填写");
            return false;
        }
        return true;
    }

    private void setData() {

    }

    private void bindWeiXinAli() {
        Map<String, Object> map = new HashMap<>();
        // companyUserId is sent for every type; cashOutAccount and cashOutName are added only for
        // "aLi".
        map.put("companyUserId", MyApplication.id);
        String url = "";
        if ("aLi".equals(type)) {
            map.put("cashOutAccount", mAccountValue);
            map.put("cashOutName", mRealValue);
            url = HttpUrl.getInstance().bindALi();
        }
        xUtils.normalPostHttp(url, map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    // The reply is only parsed, not inspected. If it is not valid JSON, the
                    // exception skips the toast, result and finish, and the screen stays open.
                    JSONObject json = new JSONObject(result);
                    ToastUtil.showShort("绑定成功");
                    Intent intent = new Intent();
                    // The result Intent carries no extras, so the caller learns only that binding
                    // succeeded.
                    setResult(RESULT_OK, intent);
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

    /**
     * Takes an Activity rather than a Context because startActivityForResult needs one to deliver
     * RESULT_OK back to it.
     */
    public static void actionStart(Activity context, String type, String nickName, String weixinOpenId) {
        Intent intent = new Intent(context, MoneyBindActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("nickName", nickName);
        intent.putExtra("weixinOpenId", weixinOpenId);
        context.startActivityForResult(intent, HttpUrl.MONEY_BIND);
    }
}

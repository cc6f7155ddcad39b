/*
 * Runs a withdrawal screen where the available balance arrives as an intent extra and the page
 * data is posted for with the user id. That data holds the minimum amount, a notice text and the
 * aLi binding status. The user picks the "weiXin" or "aLi" method, enters an amount and submits
 * it. onCreate binds views, then initData sets up helpers and restores the saved method choice
 * from SPUtils, then setData loads the page. onViewClicked and the checks in isDrawMoney share
 * selectType, the two method flags, aLiBind and minCashOutMoney; unbinding, and a RESULT_OK return
 * with request code MONEY_BIND, reload the page through setData.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.CustomProgressDialog;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.SPUtils;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawMoneyActivity extends BaseActivity {

    @BindView(R.id.draw_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.draw_linear_hint)
    LinearLayout mLinearHint;
    @BindView(R.id.draw_text_hint)
    TextView mTextHint;
    @BindView(R.id.draw_image_close)
    ImageView mImageClose;
    @BindView(R.id.draw_text_binding_weixin)
    TextView mBindingWeixin;
    @BindView(R.id.draw_text_select_weixin)
    TextView mSelectWeixin;
    @BindView(R.id.draw_text_binding_ali)
    TextView mBindingAli;
    @BindView(R.id.draw_text_select_ali)
    TextView mSelectAli;
    @BindView(R.id.draw_edit_input_money)
    EditText mInputMoney;
    @BindView(R.id.draw_text_money_can)
    TextView mMoneyCan;
    @BindView(R.id.draw_text_money_all)
    TextView mMoneyAll;
    @BindView(R.id.draw_text_money_get)
    TextView mMoneyGet;
    @BindView(R.id.draw_text_money_blow)
    TextView mMoneyBlow;
    @BindView(R.id.draw_text_noBinding_weixin)
    TextView mNoBindingWeixin;
    @BindView(R.id.draw_text_noBinding_ali)
    TextView mNoBindingAli;
    private CustomProgressDialog mProgressDialog;

    private MyxUtilsHttp xUtils;

    /**
     * Method flags mirrored in SPUtils under the keys "weiXin" and "aLi"; selecting one in
     * onViewClicked clears the other.
     */
    private boolean isWeiXin, isALi;
    /**
     * Amount text captured by isDrawMoney and read afterwards by userDrawMoney, so the check must
     * run before the submit.
     */
    private String mMoneyValue;
    /**
     * Chosen method: "weiXin", "aLi" or empty for none; isDrawMoney refuses to submit while it is
     * empty.
     */
    private String selectType = "";
    private String aLiBind;//绑定状态，0未绑定，1已绑定
    /**
     * Stays null until a setData response carries minMoney, and while null isDrawMoney skips the
     * minimum check.
     */
    private Double minCashOutMoney;//最低提现金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_money);
        // Views must be bound before initData writes to them, and setData needs the xUtils client
        // that initData creates.
        ButterKnife.bind(this);
        initData();
        setData();
        setListener();
    }

    private void initData(){
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue(getResources().getString(R.string.draw_title));
        mTopTitle.setLineGone();
        mProgressDialog = new CustomProgressDialog(this);

        // Balance passed by actionStart; it is shown unchanged here and later parsed by the
        // balance check in isDrawMoney and copied by the all-amount button.
        String moneyCan = getIntent().getStringExtra("money");
        mMoneyCan.setText(moneyCan);

        setTypeSelect();
    }

    /**
     * 恢复已保存的提现方式选择
     */
    private void setTypeSelect(){
        // Each stored flag sets its icon; if both are stored true, the aLi check runs second, so
        // selectType ends as "aLi".
        isWeiXin = SPUtils.getBoolean("weiXin");
        if (!isWeiXin){
            mSelectWeixin.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.select_normal),null);
        }else {
            mSelectWeixin.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.select_press),null);
            selectType = "weiXin";
        }

        isALi = SPUtils.getBoolean("aLi");
        if (!isALi){
            mSelectAli.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.select_normal),null);
        }else {
            mSelectAli.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.select_press),null);
            selectType = "aLi";
        }

    }

    /**
     * 获取提现数据
     */
    private void setData() {

        Map<String, Object> map = new HashMap<>();

        // Page data is keyed to the user id held in MyApplication.
        map.put("companyUserId", MyApplication.id);

        xUtils.normalPostHttp(HttpUrl.getInstance().drawMoneyPage(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {

                try {
                    JSONObject mData = new JSONObject(result);

                    // A missing "data" object throws JSONException, caught below, and then no view
                    // is updated.
                    JSONObject jsonObject = mData.getJSONObject("data");
                    //最低提现 金额

                    if (jsonObject.has("minMoney")) {
                        // The server sends the minimum in hundredths: "1000" becomes 10.0, shown
                        // as "10.0" and compared with the entered amount in isDrawMoney.
                        minCashOutMoney = Double.valueOf(jsonObject.getString("minMoney"))/100;
                        mMoneyBlow.setText("" + String.valueOf(minCashOutMoney));
                    }

                    if (jsonObject.has("cashOutMsg")) {
                        String cashOutMsg = jsonObject.getString("cashOutMsg");

                        // An empty message or an absent key hides the whole notice row; otherwise
                        // the message is shown in it.
                        if (TextUtils.isEmpty(cashOutMsg)) {
                            mLinearHint.setVisibility(View.GONE);
                        } else {
                            mTextHint.setText(cashOutMsg);
                        }

                    } else {
                        mLinearHint.setVisibility(View.GONE);
                    }

                    // getString throws if "binding" is absent, skipping the rest. "0" shows the
                    // bind button and hides select and unbind; "1" does the reverse; other values
                    // leave the three views as they were.
                    aLiBind = jsonObject.getString("binding");
                    //绑定支付宝
                    if ("0".equals(aLiBind)) {
                        mBindingAli.setVisibility(View.VISIBLE);
                        mSelectAli.setVisibility(View.GONE);
                        mNoBindingAli.setVisibility(View.GONE);
                    } else if ("1".equals(aLiBind)) {
                        mBindingAli.setVisibility(View.GONE);
                        mSelectAli.setVisibility(View.VISIBLE);
                        mNoBindingAli.setVisibility(View.VISIBLE);
                    }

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
     * 设置返回按钮
     */
    private void setListener(){
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The money text should parse as a number, because isDrawMoney compares the entered amount
     * against it.
     */
    public static void actionStart(Context context,String money){
        Intent intent = new Intent(context,DrawMoneyActivity.class);
        intent.putExtra("money",money);
        context.startActivity(intent);
    }

    @OnClick({R.id.draw_image_close, R.id.draw_text_binding_weixin, R.id.draw_text_select_weixin, R.id.draw_text_binding_ali,
            R.id.draw_text_select_ali, R.id.draw_text_money_all, R.id.draw_text_money_get,R.id.draw_text_noBinding_weixin,
            R.id.draw_text_noBinding_ali})
    public void onViewClicked(View view) {
        // Tapping a selected method again deselects it and empties selectType; selecting one
        // persists both flags and resets the other icon.
        switch (view.getId()) {
            case R.id.draw_image_close:
                mLinearHint.setVisibility(View.GONE);
                break;
            case R.id.draw_text_binding_weixin:
                // Authorization starts only when CommonUtils reports isWeixinAvilible; otherwise
                // hint_weixin is toasted.
                if (CommonUtils.newInstance().isWeixinAvilible()){
                    setWeiXinLogin();
                }else {
                    Toast.makeText(DrawMoneyActivity.this, getResources().getString(R.string.hint_weixin), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.draw_text_select_weixin:
                if (isWeiXin){
                    selectType = "";
                    isWeiXin = false;
                    SPUtils.putBoolean("weiXin",isWeiXin);
                    mSelectWeixin.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.select_normal),null);
                }else {
                    selectType = "weiXin";
                    isWeiXin = true;
                    SPUtils.putBoolean("weiXin",isWeiXin);
                    mSelectWeixin.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.select_press),null);

                    isALi = false;
                    SPUtils.putBoolean("aLi",isALi);
                    mSelectAli.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.select_normal),null);
                }
                break;
            case R.id.draw_text_binding_ali:
                // The aLi binding screen gets empty name and id values; the weiXin path fills them
                // from the authorization result.
                MoneyBindActivity.actionStart(DrawMoneyActivity.this,"aLi","","");
                break;
            case R.id.draw_text_select_ali:
                if (isALi){
                    selectType = "";
                    isALi = false;
                    SPUtils.putBoolean("aLi",isALi);
                    mSelectAli.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.select_normal),null);

                }else {
                    selectType = "aLi";
                    isALi = true;
                    SPUtils.putBoolean("aLi",isALi);
                    mSelectAli.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.select_press),null);

                    isWeiXin = false;
                    SPUtils.putBoolean("weiXin",isWeiXin);
                    mSelectWeixin.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.select_normal),null);
                }
                break;
            case R.id.draw_text_money_all:
                // Copies the balance text unchanged, so the amount equals the balance and passes
                // the upper check.
                mInputMoney.setText(mMoneyCan.getText().toString());
                break;
            case R.id.draw_text_money_get:
                // Submits only when every check in isDrawMoney passes.
                if (isDrawMoney()){
                    userDrawMoney();
                }
                break;
            case R.id.draw_text_noBinding_weixin:
                unBindWeiXinALi("weiXin");
                break;
            case R.id.draw_text_noBinding_ali:
                unBindWeiXinALi("aLi");
                break;
            default:break;
        }
    }

    /**
     * 提现
     */
    private void userDrawMoney(){
        Map<String, Object> map = new HashMap<>();
        // Converts to hundredths: "12.345" gives 1234.5, rounded to 1235 and sent as "1235"; this
        // relies on isDrawMoney having stored a parsable mMoneyValue.
        String money = "" + Math.round(Double.valueOf(mMoneyValue) * 100);
        String mValueMoney = money.split("[.]")[0];
        map.put("money", mValueMoney);

        // The dialog stays up until one of the two callbacks dismisses it.
        mProgressDialog.show();

        xUtils.normalPostHttp(HttpUrl.getInstance().drawMoney(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {

                mProgressDialog.dismissDialog();

                try {
                    JSONObject mData = new JSONObject(result);

                    // Any response that parses as JSON is treated as success: the toast shows and
                    // the screen closes.
                    ToastUtil.showShort("提现成功");
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

                mProgressDialog.dismissDialog();

            }

        });
    }

    /**
     * 验证提现金额
     */
    private boolean isDrawMoney() {

        mMoneyValue = mInputMoney.getText().toString();

        // The checks run in this order: binding, method, empty amount, number, minimum, balance.
        // Only the first failing check shows its message.
        if ("0".equals(aLiBind)){
            // A "0" status blocks withdrawal whichever method is selected.
            ToastUtil.showShort("请先绑定");
            return false;
        }

        if (TextUtils.isEmpty(selectType)){
            Toast.makeText(this, getResources().getString(R.string.hint_select_type), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(mMoneyValue)) {
            Toast.makeText(this, getResources().getString(R.string.hint_draw_money_one), Toast.LENGTH_SHORT).show();
            return false;
        }

        try {
            Double.valueOf(mMoneyValue);
        } catch (NumberFormatException e) {
            Toast.makeText(this, getResources().getString(R.string.hint_draw_money_one), Toast.LENGTH_SHORT).show();
            return false;
        }

        // For example, with a minimum of 10.0 an entry of "9.5" is refused here; while
        // minCashOutMoney is null this check is skipped.
        if (minCashOutMoney != null && Double.valueOf(mMoneyValue) < minCashOutMoney) {
            Toast.makeText(this, getResources().getString(R.string.hint_draw_money_three), Toast.LENGTH_SHORT).show();
            return false;
        }

        // An amount equal to the balance passes; the balance text must be numeric, as
        // Double.valueOf throws otherwise.
        if (Double.valueOf(mMoneyValue) > Double.valueOf(mMoneyCan.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.hint_draw_money_two), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * 解绑微信、支付宝
     */
    private void unBindWeiXinALi(String type){

        Map<String, Object> map = new HashMap<>();

        map.put("companyUserId", MyApplication.id);

        String url = "";
        if ("weiXin".equals(type)){
            url = "";
        }else if ("aLi".equals(type)){
            url = HttpUrl.getInstance().unBindALi();
        }

        // On a JSON response the toast shows and setData reloads, which updates the binding views
        // from the new status.
        xUtils.normalPostHttp(url, map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    ToastUtil.showShort("解绑成功");

                    setData();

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
     * 微信授权
     */
    private void setWeiXinLogin(){
        // The config is set on the UMShareAPI instance before getPlatformInfo, so the request uses
        // it.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {
                LogUtil.getInstance().e("授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                Gson gson = new Gson();
                String json = gson.toJson(data);
                LogUtil.getInstance().e("授权结束=" + json);
                // Name and openid from the returned map are handed to the binding screen with type
                // "weiXin"; its result later triggers setData through onActivityResult.
                MoneyBindActivity.actionStart(DrawMoneyActivity.this,"weiXin",data.get("name"),data.get("openid"));

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

                LogUtil.getInstance().e("授权出错=" + t.getMessage());
                // Empty messages are only logged, not toasted.
                if (!"".equals(t.getMessage())){
                    Toast.makeText(DrawMoneyActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                LogUtil.getInstance().e("授权结束=");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page data only for a successful return tagged HttpUrl.MONEY_BIND, so the binding
        // views show the new status.
        if (resultCode == RESULT_OK && requestCode == HttpUrl.MONEY_BIND){
            setData();
        }
    }
}

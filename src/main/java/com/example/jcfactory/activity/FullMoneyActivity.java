/*
 * Lets the user top up a balance by picking a payment channel, entering an amount and paying
 * through the Alipay SDK. The channel choice lives in two booleans mirrored into preferences under
 * "weiXinFull" and "aLiFull"; initView restores them and onViewClicked flips them. A top-up runs
 * in a fixed order: fullMoney posts the amount and receives an order string plus localOrderId,
 * then callALi runs payV2 on a worker thread. The result returns through mHandler on the main
 * thread, and a success status triggers fullSure, which confirms localOrderId with the server and
 * closes the screen when the server reports status "1".
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.jcfactory.R;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.SPUtils;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.model.ALiPayModel;
import com.example.jcfactory.model.PayResult;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FullMoneyActivity extends BaseActivity {

    public static final String FULL_MONEY = "full_money_ali";

    @BindView(R.id.fullMoney_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.fullMoney_text_topHint)
    TextView mTextTopHint;
    @BindView(R.id.fullMoney_linear_topHint)
    LinearLayout mLinearTopHint;
    @BindView(R.id.fullMoney_text_selectWeiXin)
    TextView mTextSelectWeiXin;
    @BindView(R.id.fullMoney_text_selectAli)
    TextView mTextSelectAli;
    @BindView(R.id.fullMoney_edit_fullMoney)
    EditText mEditFullMoney;

    /**
     * Mirror the two preference flags. After any click on a channel option, at most one of them is
     * true, and only isALi lets a top-up start.
     */
    private boolean isWeiXin;
    private boolean isALi;
    private String selectType;
    private MyxUtilsHttp xUtils;
    /**
     * Trimmed text of the amount field, captured when the top-up button is pressed and read by
     * fullMoney.
     */
    private String moneyValue;


    /**
     * Created on the activity's thread with no explicit Looper, so it handles messages on the main
     * thread. That lets the payment result, sent from the worker thread in callALi, safely reach
     * fullSure and the UI.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == HttpUrl.SDK_PAY_FLAG) {
                // msg.obj is the Map returned by payV2. The unchecked cast relies on callALi being
                // the only place in this class that sends SDK_PAY_FLAG messages.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    LogUtil.getInstance().e("支付成功=" + resultInfo);
                    ALiPayModel ali = new Gson().fromJson(resultInfo, ALiPayModel.class);
                    // Only the success branch confirms the order; any other status is only logged,
                    // and the screen stays open.
                    fullSure();
                } else {
                    LogUtil.getInstance().e("支付失败=" + resultInfo);
                }
            }

        }

        ;
    };

    /**
     * Server order id taken from the fullMoney response and sent back by fullSure after payment.
     * fullMoney assigns it before calling callALi, so it is set by the time a payment result
     * arrives.
     */
    private String localOrderId;

    /**
     * Confirms the paid order with the server using localOrderId. The screen closes only when
     * data.status equals "1"; any other status, a missing field (caught as JSONException) or a
     * network error leaves it open with no message.
     */
    private void fullSure() {
        Map<String, Object> map = new HashMap<>();
        map.put("localOrderId", localOrderId);
        xUtils.normalPostHttp(HttpUrl.getInstance().getFullSure(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject obj = object.getJSONObject("data");
                    String status = obj.getString("status");
                    if ("1".equals(status)) {
                        ToastUtil.showShort("充值成功");
                        FullMoneyActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean is) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_money);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    /**
     * Restores the channel choice from preferences and draws the matching tick icon on each
     * option. If both flags were somehow true, selectType ends up as "aLiFull", because the aLi
     * flag is checked second.
     */
    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue("充值");

        isWeiXin = SPUtils.getBoolean("weiXinFull");
        if (!isWeiXin) {
            mTextSelectWeiXin.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_normal), null);

        } else {
            mTextSelectWeiXin.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_press), null);
            selectType = "weiXinFull";
        }

        isALi = SPUtils.getBoolean("aLiFull");
        if (!isALi) {
            mTextSelectAli.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_normal), null);
        } else {
            mTextSelectAli.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_press), null);
            selectType = "aLiFull";
        }

    }

    private void setData() {

    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FullMoneyActivity.this.finish();
            }
        });
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, FullMoneyActivity.class);
        context.startActivity(intent);
    }

    /**
     * One handler serves the close-hint image, both channel options and the top-up button. Tapping
     * a selected channel deselects it, and tapping an unselected one selects it and clears the
     * other; every change is written to preferences straight away.
     */
    @OnClick({R.id.fullMoney_image_closeHint, R.id.fullMoney_text_selectWeiXin, R.id.fullMoney_text_selectAli, R.id.fullMoney_text_fullMoney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fullMoney_image_closeHint:
                break;
            case R.id.fullMoney_text_selectWeiXin:
                if (isWeiXin) {
                    selectType = "";
                    isWeiXin = false;
                    SPUtils.putBoolean("weiXinFull", isWeiXin);
                    mTextSelectWeiXin.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_normal), null);
                } else {
                    selectType = "weiXinFull";
                    isWeiXin = true;
                    SPUtils.putBoolean("weiXinFull", isWeiXin);
                    mTextSelectWeiXin.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_press), null);
                    isALi = false;
                    SPUtils.putBoolean("aLiFull", isALi);
                    mTextSelectAli.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_normal), null);
                }

                break;
            case R.id.fullMoney_text_selectAli:
                if (isALi) {
                    selectType = "";
                    isALi = false;
                    SPUtils.putBoolean("aLiFull", isALi);
                    mTextSelectAli.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_normal), null);

                } else {
                    selectType = "aLiFull";
                    isALi = true;
                    SPUtils.putBoolean("aLiFull", isALi);
                    mTextSelectAli.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_press), null);
                    isWeiXin = false;
                    SPUtils.putBoolean("weiXinFull", isWeiXin);
                    mTextSelectWeiXin.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.select_normal), null);

                }
                break;
            case R.id.fullMoney_text_fullMoney:
                // Only the aLi flag leads to a request. With the weiXin option or nothing
                // selected, the user gets a prompt to choose a channel.
                if (isALi) {
                    moneyValue = mEditFullMoney.getText().toString().trim();
                    // A lone "." is rejected here because Double.valueOf in fullMoney would throw
                    // a NumberFormatException on it.
                    if (TextUtils.isEmpty(moneyValue) || ".".equals(moneyValue)) {
                        ToastUtil.showShort("请输入充值金额");
                    } else {
                        fullMoney();
                    }

                } else {
                    ToastUtil.showShort("请选择充值渠道");
                }
                break;
        }
    }

    /**
     * Sends the amount multiplied by 100 as text built from a double; for example "12.5" becomes
     * 1250.0 and is sent as "1250.0". On success it stores localOrderId and hands orderString to
     * callALi, while a JSON error or network failure ends the flow silently.
     */
    private void fullMoney() {
        Map<String, Object> map = new HashMap<>();
        map.put("amount", "" + Double.valueOf(moneyValue) * 100);
        xUtils.normalPostHttp(HttpUrl.getInstance().getFullMoney(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject data = object.getJSONObject("data");
                    String orderString = data.getString("orderString");
                    localOrderId = data.getString("localOrderId");
                    callALi(orderString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean is) {

            }
        });
    }

    /**
     * 支付宝支付业务
     */
    private void callALi(final String orderInfo) {
        // payV2 blocks until the payment flow finishes, so it runs on a new thread. The result map
        // goes back to the main thread through mHandler instead of touching views from here.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(FullMoneyActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = HttpUrl.SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

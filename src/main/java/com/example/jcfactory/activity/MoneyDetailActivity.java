/*
 * Shows the details of one account transaction. onCreate binds the views and runs initView, which
 * reads the "mainId" extra. It then runs setData, which posts that id as "id" to the money-detail
 * endpoint and fills every label from the parsed response. Last, setListener makes the title's
 * back button finish the screen. initView must run before setData, because setData needs both
 * xUtils and mainId. Error and cancel callbacks do nothing, so on failure the labels keep their
 * layout defaults. Callers open the screen through actionStart, which puts the id into the Intent.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.MoneyDetailModel;

import org.xutils.common.Callback;

import java.util.HashMap;
import java.util.Map;

public class MoneyDetailActivity extends BaseActivity {

    /**
     * Transaction id taken from the "mainId" Intent extra and sent as the "id" request parameter.
     * It is null when the Activity is started without that extra.
     */
    private String mainId;
    private MyxUtilsHttp xUtils;
    @BindView(R.id.moneyDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.moneyDetail_changeMoney_text)
    TextView mChangeMoneyText;
    @BindView(R.id.moneyDetail_remainMoney_text)
    TextView mRemainMoneyText;
    @BindView(R.id.moneyDetail_companyName_text)
    TextView mCompanyNameText;
    @BindView(R.id.moneyDetail_companyName_relative)
    RelativeLayout mCompanyNameRelative;
    @BindView(R.id.moneyDetail_postName_text)
    TextView mPostNameText;
    @BindView(R.id.moneyDetail_postName_relative)
    RelativeLayout mPostNameRelative;
    @BindView(R.id.moneyDetail_transactionDate_text)
    TextView mTransactionDateText;
    @BindView(R.id.moneyDetail_transactionDate_relative)
    RelativeLayout mTransactionDateRelative;
    @BindView(R.id.moneyDetail_transactionType_text)
    TextView mTransactionTypeText;
    @BindView(R.id.moneyDetail_transactionType_relative)
    RelativeLayout mTransactionTypeRelative;
    @BindView(R.id.moneyDetail_orderNo_text)
    TextView mOrderNoText;
    @BindView(R.id.moneyDetail_orderNo_relative)
    RelativeLayout mOrderNoRelative;
    @BindView(R.id.moneyDetail_failCause_relative)
    RelativeLayout mFailCauseRelative;
    @BindView(R.id.moneyDetail_failCause_text)
    TextView mFailCauseText;
    
    

    /**
     * Binding must come first because initView writes to mTopTitle. initView must precede setData
     * because setData reads xUtils and mainId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_detail);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("收入详情");
        xUtils = MyxUtilsHttp.getInstance(this);
        mainId = getIntent().getStringExtra("mainId");
        
    }

    private void setData() {
        Map<String,Object> mParams=new HashMap<>();
        mParams.put("id",mainId);
        // The response is parsed into MoneyDetailModel and handed to getDataList, where all the
        // view updates happen.
        xUtils.requestPostHttp(HttpUrl.getInstance().getMoneyDetail(), mParams, MoneyDetailModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object listObj) {
                MoneyDetailModel mModel= (MoneyDetailModel) listObj;
                MoneyDetailModel.DataBean data = mModel.getData();
                
                String flag = data.getFlag();
                // Amounts arrive in hundredths. The value is turned into a string and parsed back
                // as a double before dividing, so operateMoney 1250 becomes "1250", then 12.5,
                // then "12.5元".
                String operateMoneyValue = data.getOperateMoney() + "";//变动金额
                double a = (Double.valueOf(operateMoneyValue) / 100);
                String c = a + "元";
                String b;
                // Flag "0" prefixes a plus sign and any other flag a minus sign. For example, flag
                // "1" with 12.5 gives "-12.5元".
                if (data.getFlag().equals("0")){
                    b= "+" + c;
                }else {
                    b= "-" + c;
                }
                mChangeMoneyText.setText(b);

                String afterMoneyValue = data.getAfterMoney()+"";//余额
                // The balance gets the same hundredths scaling without a sign. afterMoney 98000 is
                // shown as 980.0 after the label prefix.
                double y = Double.valueOf(afterMoneyValue) / 100;
                mRemainMoneyText.setText("余额：" + y);
                
                String companyNameValue = data.getCompanyName();//商户名称
                // For flag "0" the company row is hidden, but its text is still set below. The
                // post-name row follows the same rule.
                if (flag.equals("0")){
                    mCompanyNameRelative.setVisibility(View.GONE);
                }
                mCompanyNameText.setText(companyNameValue);
                
                String postNameValue = data.getPostName();//岗位名称
                if (flag.equals("0")){
                    mPostNameRelative.setVisibility(View.GONE);
                }
                mPostNameText.setText(postNameValue);
                
                String payTimeValue = data.getPayTime();//交易日期
                // The raw payTime is passed through CommonUtils.setDateFormat before display.
                mTransactionDateText.setText(CommonUtils.newInstance().setDateFormat(payTimeValue));

                String noteValue = data.getNote();//交易类型
                mTransactionTypeText.setText(noteValue);

                String orderId = data.getOrderId();//订单号
                String localOrderId = data.getLocalOrderId();

                // Flag "1" shows the local order id; every other flag shows orderId.
                if (flag.equals("1")){
                    mOrderNoText.setText(localOrderId);
                }else{
                    mOrderNoText.setText(orderId);
                }
                

                // The failure note is set whatever the flag. mFailCauseRelative's visibility is
                // not changed here.
                String failNoteValue = data.getFailNote();//失败原因
                mFailCauseText.setText(failNoteValue);
                
            }

            // Left empty; the result is handled in getDataList.
            @Override
            public void getSuccess(String response) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
        
    }
    
    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
    }

    /**
     * Entry point for other screens. The id travels as the "mainId" extra that initView reads
     * back.
     */
    public static void actionStart(Context context,String mainId) {
        Intent intent = new Intent(context,MoneyDetailActivity.class);
        intent.putExtra("mainId",mainId);
        context.startActivity(intent);
    }
    
}

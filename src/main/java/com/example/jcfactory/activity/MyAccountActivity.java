/*
 * Shows the company user's account balance (total, available and frozen amounts), fetched by a
 * POST keyed on MyApplication.id and fetched again each time the screen resumes. onCreate binds
 * the views, sets the title bar texts and wires the listeners; onResume then calls setData, whose
 * callback divides each amount by 100 and writes it to its TextView. The title's right text and
 * the money row both open MoneyRecordActivity. The two action views open FullMoneyActivity and
 * DrawMoneyActivity, and DrawMoneyActivity receives the available amount exactly as it is
 * currently displayed.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.MyAccountModel;

import org.xutils.common.Callback;

import java.util.HashMap;
import java.util.Map;

public class MyAccountActivity extends BaseActivity {

    @BindView(R.id.myAccount_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.myAccount_text_allMoney)
    TextView mTextAllMoney;
    @BindView(R.id.myAccount_text_haveMoney)
    TextView mTextHaveMoney;
    @BindView(R.id.myAccount_text_freezeMoney)
    TextView mTextFreezeMoney;
    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means the figures are fetched on the first show,
        // since onResume follows onCreate, and again on each return to this screen, for example
        // after coming back from FullMoneyActivity or DrawMoneyActivity.
        setData();
    }

    private void initView() {
        // This must be set before setData runs; onCreate calls initView before onResume calls
        // setData, so xUtils is ready by the first request.
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue("我的账户");
        mTopTitle.setRightTextValue("账户明细");
    }

    private void setData() {
        Map<String, Object> params = new HashMap<>();
        params.put("companyUserId", MyApplication.id);
        xUtils.requestPostHttp(HttpUrl.getInstance().getMineBag(),
                params, MyAccountModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getError(Throwable arg0, boolean arg1) {

                    }

                    @Override
                    public void getCancelled(Callback.CancelledException arg0) {

                    }

                    @Override
                    public void getDataList(Object dataList) {
                        MyAccountModel model = (MyAccountModel) dataList;
                        MyAccountModel.DataBean data = model.getData();
                        // amounts arrive in cents
                        mTextAllMoney.setText(""+Double.valueOf(data.getTotal())/100);
                        mTextHaveMoney.setText(""+Double.valueOf(data.getMoney())/100);
                        mTextFreezeMoney.setText(""+Double.valueOf(data.getFreezeMoney())/100);
                    }
                });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoneyRecordActivity.actionStart(MyAccountActivity.this);
            }
        });
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context,MyAccountActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.myAccount_text_full, R.id.myAccount_text_extract, R.id.myAccount_linear_Money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myAccount_text_full:
                FullMoneyActivity.actionStart(this);
                break;
            case R.id.myAccount_text_extract:
                // This passes the displayed text rather than a number, so it carries the
                // formatting from setData, such as "1.0". If the request has not completed yet, it
                // passes whatever the layout shows.
                DrawMoneyActivity.actionStart(this,mTextHaveMoney.getText().toString());
                break;
            case R.id.myAccount_linear_Money:
                MoneyRecordActivity.actionStart(this);
                break;
        }
    }
}

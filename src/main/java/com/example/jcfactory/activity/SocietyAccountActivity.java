/*
 * Lets the user enter a social security account for one talent and save it to the server. The
 * talent id arrives as an intent extra set by actionStart and is read in initView. On save, the
 * trimmed text is posted together with that id. The screen closes only when the reply body parses
 * as a JSON object; otherwise it stays open with the input kept.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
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
 * 功能：社保账号
 */
public class SocietyAccountActivity extends BaseActivity{

    /**
     * Shared HTTP helper, taken in initView; every request on this screen goes through it.
     */
    private MyxUtilsHttp xUtils;
    @BindView(R.id.societyAccount_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.societyAccount_edit_account)
    EditText mEditAccount;
    @BindView(R.id.societyAccount_text_save)
    TextView mTextSave;

    //人才ID
    private String talentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_society_account);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // it inflates. It must also precede initView, which uses mTopTitle.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView(){
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue("社保账号");
        talentId = getIntent().getStringExtra("talentId");
    }

    private void setData(){

    }

    private void setListener(){
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //保存
        mTextSave.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, so it shows the prompt
                // instead of sending a request.
                String accountStr = mEditAccount.getText().toString().trim();
                if(!TextUtils.isEmpty(accountStr)){
                    Map<String, Object> map = new HashMap<>();
                    map.put("talentId", talentId);
                    map.put("socialSecurity", accountStr);
                    xUtils.normalPostHttp(HttpUrl.getInstance().changeSocietyAccount(), map, new NormalInterface() {
                        @Override
                        public void getSuccess(String result) {
                            try {
                                //返回内容须为JSON对象才算保存成功
                                new JSONObject(result);
                                // Only parsing is checked here; the contents of the object are not
                                // read before success is shown.
                                ToastUtil.showShort("保存成功");
                                finish();
                            } catch (JSONException e) {
                                // A reply that is not a JSON object only logs the stack trace, so
                                // the activity stays open and shows no message.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {

                        }
                    });
                } else {
                    ToastUtil.showShort("请输入社保账号");
                }

            }
        });

    }

    /**
     * Entry point for callers. The talentId extra key must match the one read in initView.
     */
    public static void actionStart(Context context,String talentId){
        Intent intent = new Intent(context,SocietyAccountActivity.class);
        intent.putExtra("talentId",talentId);
        context.startActivity(intent);
    }
}

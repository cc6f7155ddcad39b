/*
 * Lets the user send a complaint or suggestion as free text. Submit trims the input into
 * complainContent, and only when the text is non-empty does myComplain post it as "content" to the
 * complaint URL. A successful reply goes to CommonUtils.disposeJson and the screen closes. The
 * top-right icon opens a chat using the service account id and app key held in MyApplication.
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
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;

import java.util.HashMap;
import java.util.Map;

public class ComplainActivity extends BaseActivity {
    @BindView(R.id.complain_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.complain_edit_content)
    EditText mEditContent;
    @BindView(R.id.complain_text_submit)
    TextView mTextSubmit;

    private MyxUtilsHttp xUtils;
    /**
     * Holds the trimmed text from the last submit tap; myComplain reads it, so it must be set
     * before that call.
     */
    private String complainContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue("吐槽不爽");
        mTopTitle.setRightImageOneValue(R.drawable.service);
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mTopTitle.setRightImageOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat target comes from the static service id and app key in MyApplication.
                ChatActivity.actionStart(ComplainActivity.this, MyApplication.serviceJMessageId, MyApplication.serviceAppKey);
            }
        });

        mTextSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                complainContent = mEditContent.getText().toString().trim();
                // Input that is only whitespace counts as empty, so no request is sent.
                if (!TextUtils.isEmpty(complainContent)) {
                    myComplain();
                } else {
                    ToastUtil.showShort("请输入您的建议");
                }
            }
        });
    }

    private void myComplain() {
        Map<String, Object> map = new HashMap<>();
        map.put("content", complainContent);

        // normalPostHttp hands back the raw reply string rather than a parsed model; getError is
        // empty, so on failure the screen stays open with the text kept.
        xUtils.normalPostHttp(HttpUrl.getInstance().getMyComplain(), map, new NormalInterface() {
            @Override
            public void getSuccess(String data) {
                // The screen closes whenever getSuccess runs, after disposeJson has processed the
                // reply.
                CommonUtils.newInstance().disposeJson(data);
                finish();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }


    /**
     * Plain launcher; the screen needs no extras.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, ComplainActivity.class));
    }

    private void setData() {
    }
}

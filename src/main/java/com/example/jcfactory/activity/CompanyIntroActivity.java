/*
 * Edits the company introduction text and returns it to the screen that opened it. actionStart
 * passes the current text as the "content" extra and starts the screen for a result, so the editor
 * opens prefilled. A text watcher keeps the trimmed text at no more than 2000 characters and
 * updates the counter. Save returns the trimmed text as "intro" with RESULT_OK, and refuses to
 * save when the text is empty.
 */
package com.example.jcfactory.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.helper.HttpUrl;

public class CompanyIntroActivity extends BaseActivity {
    @BindView(R.id.companyIntro_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.companyIntro_edit_intro)
    EditText mEditIntro;
    @BindView(R.id.companyIntro_text_count)
    TextView mTextCount;
    @BindView(R.id.companyIntro_text_save)
    TextView mTextSave;

    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_intro);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("企业简介");
        // A null or empty extra leaves the editor blank.
        content = getIntent().getStringExtra("content");
        if(!TextUtils.isEmpty(content)){
            mEditIntro.setText(content);
        }
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //限制数量为2000
        mEditIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The limit is measured on the trimmed text, so leading and trailing spaces are
                // not counted.
                int now = s.toString().trim().length();
                if (now <= 2000) {
                    mTextCount.setText(now + "/" + 2000);
                } else {
                    // Calling setText from inside afterTextChanged fires this watcher again; the
                    // cut text is at most 2000 characters, so that second pass only updates the
                    // counter. For example, 2005 characters are cut to the first 2000 of the
                    // trimmed text.
                    String newString = s.toString().trim().substring(0, 2000);
                    mEditIntro.setText(newString);
                    // setText moves the cursor back to the start, so it is put back at the end.
                    mEditIntro.setSelection(newString.length());
                    ToastUtil.showShort("无法超过2000字");
                }
            }
        });

        //保存数据
        mTextSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the text is only whitespace, it is reported as missing and no result is set.
                String intro = mEditIntro.getText().toString().trim();
                if (intro.length() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("intro", intro);
                    CompanyIntroActivity.this.setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showShort("请输入企业简介");
                }
            }
        });
    }

    /**
     * Needs an Activity rather than a Context because the text comes back through that activity's
     * onActivityResult, with request code HttpUrl.COMPANY_INTRO.
     */
    public static void actionStart(Activity activity, String content) {
        Intent intent = new Intent(activity, CompanyIntroActivity.class);
        intent.putExtra("content", content);
        activity.startActivityForResult(intent, HttpUrl.COMPANY_INTRO);
    }

    private void setData() {
    }
}

/*
 * Edits a work description and returns it to the screen that opened it. The text field is filled
 * with the content passed in, or with a three-line template when none is given. The title bar's
 * right-hand save action trims the text and rejects an empty result with a toast. Otherwise it
 * sends the text back under the "work" extra with RESULT_OK. actionStart opens the screen for a
 * result with request code HttpUrl.SELECT_WORK, so the caller gets the text in onActivityResult.
 */
package com.example.jcfactory.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.helper.HttpUrl;

/**
 * 功能：工作内容
 */
public class WorkContentActivity extends BaseActivity {
    @BindView(R.id.workContent_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.workContent_edit_content)
    EditText mEditContent;
    private String workContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_content);
        // This must run before initView, because it fills mTopTitle and mEditContent, and initView
        // uses both.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("工作内容");
        mTopTitle.setRightTextValue(getResources().getString(R.string.save));
        String content = getIntent().getStringExtra("content");
        // Both a missing extra (null) and an empty string fall back to the template.
        if (TextUtils.isEmpty(content)) {
            mEditContent.setText("工作内容：\n工作时间：\n工作方式：");
        } else {
            mEditContent.setText(content);
        }
    }

    private void setData() {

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
                // ifSave sets workContent as a side effect, so it must run before the value is put
                // into the result intent.
                if (ifSave()) {
                    Intent intent = new Intent();
                    intent.putExtra("work", workContent);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    private boolean ifSave() {
        // Trimming means text made only of spaces or newlines counts as empty and is rejected.
        workContent = mEditContent.getText().toString().trim();
        if (TextUtils.isEmpty(workContent)) {
            ToastUtil.showShort("工作内容没有值");
            return false;
        } else {
            return true;
        }
    }

    public static void actionStart(Activity activity, String content) {
        Intent intent = new Intent(activity, WorkContentActivity.class);
        intent.putExtra("content", content);
        // The caller has to handle HttpUrl.SELECT_WORK in its onActivityResult to receive the
        // "work" extra.
        activity.startActivityForResult(intent, HttpUrl.SELECT_WORK);
    }
}

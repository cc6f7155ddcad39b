/*
 * Edits a free-text salary description and hands it back to the screen that opened this one.
 * actionStart launches the screen for a result with request code HttpUrl.SELECT_SALARY and passes
 * the current text as "content". If that text is empty or missing, a four-line template is shown
 * instead. Saving through the right title text trims the input, rejects an empty result with a
 * toast, and otherwise returns it as "money" with RESULT_OK. Going back finishes without calling
 * setResult, so the caller receives RESULT_CANCELED.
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
 * 薪资待遇
 */
public class SalaryTreatActivity extends BaseActivity {

    @BindView(R.id.salaryTreat_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.salaryTreat_edit_content)
    EditText mEditContent;
    /**
     * Set by ifSave and read right after it by the save handler.
     */
    private String salaryContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_treat);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("薪资待遇");
        mTopTitle.setRightTextValue(getResources().getString(R.string.save));

        String contentValue = getIntent().getStringExtra("content");
        if (TextUtils.isEmpty(contentValue)) {
            // The untouched template is not empty, so saving it as is passes ifSave and returns
            // the template text.
            mEditContent.setText("基本工资：\n加班工资：\n发薪日期：\n薪资说明：");
        } else {
            mEditContent.setText(contentValue);
        }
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
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ifSave must run before the intent is built, since it is what stores the trimmed
                // text in salaryContent.
                if (ifSave()) {
                    Intent intent = new Intent();
                    intent.putExtra("money", salaryContent);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    private boolean ifSave() {
        // Trimming means input made only of spaces or newlines counts as empty.
        salaryContent = mEditContent.getText().toString().trim();

        if (TextUtils.isEmpty(salaryContent)) {
            ToastUtil.showShort("薪资说明没有值");
            return false;
        }
        return true;
    }

    public static void actionStart(Activity activity, String content) {
        Intent intent = new Intent(activity, SalaryTreatActivity.class);
        intent.putExtra("content", content);
        // The caller must handle SELECT_SALARY in onActivityResult and read the "money" extra.
        activity.startActivityForResult(intent, HttpUrl.SELECT_SALARY);
    }

}

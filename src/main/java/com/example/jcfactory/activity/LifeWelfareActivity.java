/*
 * Lets the user edit a free-text description of meals, lodging and welfare, then returns it to the
 * caller. The caller passes any existing text under "content". On save, the trimmed text goes back
 * under "food" with RESULT_OK, in reply to request code HttpUrl.SELECT_LIFE.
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

public class LifeWelfareActivity extends BaseActivity {
    @BindView(R.id.lifeWelfare_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.lifeWelfare_edit_content)
    EditText mEditContent;

    private String foodContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_welfare);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("吃住福利");
        mTopTitle.setRightTextValue(getResources().getString(R.string.save));
        String content = getIntent().getStringExtra("content");
        // With no incoming text, the editor starts with a four-line template of headings, so the
        // field is never empty when the screen opens.
        if (TextUtils.isEmpty(content)) {
            mEditContent.setText("伙食情况：\n住宿情况：\n社保福利：\n其他福利：");
        } else {
            mEditContent.setText(content);
        }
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
                // The screen closes only when ifSave accepts the text; otherwise it stays open and
                // ifSave shows a toast.
                if (ifSave()) {
                    Intent intent = new Intent();
                    intent.putExtra("food", foodContent);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    private void setData() {

    }

    private boolean ifSave() {
        // Because of the trim, whitespace-only input counts as empty, while the template headings
        // on their own still pass.
        foodContent = mEditContent.getText().toString().trim();
        if (TextUtils.isEmpty(foodContent)){
            ToastUtil.showShort("吃住福利没有值");
            return false;
        }
        return true;
    }

    public static void actionStart(Activity context, String content) {
        Intent intent = new Intent(context, LifeWelfareActivity.class);
        intent.putExtra("content", content);
        context.startActivityForResult(intent, HttpUrl.SELECT_LIFE);
    }
}

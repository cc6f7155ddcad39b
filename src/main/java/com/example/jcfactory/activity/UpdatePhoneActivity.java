/*
 * First step of changing the phone number: it shows the number passed as "oldPhone" in an editable
 * field. When the update text is tapped, it forwards the trimmed entry to UpdatePhoneTwoActivity,
 * or shows a toast if the field is empty. ButterKnife.bind in onCreate wires the @OnClick handler,
 * while setListener adds the title bar's back action.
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
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;

public class UpdatePhoneActivity extends BaseActivity {

    @BindView(R.id.updatePhoneOne_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.updatePhoneOne_edit_phone)
    EditText mEditPhone;
    @BindView(R.id.updatePhoneOne_text_update)
    TextView mTextUpdate;

    private String oldPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
        ButterKnife.bind(this);

        initView();

        setListener();
    }

    private void initView() {
        oldPhone = getIntent().getStringExtra("oldPhone");
        // getStringExtra returns null when the extra is absent, which leaves the field empty.
        mEditPhone.setText(oldPhone);
        mTopTitle.setTitleValue(getResources().getString(R.string.setting_update_phone));
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Stores the number under "oldPhone", the key initView reads.
     */
    public static void actionStart(Context context, String phone) {
        Intent intent = new Intent(context, UpdatePhoneActivity.class);
        intent.putExtra("oldPhone", phone);
        context.startActivity(intent);
    }

    @OnClick(R.id.updatePhoneOne_text_update)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.updatePhoneOne_text_update:
                String phone = mEditPhone.getText().toString().trim();
                // A whitespace-only entry trims to empty and is rejected. An accepted value
                // becomes the next screen's "oldPhone" extra, even if the user edited it here.
                if (!TextUtils.isEmpty(phone)) {
                    UpdatePhoneTwoActivity.actionStart(this, phone);
                } else {
                    ToastUtil.showShort("请输入原手机号");
                }
                break;
        }
    }
}

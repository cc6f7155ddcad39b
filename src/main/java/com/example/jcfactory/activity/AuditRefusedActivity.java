/*
 * Shows why a post was refused. It reads the post id, the refusal reason and the change advice
 * from the intent extras that actionStart sets. The two texts are wrapped in two AuditRefusedModel
 * rows, titled reason and advice, and listed. The close icon hides the hint bar, and the update
 * button opens PostDetailEditActivity in "edit" mode for the same post id.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.AuditRefusedAdapter;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.model.AuditRefusedModel;

import java.util.ArrayList;
import java.util.List;

public class AuditRefusedActivity extends BaseActivity {

    @BindView(R.id.auditRefused_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.auditRefused_text_hint)
    TextView mTextHint;
    @BindView(R.id.auditRefused_text_close)
    ImageView mTextClose;
    @BindView(R.id.auditRefused_linear_hint)
    LinearLayout mLinearHint;
    @BindView(R.id.auditRefused_list_show)
    ListView mListShow;
    @BindView(R.id.auditRefused_text_update)
    TextView mTextUpdate;
    private List<AuditRefusedModel> mData = new ArrayList<>();
    private AuditRefusedAdapter refusedAdapter;
    /**
     * Filled from the "postId" extra; these keys must match the ones written in actionStart, or
     * the values read back as null.
     */
    private String postId;
    private String refusalContent;
    private String updateContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_refused);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    //初始化
    private void initView() {
        mTopTitle.setTitleValue("审核拒绝");
        // A missing extra gives null here, and that null is then passed on as the row content or
        // the post id.
        postId = getIntent().getStringExtra("postId");
        refusalContent = getIntent().getStringExtra("refusalContent");
        updateContent = getIntent().getStringExtra("updateContent");
        AuditRefusedModel model = new AuditRefusedModel();
        model.setTitle("拒绝原因");
        model.setContent(refusalContent);
        // Rows are added in a fixed order, reason first and advice second, and the list shows them
        // in that order.
        mData.add(model);
        AuditRefusedModel models = new AuditRefusedModel();
        models.setTitle("修改意见");
        models.setContent(updateContent);
        mData.add(models);
        refusedAdapter = new AuditRefusedAdapter(this, mData, R.layout.item_audit_refused);
        mListShow.setAdapter(refusedAdapter);

    }

    //设置数据
    private void setData() {

    }

    //设置监听
    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //跳转方法
    public static void actionStart(Context context, String postId, String refusalContent, String updateContent) {
        Intent intent = new Intent(context, AuditRefusedActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("refusalContent", refusalContent);
        intent.putExtra("updateContent", updateContent);
        // No FLAG_ACTIVITY_NEW_TASK is set here, so callers should pass an Activity context.
        context.startActivity(intent);
    }

    @OnClick({R.id.auditRefused_text_close, R.id.auditRefused_text_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auditRefused_text_close:
                // GONE removes the hint bar from the layout, so it no longer takes up space,
                // rather than just hiding it.
                mLinearHint.setVisibility(View.GONE);
                break;
            case R.id.auditRefused_text_update:
                //修改岗位
                PostDetailEditActivity.actionStart(this, postId, "", "edit");
                break;
            default:
                break;
        }
    }
}
